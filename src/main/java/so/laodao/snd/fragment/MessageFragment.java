package so.laodao.snd.fragment;

import android.app.Fragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import so.laodao.snd.R;
import so.laodao.snd.activity.ChatActivity;
import so.laodao.snd.activity.ActivityLogsew;
import so.laodao.snd.activity.ActivityPersonalcollect;
import so.laodao.snd.activity.ActivityResumeInvite;
import so.laodao.snd.activity.ActivityResumeInviteQY;
import so.laodao.snd.activity.ActivityResumeStatus;
import so.laodao.snd.activity.ActivityResumeStatusQY;
import so.laodao.snd.activity.RoleChooseLoginActivity;
import so.laodao.snd.adapter.MessageAdapter;
import so.laodao.snd.data.ViViart;
import so.laodao.snd.model.ChatMessage;
import event.Event;
import callback.VolleyCallback;
import so.laodao.snd.net.NetRequestUtil;
import so.laodao.snd.util.LogUtil;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.IntentUtil;

public class MessageFragment extends Fragment {
    private Context mContext;
    private ListView list_message;
    private List<ChatMessage> mData = null;
    private MessageAdapter mAdapter = null;
    private NotificationManager mNManager;
    private Notification notify1;
    private static final int NOTIFYID_1 = 1;
    Bitmap LargeBitmap = null;
    private int sewlogcount5 = 0;
    private int sewlogcount;//查看记录的条数
    private int sewlogcount1;//简历投递状态的条数
    private int sewlogcount2;//企业通知求职者面试的条数
    private int sewlogcount4;//招聘者简历状态的条数
    private int sewlogcount6;//求职者同意或是拒绝企业发出的面试请求个数
    private int sewlogcount3;//招聘者查看记录的条数
    private int roletype;

    int sewed;          //求职者投递的简历个数
    int tocomplete;     //等待企业沟通简历个数
    int interview;      //待面试简历个数
    int unsuit;         //未通过的简历个数


    int alreadyget;     //已获取的个数
    int alreadyconfirm; //确认的个数

    public int getTotalnum() {
        return totalnum;
    }

    public void setTotalnum(int totalnum) {
        this.totalnum = totalnum;
    }

    int totalnum;
    private int allow;   // 求职者同意个数
    private int refuse;  // 拒绝个数


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_message_lv, container, false);
        mContext = container.getContext();
        EventBus.getDefault().register(this);
        list_message = (ListView)view.findViewById(R.id.lv_msg);

        mData = new LinkedList<>();
        roletype = PrefUtil.getIntPref(mContext, "role_id", -1);
        init();     //将信息赋值到mData中
        mAdapter = new MessageAdapter(mContext);
        mAdapter.setMdata(mData);
        list_message.setAdapter(mAdapter);

        initCount();

        //设置ListView的点击事件
        list_message.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String sKey = PrefUtil.getStringPref(getActivity(), "key", "");
                if(sKey.isEmpty()){
                    IntentUtil.start(getActivity(), RoleChooseLoginActivity.class);
                }else{
                    mData.get(position).setIsClick(1);
                    mAdapter.setMdata((LinkedList) mData);
                    mAdapter.notifyDataSetChanged();

                    if(position == 0){      //谁看过我
                        IntentUtil.start(mContext, ActivityLogsew.class);
                        if(PrefUtil.getIntPref(mContext, "role_id", -1) == 0){      //求职者
                            new NetRequestUtil(mContext, new VolleyCallback() {
                                @Override
                                public void onSuccess(String result) {
                                    clearedtip();
                                }

                                @Override
                                public void onError(VolleyError error) {
                                }
                            }).setSeeRecordListCount(PrefUtil.getStringPref(mContext, "key", ""));
                        }else{      //招聘者查看的简历个数
                            new NetRequestUtil(mContext, new VolleyCallback() {
                                @Override
                                public void onSuccess(String result) {
                                    clearedtip();
                                }

                                @Override
                                public void onError(VolleyError error) {
                                }
                                }).setSeeRecordListCountqy(PrefUtil.getStringPref(mContext, "key", ""),
                                    PrefUtil.getIntPref(mContext, "Com_ID", -1));
                        }



                    }
                    if(position == 1){      //简历状态通知
                        if(PrefUtil.getIntPref(mContext, "role_id", -1) == 0){      //若是求职者，跳转到求职者的简历状态
                            Intent it=new Intent();
                            it.putExtra("sewed",sewed);
                            it.putExtra("tocomplete",tocomplete);
                            it.putExtra("interview",interview);
                            it.putExtra("unsuit",unsuit);
                            it.setClass(mContext, ActivityResumeStatus.class);
                            startActivity(it);
                        }else{      //若是招聘者，跳转到招聘者的简历状态
                            Intent it=new Intent();
                            it.putExtra("get",alreadyget);
                            it.putExtra("confirm",alreadyconfirm);
                            it.setClass(mContext, ActivityResumeStatusQY.class);
                            startActivity(it);
                        }

                    }
                    if(position == 2){      //职位邀请

                        if(PrefUtil.getIntPref(mContext, "role_id", -1) == 0){      //若是求职者，跳转到职位邀请
                            IntentUtil.start(mContext, ActivityResumeInvite.class);
                        }else{      //若是招聘者
                            Intent it=new Intent();
                            it.putExtra("allow",allow);
                            it.putExtra("refuse",refuse);
                            it.setClass(mContext, ActivityResumeInviteQY.class);
                            startActivity(it);
                        }
                    }
                    if(position == 3){
                        if(PrefUtil.getIntPref(mContext, "role_id", -1) == 0){
                            Intent itIntent = new Intent();
                            itIntent.setClass(getActivity(), ChatActivity.class);
                            itIntent.putExtra("yourid", 517);
                            MessageFragment.this.startActivity(itIntent);
                        }else{
                            IntentUtil.start(mContext, ActivityPersonalcollect.class);
                        }

                    }
                    if(position == 4 && PrefUtil.getIntPref(mContext, "role_id", -1) == 1) {
                        Intent itIntent = new Intent();
                        itIntent.setClass(getActivity(), ChatActivity.class);
                        itIntent.putExtra("yourid", 517);
                        MessageFragment.this.startActivity(itIntent);
                    }

                }
            }
        });

        return view;
    }

    /*ListView的数据源*/
    private void init(){
        mData.add(new ChatMessage("谁看过我", "", R.mipmap.eye_icon, ""));
        mData.add(new ChatMessage("简历状态通知", "", R.mipmap.resume_icon, ""));
        if(PrefUtil.getIntPref(mContext, "role_id", -1) == 0){
            mData.add(new ChatMessage("职位邀请通知", "", R.mipmap.icon_invite, "")); //求职者
        }else {
            mData.add(new ChatMessage("职位邀请通知", "", R.mipmap.icon_invite, ""));
            mData.add(new ChatMessage("简历收藏", "", R.mipmap.resumecollection, "")); //招聘者
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if(!PrefUtil.getStringPref(mContext, "key", "").isEmpty()){
            initCount();
            clearedtip();
        }

    }

    //计算小红点总数
    public void clearedtip(){
        getTotalCount();
    }

    private void getTotalCount(){
        if(PrefUtil.getIntPref(mContext, "role_id", -1) == 0){      //求职者
            new NetRequestUtil(mContext, new VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    try {//求职者获取总数目：合并，更新所有的状态
                        JSONObject jsonObject = new JSONObject(result.toString());
                        if (jsonObject.optInt("code") == 200) {
                            totalnum = jsonObject.optInt("datas0") + jsonObject.optInt("datas1")
                                    + jsonObject.optInt("datas2") + jsonObject.optInt("datas3")
                                    + jsonObject.optInt("datas4") + jsonObject.optInt("datas5");
                            //六个接口的消息提示个数

                            sewed = jsonObject.optInt("datas1");        //求职者投递的简历个数
                            tocomplete = jsonObject.optInt("datas2");   //等待企业沟通个数
                            interview = jsonObject.optInt("datas3");    //待面试个数
                            unsuit = jsonObject.optInt("datas4");       //未通过个数


                            if(jsonObject.optInt("datas0") < 1){
                                //谁看过我：datas0，0
                                mData.get(0).setContent("暂无新消息");
                                mData.get(0).setCountnum(0);
                            }else{
                                mData.get(0).setContent("有新消息");
                                mData.get(0).setCountnum(jsonObject.optInt("datas0"));
                            }

                            if((jsonObject.optInt("datas1")+jsonObject.optInt("datas2")+jsonObject.optInt("datas3")+jsonObject.optInt("datas4")) < 1){
                                //简历状态通知：datas1 2 3 4，0
                                mData.get(1).setContent("暂无新消息");
                                mData.get(1).setCountnum(0);
                            }else{
                                mData.get(1).setCountnum(jsonObject.optInt("datas1")+jsonObject.optInt("datas2")+jsonObject.optInt("datas3")+jsonObject.optInt("datas4"));
                                mData.get(1).setContent("有新消息");
                            }

                            if(jsonObject.optInt("datas5") < 1){
                                //企业通知：datas5，0
                                mData.get(2).setCountnum(jsonObject.optInt("datas5"));
                                mData.get(2).setContent("暂无新消息");
                            }else{
                                mData.get(2).setContent("有新消息");
                            }
                            if(totalnum == 0){
                                EventBus.getDefault().post(new Event(8, null));
                            }
                            mAdapter.setMdata((LinkedList) mData);
                            mAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }


                @Override
                public void onError(VolleyError error) {
                }
            }).getTotalCount( PrefUtil.getStringPref(mContext, "key", ""));

        }else{      //招聘者
            new NetRequestUtil(mContext, new VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        if (jsonObject.optInt("code") == 200) {
                            totalnum = jsonObject.optInt("datas0") + jsonObject.optInt("datas1")
                                    + jsonObject.optInt("datas2") + jsonObject.optInt("datas3")
                                    + jsonObject.optInt("datas4");

                            if(jsonObject.optInt("datas0") < 1){
                                //招聘者看过，datas0，0 条消息
                                mData.get(0).setContent("暂无新消息");
                                mData.get(0).setCountnum(0);
                            }else{
                                mData.get(0).setContent("有新消息");
                                mData.get(0).setCountnum(jsonObject.optInt("datas0"));
                            }

                            if((jsonObject.optInt("datas1")+jsonObject.optInt("datas2")) < 1){
                                // 简历状态通知：datas1 2 = 0
                                mData.get(1).setContent("暂无新消息");
                                mData.get(1).setCountnum(0);
                            }else{
                                mData.get(1).setContent("有新消息");
                                mData.get(1).setCountnum(jsonObject.optInt("datas1")+jsonObject.optInt("datas2"));
                            }

                            if((jsonObject.optInt("datas3")+jsonObject.optInt("datas4")) < 1){
                                //企业通知消息：datas3 4，= 0
                                mData.get(2).setContent("暂无新消息");
                                mData.get(2).setCountnum(0);
                            }else{
                                mData.get(2).setContent("有新消息");
                                mData.get(2).setCountnum(jsonObject.optInt("datas3")+jsonObject.optInt("datas4"));
                            }

                            if(totalnum == 0){
                                EventBus.getDefault().post(new Event(8, null));
                            }
                            mAdapter.setMdata((LinkedList) mData);
                            mAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                @Override
                public void onError(VolleyError error) {
                }
            }).getTotalCount(PrefUtil.getStringPref(mContext, "key", ""),
                    PrefUtil.getIntPref(mContext, "Com_ID", -1));
        }
    }

    /**
     * 接口：更新小红点
     */
    public void initCount(){
        if(PrefUtil.getIntPref(mContext, "role_id", -1) == 0){      //求职者
            new NetRequestUtil(mContext, new VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    //获取谁看过我的条数
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        if (jsonObject.optInt("code") == 200) {
                            sewlogcount = jsonObject.optInt("datas");
                            LogUtil.d("XXXCC", sewlogcount+"");
                            if(mData != null && !mData.isEmpty()){
                                mData.get(0).setCountnum(sewlogcount);
                                if(sewlogcount > 0){
                                    mData.get(0).setContent("有新消息");
                                }else{
                                    mData.get(0).setContent("暂无新消息");
                                }
                                mAdapter.setMdata((LinkedList) mData);
                                mAdapter.notifyDataSetChanged();
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(VolleyError error) {
                }
            }).getSeeRecordListCount(PrefUtil.getStringPref(mContext, "key", ""));

            new NetRequestUtil(mContext, new VolleyCallback() {
                @Override
                public void onSuccess(String result) {

                    //解析更新简历的状态个数
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        if (jsonObject.optInt("code") == 200) {
                            sewlogcount1 = jsonObject.optInt("datas0")+jsonObject.optInt("datas1")
                                    +jsonObject.optInt("datas2")+jsonObject.optInt("datas3");

                            //上面个数对应的内容
                            sewed = jsonObject.optInt("datas0");        //求职者投递的简历个数
                            tocomplete = jsonObject.optInt("datas1");   //等待企业沟通个数
                            interview = jsonObject.optInt("datas2");    //待面试个数
                            unsuit = jsonObject.optInt("datas3");       //未通过个数

                            if(mData != null && !mData.isEmpty()){
                                mData.get(1).setCountnum(sewlogcount1);
                                if(sewlogcount1 > 0){
                                    mData.get(1).setContent("有新消息");
                                }else{
                                    mData.get(1).setContent("暂无新消息");
                                }
                                mAdapter.setMdata((LinkedList) mData);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(VolleyError error) {
                }
            }).getstatuscount(PrefUtil.getStringPref(mContext, "key", ""));


            //获取求职者面试通知的条数
            new NetRequestUtil(mContext, new VolleyCallback() {
                @Override
                public void onSuccess(String result) {

                    //更新职位邀请数
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        if (jsonObject.optInt("code") == 200) {
                            sewlogcount2 = jsonObject.optInt("datas");
                            LogUtil.d("XXXCC", sewlogcount+"");

                            if(mData != null && !mData.isEmpty()){
                                mData.get(2).setCountnum(sewlogcount2);
                                if(sewlogcount2 > 0){
                                    mData.get(2).setContent("有新消息");
                                }else{
                                    mData.get(2).setContent("暂无新消息");
                                }
                                mAdapter.setMdata((LinkedList) mData);
                                mAdapter.notifyDataSetChanged();
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(VolleyError error) {
                }
            }).getIntitecount(PrefUtil.getStringPref(mContext, "key", ""));

        }else{      //招聘者

            //获取招聘者查看简历记录的条数
            new NetRequestUtil(mContext, new VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    //获取谁看过我的条数
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        if (jsonObject.optInt("code") == 200) {
                            sewlogcount3 = jsonObject.optInt("datas");
                            if(mData != null && !mData.isEmpty()){
                                mData.get(0).setCountnum(sewlogcount3);
                                if(sewlogcount3 > 0){
                                    mData.get(0).setContent("有新消息");
                                }else{
                                    mData.get(0).setContent("暂无新消息");
                                }
                                mAdapter.setMdata((LinkedList) mData);
                                mAdapter.notifyDataSetChanged();
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {
                }
            }).getSeeRecordListCountqy(PrefUtil.getStringPref(mContext, "key", ""),
                    PrefUtil.getIntPref(mContext, "Com_ID", -1));


            //获取招聘者简历状态的条数
            new NetRequestUtil(mContext, new VolleyCallback() {
                @Override
                public void onSuccess(String result) {

                    //解析简历状态个数
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        if (jsonObject.optInt("code") == 200) {
                            sewlogcount4 = jsonObject.optInt("datas0")+jsonObject.optInt("datas1");
                            alreadyget =  jsonObject.optInt("datas0");      //已获取的个数
                            alreadyconfirm = jsonObject.optInt("datas1");   //确认的个数
                            if(mData != null && !mData.isEmpty()){
                                mData.get(1).setCountnum(sewlogcount4);
                                if(sewlogcount4 > 0){
                                    mData.get(1).setContent("有新消息");
                                }else{
                                    mData.get(1).setContent("暂无新消息");
                                }
                                mAdapter.setMdata((LinkedList) mData);
                                mAdapter.notifyDataSetChanged();
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {
                }
            }).getstatuscountqy(PrefUtil.getStringPref(mContext, "key", ""),
                            PrefUtil.getIntPref(mContext, "Com_ID", -1));


            //获取企业发出的面试通知的条数，包括同意和拒绝企业的
            new NetRequestUtil(mContext, new VolleyCallback() {
                @Override
                public void onSuccess(String result) {

                    //解析面试邀请个数
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        if (jsonObject.optInt("code") == 200) {
                            sewlogcount6 = jsonObject.optInt("datas0")+jsonObject.optInt("datas1");
                            allow  =  jsonObject.optInt("datas0");      //求职者同意个数
                            refuse = jsonObject.optInt("datas1");       //求职者拒绝个数
                            if(mData != null && !mData.isEmpty()){
                                mData.get(2).setCountnum(sewlogcount6);
                                if(sewlogcount6 > 0){
                                    mData.get(2).setContent("有新消息");
                                }else{
                                    mData.get(2).setContent("暂无新消息");
                                }
                                mAdapter.setMdata((LinkedList) mData);
                                mAdapter.notifyDataSetChanged();
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(VolleyError error) {
                }
            }).getIntitecountQY(PrefUtil.getStringPref(mContext, "key", ""),
                    PrefUtil.getIntPref(mContext, "Com_ID", -1));

            //统计未读的ViViart条数
            List<ViViart> viViarts = ViViart.getAll(PrefUtil.getIntPref(mContext, "User_ID", -1));
            for (int i = 0; i < viViarts.size(); i++) {
                if(viViarts.get(i).getIsRead() == false){
                    sewlogcount5 ++;
                }
            }

            mAdapter.setMdata((LinkedList) mData);
            mAdapter.notifyDataSetChanged();
        }
    }

    /*注册EventBus，提示小红点*/
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLogEvent(Event event) {
        switch (event.getType()) {
            case 2: //清除所有状态
                mAdapter.getMdata().clear();
                mData.clear();
                mAdapter.notifyDataSetChanged();
                break;
            case 3://重新初始化adapter
                mData.clear();
                init();
                mAdapter.setMdata((LinkedList) mData);
                mAdapter.notifyDataSetChanged();
                break;
            case 152: //刷新小红点
                initCount();
                break;
            case 146:
                clearedtip();       //重新计算小红点总数
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
