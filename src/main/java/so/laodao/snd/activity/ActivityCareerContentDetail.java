/*
 * Shows one article in a ListView header, with its replies as rows, and lets the user like it,
 * post a reply or delete one. onCreate reads the article from the intent, fills the header through
 * ViewHolder, picks a one-image, two-image or grid layout, and requests the replies. The like,
 * reply and delete callbacks check for code 200 before changing mdata, the adapter or the count
 * labels, then post an EventBus event carrying the intent position. MypopupWindow stores the typed
 * text in reply before calling updata, which sends it.
 */
package so.laodao.snd.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.laodao.snd.R;
import so.laodao.snd.adapter.CareerArtImgAdapter;
import so.laodao.snd.adapter.CareerReplyAdapter;
import so.laodao.snd.api.WorkplaceApi;
import so.laodao.snd.data.CareerArt;
import so.laodao.snd.data.CareerReply;
import so.laodao.snd.model.UserInfo;
import so.laodao.snd.entity.EventData;
import callback.VolleyCallback;
import so.laodao.snd.util.ClickListener;
import so.laodao.snd.util.ImgBrower;
import so.laodao.snd.util.LogUtil;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.widget.NoScrollGridView;

/**
 * The Class ActivityCareerContentDetail.
 */
public class ActivityCareerContentDetail extends AppCompatActivity implements ClickListener {

    /**
     * The position.
     */
    private int position;

    /**
     * The headerview.
     */
    private LinearLayout headerview;

    /**
     * The mcontext.
     */
    private Context mcontext;

    /**
     * The jobinfo back.
     */
    @Bind(R.id.jobinfo_back)
    RelativeLayout jobinfoBack;

    /**
     * The career artid.
     */
    private int crid;

    /**
     * The vh.
     */
    ViewHolder vh;

    /**
     * The career reply listview.
     */
    @Bind(R.id.career_art_reply)
    ListView careerArtReply;

    /**
     * The career reply adapter.
     */
    CareerReplyAdapter careerReplyAdapter;

    /**
     * The mdata.
     */
    private LinkedList<CareerReply> mdata;

    @Bind(R.id.career_collect)
    Button careerCollect;
    /**
     * Image URLs taken by splitting the article's contents on commas. Its length picks the header
     * layout in onCreate.
     */
    String[] imgpathes;
    @Bind(R.id.tv_title_job)
    TextView tvTitleJob;

    /**
     * The imm.
     */
    private InputMethodManager imm;
    @Bind(R.id.title_job)
    RelativeLayout titleJob;

    /**
     * The handler.
     */
    private Handler handler;
    @Bind(R.id.footer_jobinfo)
    LinearLayout footerJobinfo;
    @Bind(R.id.send_reply)
    Button sendReply;

    /**
     * The send button of MypopupWindow writes this just before it calls updata, which sends this
     * text and displays it.
     */
    public String reply;
    /**
     * Created lazily by showPopup and reused on later calls.
     */
    PopupWindow popWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_career_details);
        ButterKnife.bind(this);
        mcontext = this;
        mdata = new LinkedList<>();
        // position defaults to -1 when the extra is absent. It is used only as the payload of the
        // EventBus events below.
        Intent it = getIntent();
        Bundle bundle = it.getExtras();
        position = it.getIntExtra("position", -1);
        // The extras must hold a CareerArt under careerArt. Its id, stored in crid, keys every
        // request below.
        CareerArt careerArt = (CareerArt) bundle.get("careerArt");
        crid = careerArt.getId();
        //加载headview
        headerview = (LinearLayout) LayoutInflater.from(mcontext).inflate(R.layout.head_career_details, null, false);
        // Added before setAdapter, because older ListView versions accept header views only before
        // an adapter is set.
        careerArtReply.addHeaderView(headerview);
        // ViewHolder binds the header's child views, so the vh fields refer to views inside the
        // header, not the activity layout.
        vh = new ViewHolder(headerview);

        vh.careerJobername.setText(careerArt != null ? careerArt.getName() : "");
        vh.careerJoberposition.setText(careerArt.getPosition());
        vh.careerArtTitle.setText(careerArt.getArt_title());
        // A send time under 16 characters is shown as is, e.g. a preformatted label or a bare
        // date; longer ones are taken as ISO timestamps and cut down.
        if (careerArt.getSendTime().length() < 16) {
            vh.careerSendtime.setText(careerArt.getSendTime());

        } else {
            // Characters 6..16 of "2016-05-12T14:30:00" give "05-12T14:30", shown as "05月12日
            // 14:30".
            vh.careerSendtime.setText(careerArt.getSendTime().substring(6, 16).replace("T", "日 ").replace("-", "月"));
        }

        vh.careerNumreply.setText(careerArt.getNum_reply() + "");
        vh.careerNumzan.setText(careerArt.getNum_zan() + "");

        // Example: "a.jpg,b.jpg" gives two paths and the two-image row; "a.jpg,b.jpg,c.jpg" gives
        // three and the grid.
        imgpathes = careerArt.getArtContents().split(",");
        vh.jobinfoCompHrimg.setImageURI(Uri.parse(careerArt.getIcon()));

        if (imgpathes.length == 1) {
            vh.itemLvImg1.setVisibility(View.VISIBLE);
            vh.itemLvImg2.setVisibility(View.GONE);
            vh.careerArtImg.setVisibility(View.GONE);
            Glide.with(mcontext).load(imgpathes[0]).into(vh.artImgType1);
            vh.artImgType1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each opener passes the whole comma-separated contents string plus the index
                    // of the tapped image.
                    ImgBrower.getImageBrower(mcontext, 0, careerArt.getArtContents(), careerArt.getArt_title(), v);
                }
            });
        } else if (imgpathes.length == 2) {

            vh.itemLvImg1.setVisibility(View.GONE);
            vh.itemLvImg2.setVisibility(View.VISIBLE);
            vh.careerArtImg.setVisibility(View.GONE);
            Glide.with(mcontext).load(imgpathes[0]).into(vh.artImgType21);
            vh.artImgType21.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImgBrower.getImageBrower(mcontext, 0, careerArt.getArtContents(), careerArt.getArt_title(), v);
                }
            });

            Glide.with(mcontext).load(imgpathes[1]).into(vh.artImgType22);
            vh.artImgType22.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Index 1 marks the second of the two images.
                    ImgBrower.getImageBrower(mcontext, 1, careerArt.getArtContents(), careerArt.getArt_title(), v);
                }
            });
        } else {

            vh.itemLvImg1.setVisibility(View.GONE);
            vh.itemLvImg2.setVisibility(View.GONE);
            vh.careerArtImg.setVisibility(View.VISIBLE);
            // Three or more paths go to the grid adapter. In the item listener, the position
            // parameter is the grid cell index and hides the activity's position field.
            vh.careerArtImg.setAdapter(new CareerArtImgAdapter(this, imgpathes));
            vh.careerArtImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ImgBrower.getImageBrower(mcontext, position, careerArt.getArtContents(), careerArt.getArt_title(), view);
                }
            });
        }
        // The activity is passed in as the adapter's ClickListener. The adapter shares mdata,
        // which the callbacks below change before calling setMdata and notifyDataSetChanged.
        careerReplyAdapter = new CareerReplyAdapter(mcontext, mdata, this);
        vh.remenpinglun.setVisibility(View.VISIBLE);
        // 请求评论列表

        mdata.clear();
        // The request is asynchronous: the adapter is set next, and replies appear only after the
        // callback fills mdata.
        getcReplylist();
        careerArtReply.setAdapter(careerReplyAdapter);

    }

    /**
     * Fetches the replies for crid and appends each one to mdata. A response without code 200
     * leaves the list untouched, and parse errors are printed and swallowed.
     */
    private void getcReplylist() {
        new WorkplaceApi(mcontext, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.getInt("code") == 200) {
                        JSONArray datas = jsonObject.getJSONArray("datas");
                        if (datas.length() > 1) {
                            vh.remenpinglun.setVisibility(View.VISIBLE);
                        }
                        for (int i = 0; i < datas.length(); i++) {
                            JSONObject data = (JSONObject) datas.get(i);
                            CareerReply careerReply = new CareerReply();
                            careerReply.setRpContents(data.getString("WPC_Contents"));
                            careerReply.setID(data.getInt("ID"));
                            careerReply.setReplyerId(data.getInt("UC_ID"));
                            careerReply.setRpName(data.getString("U_Name"));
                            careerReply.setHeadpath(data.getString("U_Head"));
                            // Uses the header's substring(6, 16) cut, so each CreateDate needs at
                            // least 16 characters. A shorter one throws, the catch below ends the
                            // loop, and the rows already added stay in mdata without an adapter
                            // refresh.
                            careerReply.setSendtime(data.getString("CreateDate").substring(6, 16).replace("T", "日 ").replace("-", "月"));
                            mdata.add(careerReply);
                        }
                        if (mdata.size() > 0) {
                            vh.remenpinglun.setVisibility(View.VISIBLE);
                        }
                        careerReplyAdapter.setMdata(mdata);
                        careerReplyAdapter.notifyDataSetChanged();
                        vh.aaaaaa.setText("11");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // A network failure only shows a toast; mdata keeps whatever it already held.
                ToastUtil.show(ActivityCareerContentDetail.this, "请检查您的网络是否连接", Toast.LENGTH_SHORT);
            }
        }).getCareeReplyList(10, crid, 0);
    }

    @OnClick(R.id.jobinfo_back)
    public void onClick() {
        finish();
    }

    @OnClick({R.id.career_collect, R.id.send_reply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.career_collect:
                // zan
                if (PrefUtil.getStringPref(mcontext, "key", "").isEmpty()) {
                    Toast.makeText(mcontext, "请登陆~", Toast.LENGTH_SHORT).show();
                } else {
                    new WorkplaceApi(mcontext, new VolleyCallback() {

                        @Override
                        public void onSuccess(String result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result.toString());
                                // optInt yields 0 for a missing code, so any response other than
                                // 200 is reported as already liked.
                                int code = jsonObject.optInt("code");
                                if (code == 200) {
                                    // Adds one to the number shown, e.g. the label "7" becomes
                                    // "8". The header text is the only running count.
                                    vh.careerNumzan.setText((Integer.parseInt(vh.careerNumzan.getText().toString()) + 1) + "");

                                    // Posts code 58 with the intent position to EventBus
                                    // subscribers.
                                    EventBus.getDefault().post(new EventData(58, position));
                                } else {
                                    ToastUtil.show(mcontext, "已赞，请勿重复点赞", Toast.LENGTH_SHORT);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(VolleyError error) {
                            ToastUtil.show(mcontext, "网络异常，请稍后重试", Toast.LENGTH_SHORT);

                        }
                    }).giveZan(PrefUtil.getStringPref(mcontext, "key", ""), crid, PrefUtil.getIntPref(mcontext, "role_id", -1));
                }
                break;
            // This is the activity's footer button. The popup's own button with the same id gets
            // its listener directly in MypopupWindow and never reaches this switch.
            case R.id.send_reply:
                if (PrefUtil.getStringPref(mcontext, "key", "").isEmpty()) {
                    Toast.makeText(mcontext, "请登陆~", Toast.LENGTH_SHORT).show();
                } else {

                    // this is passed as the callback, so the popup's send button ends in updata.
                    MypopupWindow mypopupWindow = new MypopupWindow(mcontext, this);
                    mypopupWindow.setTouchable(true);
                    mypopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    mypopupWindow.showAtLocation(footerJobinfo, Gravity.BOTTOM, 0, 0);
                    // The keyboard toggle is posted, so it runs after requestFouce has already
                    // moved focus to the popup's EditText.
                    popupInputMethodWindow();
                    mypopupWindow.requestFouce();

                }
        }
    }

    @Override
    public void click(View v) {

    }

    @Override
    public void updata() {
        LogUtil.d("SRG.reply", reply);
        new WorkplaceApi(mcontext, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (new JSONObject(result).optInt("code") != 200) {
                        ToastUtil.show(mcontext, "评论失败，请稍后重试", Toast.LENGTH_SHORT);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.show(mcontext, "评论失败，请稍后重试", Toast.LENGTH_SHORT);
                    return;
                }
                String name = "";
                // The name and head image come from the UserInfo entry for the stored User_ID;
                // both stay empty when there is no entry.
                if (UserInfo.getRandom(PrefUtil.getIntPref(mcontext, "User_ID", -1)) != null) {
                    name = UserInfo.getRandom(PrefUtil.getIntPref(mcontext, "User_ID", -1)).getUser_name();
                }

                String pic = "";
                if (UserInfo.getRandom(PrefUtil.getIntPref(mcontext, "User_ID", -1)) != null) {
                    pic = UserInfo.getRandom(PrefUtil.getIntPref(mcontext, "User_ID", -1)).getHeadpath();
                }

                CareerReply careerReply = new CareerReply();
                careerReply.setRpContents(reply);
                careerReply.setReplyerId(PrefUtil.getIntPref(mcontext, "User_ID", -1));
                careerReply.setRpName(name);
                careerReply.setHeadpath(pic);
                // Matches the format of server rows, e.g. 08:05 on September 3 shows as "09月03日
                // 08:05".
                SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm");
                Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
                String time = formatter.format(curDate);
                careerReply.setSendtime(time);
                // Index 0 puts the new reply at the top of the list.
                mdata.add(0, careerReply);
                vh.remenpinglun.setVisibility(View.VISIBLE);
                careerReplyAdapter.setMdata(mdata);
                careerReplyAdapter.notifyDataSetChanged();
                // The count is the previous count plus one, parsed from the label.
                vh.careerNumreply.setText((Integer.parseInt(vh.careerNumreply.getText().toString()) + 1) + "");
                ToastUtil.show(mcontext, "评论成功", Toast.LENGTH_SHORT);
                // Posts code 59 with the intent position.
                EventBus.getDefault().post(new EventData(59, position));
            }

            @Override
            public void onError(VolleyError error) {
                ToastUtil.show(mcontext, "网络异常，请稍后重试", Toast.LENGTH_SHORT);

            }
        }).giveReply(PrefUtil.getStringPref(mcontext, "key", ""), 0, crid, PrefUtil.getIntPref(mcontext, "role_id", -1), reply);

    }

    @Override
    public void click(final int postions) {
        new WorkplaceApi(mcontext, new VolleyCallback() {

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        mdata.remove(postions);
                        careerReplyAdapter.setMdata(mdata);
                        careerReplyAdapter.notifyDataSetChanged();
                        vh.careerNumreply.setText((Integer.parseInt(vh.careerNumreply.getText().toString()) - 1) + "");

                        // Posts code 3 with the intent position.
                        EventBus.getDefault().post(new EventData(3, position));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
            }
        }).deleteReply(mdata.get(postions).getID(), crid);

    }

    @Override
    public void click(int position, int opt) {

    }

    /**
     * Holds the header's views, bound by ButterKnife to the inflated header layout. The activity
     * fills them in and shows or hides them.
     */
    static class ViewHolder {

        @Bind(R.id.jobinfo_comp_hrimg)
        SimpleDraweeView jobinfoCompHrimg;
        @Bind(R.id.remenpinglun)
        LinearLayout remenpinglun;
        @Bind(R.id.career_jobername)
        TextView careerJobername;
        @Bind(R.id.career_joberposition)
        TextView careerJoberposition;
        @Bind(R.id.career_sendtime)
        TextView careerSendtime;
        @Bind(R.id.career_art_title)
        TextView careerArtTitle;
        @Bind(R.id.career_art_img)
        NoScrollGridView careerArtImg;
        @Bind(R.id.career_numreply)
        TextView careerNumreply;
        @Bind(R.id.career_numzan)
        TextView careerNumzan;
        @Bind(R.id.interview_num)
        TextView interviewNum;
        @Bind(R.id.art_img_type1)
        ImageView artImgType1;
        @Bind(R.id.item_lv_img1)
        LinearLayout itemLvImg1;
        @Bind(R.id.art_img_type2_1)
        ImageView artImgType21;
        @Bind(R.id.art_img_type2_2)
        ImageView artImgType22;
        @Bind(R.id.item_lv_img2)
        LinearLayout itemLvImg2;
        @Bind(R.id.linearLayout2)
        LinearLayout linearLayout2;
        @Bind(R.id.aaaaaa)
        TextView aaaaaa;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Every case is empty, so clicks routed here do nothing. For the one- and two-image
         * layouts, onCreate's listeners replace this routing.
         */
        @OnClick({R.id.art_img_type1, R.id.art_img_type2_1, R.id.art_img_type2_2})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.art_img_type1:
                    break;
                case R.id.art_img_type2_1:
                    break;
                case R.id.art_img_type2_2:
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 延迟后切换软键盘
     *
     * @param mHandler
     * @param s        :start from current time
     */
    private void openKeyboard(final Handler mHandler, int s) {
        // After s milliseconds on mHandler's thread, toggleSoftInput shows the keyboard if it is
        // hidden and hides it if it is shown.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, s);
    }

    /**
     * Builds popWindow on the first call only, full width and 100 px tall, then shows it at the
     * bottom of parent's window. The settings and listeners below are reapplied on every call.
     */
    private void showPopup(View parent) {
        if (popWindow == null) {
            LayoutInflater lay = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View vPopupWindow = lay.inflate(R.layout.popwindow_pinglun, null);
            popWindow = new PopupWindow(vPopupWindow, ViewGroup.LayoutParams.MATCH_PARENT, 100, true);
        }

        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(false); // Touch can not close the popWindow;

        // On older Android versions a PopupWindow needs a background drawable for outside touches
        // and the back key to dismiss it.
        popWindow.setBackgroundDrawable(new BitmapDrawable());

        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);


        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
            }
        });

        // This method is used to receive the popwindow Touch event;
        popWindow.setTouchInterceptor(new View.OnTouchListener() {

            // Returning false lets the popup process each touch as usual.
            public boolean onTouch(View v, MotionEvent event) {
                return false; // Never close pop window;
            }


        });


    }

    /**
     * 调用软键盘
     */
    private void popupInputMethodWindow() {
        // Creates a new Handler on the calling thread each time. The zero delay still defers the
        // toggle until the current click handling, including the popup show, has finished.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                imm = (InputMethodManager) sendReply.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // This is a toggle, not a show: if the keyboard is already up, it hides it.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 0);
    }

    /**
     * A full-screen popup with a reply box. As an inner class it writes the activity's reply
     * field, then calls the callback and dismisses itself, in that order, because updata reads
     * reply.
     */
    class MypopupWindow extends PopupWindow {

        private View mMenuView;
        private EditText editText;
        private Button button;//发送键

        //构造函数,支持点击其他区域popupWindow隐藏
        public MypopupWindow(Context context, final ClickListener callback) {
            super(context);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mMenuView = inflater.inflate(
                    R.layout.popup_edit_careereply, null);

            editText = (EditText) mMenuView.findViewById(R.id.edit_reply);

            //注册按键事件监听
            button = (Button) mMenuView.findViewById(R.id.send_reply);

            button.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    // Must be set before callback.updata, which sends whatever this field holds.
                    reply = editText.getText().toString();

                    callback.updata();

                    MypopupWindow.this.dismiss();
                }
            });
            //设置弹出窗体的View
            this.setContentView(mMenuView);
            //设置弹出窗体的宽
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            //设置弹出窗体的高
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            //设置弹出窗体可点击
            this.setFocusable(true);
            //实例化一个ColorDrawable
            ColorDrawable dw = new ColorDrawable(80000000);
            //设置弹出窗体的背景
            this.setBackgroundDrawable(dw);
            //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
            mMenuView.setOnTouchListener(new View.OnTouchListener() {
                // The touch y is in mMenuView's coordinates. Releasing with y above 35 dismisses
                // the popup, while a release at y 20 keeps it open. Returning true consumes every
                // touch on the root view.
                public boolean onTouch(View v, MotionEvent event) {
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y > 35) {
                            dismiss();
                        }
                    }
                    return true;
                }
            });
        }

        public void requestFouce() {
            // Called right after showAtLocation so that typing goes to the reply box.
            editText.requestFocus();
        }
    }
}
