/*
 * Shows the signed-in user's resumes as list rows and offers a per-row popup menu to edit, delete,
 * or list and unlist a resume. getView fills each row from three sources: the ResumeMessage in
 * lists for status and id; the locally stored UserInfo for the user id kept in preferences, for
 * name, photo, sex, major, education and age; and the ResumeExpect stored under the resume id, for
 * job, city, pay and nature. Tapping a row's edit icon builds a MypopupWindow for that position,
 * whose buttons open ResumePerfectActivity, call deleteResume or call gotoUpDrStatus. Delete and
 * status changes go to the server through Resumeapi with the key stored in preferences, and take
 * effect only when the reply code is 200.
 */
package so.laodao.snd.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.activeandroid.query.Delete;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import so.laodao.snd.R;
import so.laodao.snd.activity.ResumePerfectActivity;
import so.laodao.snd.api.Resumeapi;
import so.laodao.snd.data.HopeJobId;
import so.laodao.snd.data.ResumeExpect;
import so.laodao.snd.model.ResumeMessage;
import so.laodao.snd.model.UserInfo;
import so.laodao.snd.entity.EventData;
import callback.VolleyCallback;
import so.laodao.snd.util.DisplayUtils;
import so.laodao.snd.util.LogUtil;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;

public class ResumeManageAdapt extends BaseAdapter {

    private Context mContext;
    /**
     * Backing list for the rows. getCount, getItem and the popup all index into it, and setLists
     * swaps in another list by reference.
     */
    List<ResumeMessage> lists = new ArrayList<ResumeMessage>();

    public ResumeManageAdapt(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, so it shifts when an earlier row is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // Recycled rows carry their holder in the tag set below; only new rows inflate the layout
        // and bind views.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {

            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_resume_manager, parent, false);

            viewHolder = new ViewHolder(convertView);

            convertView.setTag(viewHolder);
        }
        //获取登录的用户
        int uid = PrefUtil.getIntPref(mContext, "User_ID", 0);
        // Person fields come from the user id stored in preferences (0 if absent), so every row
        // shows the same name, photo, sex, major, education and age; only the resume-specific
        // fields differ per row.
        UserInfo userInfo = UserInfo.getRandom(uid);
        ResumeMessage resumeMesage = lists.get(position);
        // The resume id links this row to the ResumeExpect record read further down.
        int rid = resumeMesage.getResid();

        String headimg = userInfo.getHeadpath();
        //给头像赋值，携带的参数headimg

        if (NullCheckUtils.checkNullPoint(headimg)) {
            // The head photo is loaded only when NullCheckUtils accepts the path; otherwise the
            // bundled logo is set, which also replaces any photo left over from a recycled row.
            Glide.with(mContext)
                    .load(headimg)
                    .into(viewHolder.mainItemPhoto);
        } else {
            viewHolder.mainItemPhoto.setImageResource(R.mipmap.logo);
        }


        //给姓名赋值
        viewHolder.mainItemName.setText(userInfo.getUser_name());
        //给性别赋值，携带的参数sex
        String sex = userInfo.getSex();
        // Only the exact value "女" shows the female icon; any other value shows the male icon.
        if (sex.equals("女")) {
            viewHolder.joberFamale.setVisibility(View.VISIBLE);
            viewHolder.joberMale.setVisibility(View.GONE);
        } else {
            viewHolder.joberFamale.setVisibility(View.GONE);
            viewHolder.joberMale.setVisibility(View.VISIBLE);
        }
        //意向岗位赋值
        ResumeExpect resumeExpect = ResumeExpect.getRandom(rid);
        String positioncom = resumeExpect.getPosition();
        // Each optional field below follows one pattern: set the text and show the view when the
        // value passes the null check, otherwise hide it. Both branches set visibility because a
        // recycled row may still hold the previous row's state.
        if (NullCheckUtils.checkNullPoint(positioncom)) {
            viewHolder.mainItemJobname.setText(positioncom);
            viewHolder.mainItemJobname.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mainItemJobname.setVisibility(View.GONE);
        }
        //设置经验不显示
        viewHolder.mainItemExp.setVisibility(View.GONE);

        //期望城市赋值
        String rcity = resumeExpect.getRcity();
        if (NullCheckUtils.checkNullPoint(rcity)) {
            viewHolder.mainItemReqlvl.setText("期望城市：" + rcity);
            viewHolder.mainItemReqlvl.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mainItemReqlvl.setVisibility(View.GONE);
        }

        int nowState = resumeMesage.getrNowState();
        // Only state 1 reads as listed; any other value, including 0, shows the unlisted label.
        if (nowState == 1) {
            viewHolder.resumeStatus.setText("已上架");
        } else {
            viewHolder.resumeStatus.setText("已下架");
        }
        //期望薪资赋值
        String money = resumeExpect.getPay();
        if (NullCheckUtils.checkNullPoint(money)) {
            viewHolder.mainItemSal.setText(money);
            viewHolder.mainItemSal.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mainItemSal.setVisibility(View.GONE);
        }
        //工作性质
        String nature = resumeExpect.getNature();
        if (NullCheckUtils.checkNullPoint(nature)) {
            viewHolder.mainItemComplvl.setText(nature);
            viewHolder.mainItemComplvl.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mainItemComplvl.setVisibility(View.GONE);
        }

        //专业
        String major = userInfo.getMajar();
        if (NullCheckUtils.checkNullPoint(major)) {
            viewHolder.mainItemCompnum.setText(major);
            viewHolder.mainItemCompnum.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mainItemCompnum.setVisibility(View.GONE);
        }
        //最高学历
        String education = userInfo.getEducation();
        if (NullCheckUtils.checkNullPoint(education)) {
            viewHolder.mainItemComptip.setText(education);
            viewHolder.mainItemComptip.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mainItemComptip.setVisibility(View.GONE);
        }

        String age = userInfo.getAge();
        if (NullCheckUtils.checkNullPoint(age)) {
            // Age is shown as the raw value plus a suffix, e.g. "25" becomes "25岁".
            viewHolder.mainItemAge.setText(age + "岁");
            viewHolder.mainItemAge.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mainItemAge.setVisibility(View.GONE);
        }
        // A new listener is attached on each bind, so the captured position matches the row
        // currently shown in this recycled view.
        viewHolder.imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MypopupWindow mp = new MypopupWindow(mContext, position);
                int width = DisplayUtils.dipToPx(mContext, 160);
                int height = DisplayUtils.dipToPx(mContext, 30);
                // The menu opens to the left of the icon by its 160dp width and is shifted up by
                // half of the icon height plus 30dp. For example, at 3x density with a 90px icon,
                // x is -480px and y is -(90 + 90) / 2 = -90px, using integer division.
                mp.showAsDropDown(viewHolder.imgEdit, -width, -(viewHolder.imgEdit.getHeight() + height) / 2);
            }

        });
        return convertView;
    }

    /**
     * The row's resume is captured when the menu is tapped and removed by identity in the callback,
     * so later changes to the list do not affect which row is removed.
     */
    private void deleteResume(final int position) {
        final ResumeMessage resumeMesage1 = lists.get(position);
        final int rid1 = resumeMesage1.getResid();
        // The key is read from preferences with an empty default and sent with the resume id to
        // delResume.
        String key = PrefUtil.getStringPref(mContext, "key", "");
        //请求网络删除“rid1”简历
        new Resumeapi(mContext, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.getInt("code");
                    // Local state changes only after the server returns 200: the row is removed
                    // from lists, its stored record is deleted, and then the related HopeJobId
                    // rows are cleared.
                    if (code == 200) {
                        lists.remove(resumeMesage1);
                        //从数据库中删除
                        resumeMesage1.delete();
                        int Zi_types=0;
                        try{
                            // HopeJobId rows are deleted by the Types value of this resume's
                            // ResumeExpect. Any failure in this lookup is caught, so the list is
                            // still refreshed below.
                            ResumeExpect resumeExpectes=ResumeExpect.getRandom(resumeMesage1.getResid());
                            Zi_types=resumeExpectes.getTypes();
                            LogUtil.e("xyc ==types="+Zi_types);
                            new Delete().from(HopeJobId.class).where("Types=?", Zi_types).execute();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        //刷新
                        notifyDataSetChanged();
                    } else if (code == -1) {
                        // On code -1 the server's message is shown as a toast and the list is left
                        // unchanged.
                        String msg = jsonObject.getString("message");
                        ToastUtil.show(mContext, msg, Toast.LENGTH_SHORT);

                    }
                } catch (Exception e) {
                    // A malformed reply or a missing code lands here and leaves the list as it
                    // was.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        }).delResume(key, rid1);
    }

    private void gotoResumePerfect(int resumeId) {
        // Starts ResumePerfectActivity through the adapter's context, passing the resume id in the
        // "rid" extra.
        Intent itIntent = new Intent();
        itIntent.putExtra("rid", resumeId);
        itIntent.setClass(mContext, ResumePerfectActivity.class);
        mContext.startActivity(itIntent);
    }

    public List<ResumeMessage> getLists() {
        return lists;
    }

    public void setLists(List<ResumeMessage> lists) {
        // Replaces the list reference without calling notifyDataSetChanged, so callers refresh the
        // adapter themselves.
        this.lists = lists;
    }

    /**
     * Popup menu for one row, built fresh on each tap of the edit icon. Its labels and listeners
     * are tied to the ResumeMessage at the given position.
     */
    class MypopupWindow extends PopupWindow {
        private TextView edit, delete, commite;
        private View mMenuView;

        public MypopupWindow(Context context, final int position) {
            super(context);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mMenuView = inflater.inflate(R.layout.popup_resumecontrol, null);
            edit = (TextView) mMenuView.findViewById(R.id.popu_edit);
            delete = (TextView) mMenuView.findViewById(R.id.popu_delete);
            commite = (TextView) mMenuView.findViewById(R.id.popu_comment);
            //判断上下架
            ResumeMessage resumeMesage = lists.get(position);
            int nowState = resumeMesage.getrNowState();
            // The third button offers the opposite action: 下架 for a listed resume (state 1), 上架
            // otherwise.
            if (nowState == 1) {
                commite.setText("下架");
            } else {
                commite.setText("上架");
            }
            //设置按钮监听
            edit.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    gotoResumePerfect(resumeMesage.getResid());
                    MypopupWindow.this.dismiss();
                }

            });
            delete.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    deleteResume(position);
                    MypopupWindow.this.dismiss();
                }
            });
            commite.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    //上下架
                    int nowState = resumeMesage.getrNowState();
                    MypopupWindow.this.dismiss();

                    int rfull = resumeMesage.getRfull();
                    // Listing requires a completeness score of at least 80: a score of 79 shows a
                    // toast, while 80 sends the request. Unlisting is sent without that check.
                    if (nowState != 1) {//已下架  上下架按钮对应上架
                        //上架限制，完善度不低于80分 才可以修改
                        if (rfull < 80) {
                            ToastUtil.show(mContext, "请先完善简历", Toast.LENGTH_SHORT);
                        } else {
                            gotoUpDrStatus(resumeMesage.getResid(), nowState);
                        }
                    } else {//已上架  直接操作简历下架
                        gotoUpDrStatus(resumeMesage.getResid(), nowState);
                    }
                }
            });

            // 设置弹出窗体的View
            this.setContentView(mMenuView);
            // 设置弹出窗体的宽
            this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置弹出窗体的高
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置弹出窗体可点击
            this.setFocusable(true);
            // 设置弹出窗体动画效果
            this.setAnimationStyle(R.style.PopupAnimation);
            // 实例化一个透明的ColorDrawable
            ColorDrawable dw = new ColorDrawable(0x0000);
            // 设置弹出窗体的背景
            this.setBackgroundDrawable(dw);
            // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
            mMenuView.setOnTouchListener(new View.OnTouchListener() {
                // Any release more than 35 px below the top of the menu view closes the popup. The
                // listener returns true, so it consumes every touch event on the menu view.
                public boolean onTouch(View v, MotionEvent event) {
                    int height = 0;
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y > height + 35) {
                            MypopupWindow.this.dismiss();
                        }
                    }
                    return true;
                }
            });

        }
    }

    /**
     * Asks the server to flip a resume's listed state. The target is 0 when nowState is 1 and 1
     * for any other value, e.g. 0 becomes 1. Nothing is sent when no key is stored.
     */
    private void gotoUpDrStatus(int resumeId, int nowState) {
        String key = PrefUtil.getStringPref(mContext, "key", "");
        int uid = PrefUtil.getIntPref(mContext, "User_ID", 0);
        if (!key.isEmpty()) {
            new Resumeapi(mContext, new VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        int code = jsonObject.optInt("code");
                        // On success only an EventData with code 135 is posted; lists and the row
                        // label are not updated here.
                        if (code == 200) {
                            //发送用户中心刷新用户信息
                            EventBus.getDefault().post(new EventData(135, null));
                        } else if (code == -1) {
                            // On code -1, a non-empty message from the reply is shown as a toast.
                            // A missing key throws JSONException, which the catch below absorbs.
                            String msg = jsonObject.getString("messge");
                            if (NullCheckUtils.checkNullPoint(msg)) {
                                ToastUtil.show(mContext, msg, Toast.LENGTH_SHORT);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(VolleyError error) {

                }
            }).upDrStatus(key, uid, resumeId, (nowState == 1) ? 0 : 1);
        }
    }

    /**
     * Holds a row's views so recycled rows skip lookups. The constructor fills all annotated
     * fields through the generated binder, which fails if the row layout lacks any of these ids.
     */
    static class ViewHolder {
        @Bind(R.id.main_item_photo)
        ImageView mainItemPhoto;
        @Bind(R.id.identify_v)
        ImageView identifyV;
        @Bind(R.id.main_item_photo_p)
        RelativeLayout mainItemPhotoP;
        @Bind(R.id.main_item_name)
        TextView mainItemName;
        @Bind(R.id.jober_famale)
        ImageView joberFamale;
        @Bind(R.id.jober_male)
        ImageView joberMale;
        @Bind(R.id.sex)
        FrameLayout sex;
        @Bind(R.id.main_item_jobname)
        TextView mainItemJobname;
        @Bind(R.id.main_item_exp)
        TextView mainItemExp;
        @Bind(R.id.main_item_reqlvl)
        TextView mainItemReqlvl;
        @Bind(R.id.main_item_sal)
        TextView mainItemSal;
        @Bind(R.id.main_item_complvl)
        TextView mainItemComplvl;
        @Bind(R.id.main_item_compnum)
        TextView mainItemCompnum;
        @Bind(R.id.main_item_comptip)
        TextView mainItemComptip;
        @Bind(R.id.main_item_age)
        TextView mainItemAge;
        @Bind(R.id.resume_status)
        TextView resumeStatus;
        @Bind(R.id.img_edit)
        ImageView imgEdit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
