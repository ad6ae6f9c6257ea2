/*
 * Feeds a list of job postings to a list view, fills each row from a JobInfo, and lets the user
 * act on a posting through a popup menu opened from the row's edit icon. getView binds row data
 * and installs two click handlers. The selection toggle flips the item's isSelect flag and
 * redraws. The edit icon records the row in editPosition and opens one of two menus depending on
 * status. Menu items call editJob, deleteJob or toggleJobStatus, and the share item opens a
 * SharePop that reports back through onItemClick, which reads editPosition to pick the job to
 * share. Successful server changes post a PositionInfo event on EventBus and leave the local list
 * untouched.
 */
package so.laodao.snd.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.json.JSONObject;

import so.laodao.snd.R;
import api.PositionApi;
import api.WxShareHelper;
import so.laodao.snd.activity.ActivityPositionSend;
import callback.ItemClickListener;
import callback.VolleyCallback;
import so.laodao.snd.model.JobInfo;
import so.laodao.snd.model.PositionInfo;
import so.laodao.snd.api.ApiClient;
import so.laodao.snd.util.CityUtils;
import so.laodao.snd.util.DisplayUtils;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.widget.SharePop;

/**
 * 职位管理——-状态适配器
 */
public class JobManagerStatusAdapter extends BaseAdapter implements ItemClickListener{
    /**
     * showSharePop casts this to Activity, so sharing only works when the adapter was built with
     * an Activity context.
     */
    private Context context;
    /**
     * Kept by reference, so addMdata appends into the caller's list, and setMdata swaps in a new
     * list without redrawing the view.
     */
    private List<JobInfo> jobs;
    /**
     * Created fresh by showSharePop each time the share item is chosen, and dismissed by
     * onItemClick before a share is sent.
     */
    SharePop sharePop;
    public static int sPosition;
    int position;
    /**
     * Registered once in the constructor and reused for every share from onItemClick.
     */
    WxShareHelper wxHelper;

    private int redTip;
    /**
     * Index of the row whose edit icon was last tapped. onItemClick shares the job at this index,
     * so it must be set before the share popup is shown. It starts at 0.
     */
    private int editPosition=0;
    SharePopupWindow sharePopup;

    public JobManagerStatusAdapter(Context mContext, List<JobInfo> mdata) {
        super();
        this.context = mContext;
        this.jobs = mdata;
        wxHelper = new WxShareHelper(context);
        wxHelper.regToWx();
    }
    public void setMdata(List<JobInfo> job){
        jobs = job;
    }

    /**
     * Appends without calling notifyDataSetChanged, so the list shows the new items only after the
     * caller refreshes it.
     */
    public void addMdata(List<JobInfo> job){
        jobs.addAll(job);
    }

    public List<JobInfo> getMdata(){
        return jobs;
    }

    public int getRedtip() {
        return redTip;
    }

    public void setRedtip(int redTip) {
        this.redTip = redTip;
    }

    @Override
    public int getCount() {
        return jobs.size();
    }

    @Override
    public Object getItem(int position) {
        return jobs.get(position);
    }

    /**
     * Uses the row index as the id, so ids follow positions and change when the list is reordered
     * or replaced.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses the holder stored as the tag of a recycled view, or inflates a new row and tags it.
     * Every visual property is then reset from the current item, because a recycled row still
     * shows whatever the previous item set.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        JobInfo job = (JobInfo) getItem(position);
        if (convertView != null) {
            vh = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_jobmanager_status, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }

        // del select state
        if (jobs.get(position).getIsEdit() == 1) {
            // Edit mode (isEdit equal to 1) shows the selection checkbox and its container; any
            // other value hides both.
            vh.btnMan.setVisibility(View.VISIBLE);
            vh.selectitem.setVisibility(View.VISIBLE);
        } else {
            vh.btnMan.setVisibility(View.GONE);
            vh.selectitem.setVisibility(View.GONE);
        }
        // Resets selection state on the recycled row. The background is then chosen again from
        // isSelect further down.
        vh.btnMan.setSelected(false);
        vh.btnMan.setBackgroundResource(R.mipmap.rbuncheck);

        // Maps the status code to the bracketed label. Codes -1, 1, 2 and 3 keep the label visible
        // with their text. Code 0 and any unknown code hide it. For example, status 2 shows the
        // expired label, while status 0 sets text but hides the view.
        int status = jobs.get(position).getStatus();
        vh.issuitable.setVisibility(View.VISIBLE);
        switch (status) {
            case -1:
                vh.issuitable.setText("【待审核】");
                break;
            case 0:
                vh.issuitable.setText("【已上线】");
                vh.issuitable.setVisibility(View.GONE);
                break;
            case 1:
                vh.issuitable.setText("【已下线】");
                break;
            case  2:
                vh.issuitable.setText("【过期】");
                break;
            case 3:
                vh.issuitable.setText("【已招满】");
                break;

            default:
                vh.issuitable.setVisibility(View.GONE);
                break;
        }
        // 设置职位：
        vh.mainItemComp.setTag(position);
        // The row index is stored as the tag of the job title view, alongside its text.
        vh.mainItemComp.setText(jobs.get(position).getJob_name());
        //设置名事务所
        vh.mainItemCompname.setText(jobs.get(position).getComp_name());
        // 设置城市
        String comp_city = jobs.get(position).getComp_position();
        // The raw location string goes through CityUtils.cityFilter before display.
        vh.mainItemCompision.setText(CityUtils.cityFilter(comp_city) );
        // 设置公司logo
        if (!NullCheckUtils.checkNullPoint(jobs.get(position).getComp_icon())) {
            // When NullCheckUtils rejects the icon value, the bundled logo is shown. Otherwise
            // Glide loads the icon into the same view, replacing whatever a recycled row held.
            vh.mainItemPhoto.setImageResource(R.mipmap.logo);
        } else {
            com.bumptech.glide.Glide.with(context)
                    .load(jobs.get(position).getComp_icon())
                    .into(vh.mainItemPhoto);
        }


        // 工作年限、学历要求和发布时间
        vh.mainItemReqyear.setText(jobs.get(position).getReq_worktime());
        vh.mainItemReqlvl.setText(jobs.get(position).getReq_level());
        vh.mainItemTime.setText(jobs.get(position).getSend_time());
        //职位薪资
        vh.mainItemSal.setText(jobs.get(position).getJob_salary());

        //公司人数
        String comp_num = jobs.get(position).getComp_num();
        if (NullCheckUtils.checkNullPoint(comp_num)) {
            vh.mainItemCompnum.setText(comp_num + "人");
            vh.mainItemCompnum.setVisibility(View.GONE);
        } else {
            vh.mainItemCompnum.setVisibility(View.GONE);
        }

        String comp_tip = jobs.get(position).getComp_tip();
        // A literal "null" string from the data is treated the same as a missing or empty tip.
        if (comp_tip == null || comp_tip.isEmpty() || "null".equals(comp_tip)) {
            vh.mainItemComptip.setVisibility(View.GONE);
        } else {
            vh.mainItemComptip.setText(comp_tip);
            vh.mainItemComptip.setVisibility(View.GONE);
        }

        // del select click
        if (jobs.get(position).getIsSelect() == 0) {
            // isSelect 0 draws the unchecked image, and any other value draws the checked one.
            vh.btnMan.setBackgroundResource(R.mipmap.rbuncheck);
        } else {
            vh.btnMan.setBackgroundResource(R.mipmap.rbcheck);
        }

        // The listener is replaced on every getView, so a recycled row always toggles the item at
        // its current position. It flips isSelect between 0 and 1 on the data item and redraws the
        // list, and the next getView picks the matching background.
        vh.btnMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jobs.get(position).getIsSelect() == 0) {
                    jobs.get(position).setIsSelect(1);
                } else {
                    jobs.get(position).setIsSelect(0);
                }
                notifyDataSetChanged();
            }
        });

        // 红点标签设定
        int ft = redTip;
        // Only the exact string "2" shows the badge; any other value, including null, hides it.
        if ("2".equals(jobs.get(position).getIsIdentify())) {
            vh.identifyV.setVisibility(View.VISIBLE);
        } else {
            vh.identifyV.setVisibility(View.GONE);
        }

        vh.imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int positionStatus = jobs.get(position).getStatus();

                // Recorded before either popup opens, so a later share through onItemClick uses
                // this row's job.
                editPosition = position;
                 // Status 0 opens the wider menu that includes a share item; every other status
                 // opens the menu without it. showAsDropDown places the popup's top at the icon's
                 // bottom. The x offset shifts it left by the popup width, and the y offset lifts
                 // it by half of (popup height plus icon height), so the two vertical centres line
                 // up. For example, with a 60 px popup and a 40 px icon the popup moves up 50 px,
                 // and both centres sit 20 px above the icon's bottom.
                 if (positionStatus == 0 ) {
                     sharePopup = new SharePopupWindow(context, position);
                     int popupWidth = DisplayUtils.dipToPx(context, 155);
                     int popupHeight =  DisplayUtils.dipToPx(context, 30);
                     sharePopup.showAsDropDown(vh.imgEdit, -popupWidth, -(popupHeight + vh.imgEdit.getHeight())/2);
                 } else {
                     ControlPopupWindow controlPopup = new ControlPopupWindow(context, position);
                     int popupWidth = DisplayUtils.dipToPx(context, 103);
                     int popupHeight =  DisplayUtils.dipToPx(context, 30);
                     controlPopup.showAsDropDown(vh.imgEdit, -popupWidth, -(popupHeight + vh.imgEdit.getHeight())/2);
                 }
            }
        });
        return convertView;
    }

    /**
     * Called by SharePop with the tapped share target. The job comes from editPosition, not from
     * the view, and a missing temptation text is replaced by the default phrase before it is
     * captured for the callbacks.
     */
    @Override
    public void onItemClick(final View v) {
        final JobInfo job = jobs.get(editPosition);
        String jobIcon = job.getComp_icon();
        final int jobId = job.getJobID();
        final String compName = job.getComp_name();
        final String jobName = job.getJob_name();
        final String jobSalary = job.getJob_salary();

        String tempt = job.getTemptation();
        if (!NullCheckUtils.checkNullPoint(tempt)) {
            tempt = "具有竞争力的薪酬体系和福利保障制度";
        }
        final String temptation = tempt;

        // Any exception thrown while preparing the share is printed, and nothing is shared.
        try {
            // A non-empty icon URL is loaded asynchronously, and sharing happens only inside
            // onLoadingComplete. The other callbacks are empty, so a failed or cancelled load
            // sends no share.
            if (!"".equals(jobIcon)) {
                ImageLoader.getInstance().loadImage(jobIcon, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // The loaded image is reduced to a 100 by 100 thumbnail before it is
                        // passed to the share helper.
                        loadedImage = Bitmap.createScaledBitmap(loadedImage, 100, 100, true);
                        if (loadedImage == null) {
                            loadedImage = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
                            loadedImage = Bitmap.createScaledBitmap(loadedImage, 100, 100, true);
                        }

                        sharePop.dismiss();
                        // The shared link carries the job id as its query parameter.
                        String url = "http://www.recruit.example/Shareposition.html?id=" + jobId;
                        // The tapped view id picks the target code passed last to shareWebToWx:
                        // ll_wxchat sends 0 with the shorter title, ll_wxfrends sends 1 and
                        // ll_wxcollection sends 2, both with the longer title. Any other id shares
                        // nothing, although sharePop has already been dismissed.
                        switch (v.getId()) {
                            case R.id.ll_wxfrends:
                                wxHelper.shareWebToWx(context, url, "" + compName + " 高薪诚聘 " + jobName + " -星海人才 ", "职位:" +jobName + "\n薪资:" + jobSalary + "\n" + temptation, loadedImage, 1);
                                break;
                            case R.id.ll_wxchat:
                                wxHelper.shareWebToWx(context, url, compName + "-招兵买马！", "职位:" +jobName + "\n薪资:" + jobSalary + "\n" + temptation, loadedImage, 0);
                                break;
                            case R.id.ll_wxcollection:
                                wxHelper.shareWebToWx(context, url, "" + compName + " 高薪诚聘 " + jobName + " -星海人才 ", "职位:" +jobName + "\n薪资:" + jobSalary + "\n" + temptation, loadedImage, 2);
                                break;
                        }
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }
                });
            } else {
                // With an empty icon URL, the bundled logo is scaled to 150 by 150 and the decoded
                // original is recycled once the scaled copy exists. The share then proceeds
                // synchronously with the same target codes as above.
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                bitmap.recycle(); // 释放原图内存
                sharePop.dismiss();

                String url = "http://www.recruit.example/Shareposition.html?id=" + jobId;
                switch (v.getId()) {
                    case R.id.ll_wxchat:
                        wxHelper.shareWebToWx(context, url, "" + compName + "-招兵买马！", "职位:" +jobName + "\n薪资:" + jobSalary + "\n" + temptation, scaledBitmap, 0);
                        break;
                    case R.id.ll_wxfrends:
                        wxHelper.shareWebToWx(context, url, "" + compName + " 高薪诚聘 " + jobName + " -星海人才", "职位:" +jobName + "\n薪资:" + jobSalary + "\n" + temptation, scaledBitmap, 1);
                        break;
                    case R.id.ll_wxcollection:
                        wxHelper.shareWebToWx(context, url, "" + compName + " 高薪诚聘 " + jobName + " -星海人才", "职位:" +jobName + "\n薪资:" + jobSalary + "\n" + temptation, scaledBitmap, 2);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Menu for live postings, with edit, delete, status and share actions, each of which dismisses
     * the popup after running. The job is fetched once when the popup is built, so the actions
     * apply to that JobInfo even if the list changes while the menu is open.
     */
    class SharePopupWindow extends PopupWindow {
        private View contentView;
        private TextView editView, deleteView, statusView, shareView;
        public SharePopupWindow(final Context context, final int position) {

            super(context);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.popup_jobmanagercontrol_share, null);
            editView = (TextView)contentView.findViewById(R.id.popu_edit);
            deleteView = (TextView)contentView.findViewById(R.id.popu_delete);
            statusView = (TextView)contentView.findViewById(R.id.popu_comment);
            shareView = (TextView)contentView.findViewById(R.id.popu_share);

            final JobInfo job =(JobInfo) jobs.get(position);
            // Codes -1 and 0 get one label and 1, 2 and 3 get the other, matching the branches in
            // toggleJobStatus so the label agrees with the action taken. Any other code keeps the
            // layout's own text.
            switch (job.getStatus()) {
                case -1: // 待审核
                case 0:// 已上线
                    statusView.setText("下架");
                    break;

                case  1: // 已下线
                case 2:// 过期
                case 3:// 已招满
                    statusView.setText("上架");
                    break;
            }

            editView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editJob(job);
                    dismiss();
                }
            });
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteJob(job);
                    dismiss();
                }
            });

            statusView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleJobStatus(job);
                    dismiss();
                }
            });
            shareView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSharePop();
                    dismiss();
                }
            });

            this.setContentView(contentView);
            this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Focusable together with a transparent background drawable, so touches outside the
            // popup and the back key close it.
            this.setFocusable(true);
            this.setAnimationStyle(R.style.PopupAnimation);
            ColorDrawable dw = new ColorDrawable(0x00000000);
            this.setBackgroundDrawable(dw);
            // Consumes every touch on the content. A release more than 35 raw pixels below the
            // content's top dismisses the popup, and this threshold is not scaled by density.
            contentView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int height = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (height > 35) {
                            dismiss();
                        }
                    }
                    return true;
                }
            });

        }
    }

    /**
     * Passes this adapter as SharePop's listener, which is how share taps reach onItemClick. The
     * popup is anchored to the activity's decor view at bottom centre.
     */
    private void showSharePop() {
        sharePop = new SharePop(context, this);
        Activity activity = (Activity)context;
        sharePop.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Same menu as SharePopupWindow, minus the share item; it is used for every status other than
     * 0.
     */
    class ControlPopupWindow extends PopupWindow {
        private View contentView;
        private TextView editView, deleteView, statusView;
        public ControlPopupWindow(final Context context, final int position) {

            super(context);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.popup_jobmanagercontrol, null);
            editView = (TextView)contentView.findViewById(R.id.popu_edit);
            deleteView = (TextView)contentView.findViewById(R.id.popu_delete);
            statusView = (TextView)contentView.findViewById(R.id.popu_comment);

            final JobInfo job =(JobInfo) jobs.get(position);
            switch (job.getStatus()) {
                case -1: // 待审核
                case 0:// 已上线
                    statusView.setText("下架");
                    break;

                case  1: // 已下线
                case 2:// 过期
                case 3:// 已招满
                    statusView.setText("上架");
                    break;
            }

            editView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editJob(job);
                    dismiss();
                }
            });
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteJob(job);
                    dismiss();
                }
            });

            statusView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleJobStatus(job);
                    dismiss();
                }
            });

            this.setContentView(contentView);
            this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            this.setFocusable(true);
            this.setAnimationStyle(R.style.PopupAnimation);
            ColorDrawable dw = new ColorDrawable(0x00000000);
            this.setBackgroundDrawable(dw);
            contentView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int height = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (height > 35) {
                            dismiss();
                        }
                    }
                    return true;
                }
            });

        }
    }

    /**
     * Sends the opposite state for the posting. Codes -1 and 0 request state 1, and codes 1, 2 and
     * 3 request state 0; any other code sends nothing. The session key comes from preferences and
     * defaults to an empty string.
     */
    private void toggleJobStatus(JobInfo job){
        int status = job.getStatus();
        int id =job.getJobID();
        String key = PrefUtil.getStringPref(context,"key","");
        int compId = job.getComp_id();
        PositionApi positionApi;
        switch (status) {
            case -1: // 待审核
            case 0:// 已上线
                //下线
                positionApi =new PositionApi(context, new VolleyCallback() {
                    // A reply code of 200 shows success and posts PositionInfo. Any other code, a
                    // reply that fails to parse, or a network error shows the failure toast.
                    @Override
                    public void onSuccess(String result) {
                        try{
                            JSONObject response = new JSONObject(result);
                            int code = response.getInt("code");
                            if (code == 200){
                                ToastUtil.show(context,"下线成功",Toast.LENGTH_SHORT);
                                EventBus.getDefault().post(new PositionInfo());
                            }else{
                                ToastUtil.show(context,"下线失败",Toast.LENGTH_SHORT);
                            }
                        }catch (Exception e){
                            ToastUtil.show(context,"下线失败",Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onError(VolleyError result) {
                        ToastUtil.show(context,"下线失败",Toast.LENGTH_SHORT);
                    }
                });
                positionApi.setJobStatus(key,compId,id,1);
                break;

            case  1: // 已下线
            case 2:// 过期
            case 3: // 已招满
                // 上线
                positionApi =new PositionApi(context, new VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        try{
                            JSONObject response = new JSONObject(result);
                            int code = response.getInt("code");
                            if (code == 200){
                                ToastUtil.show(context,"上线成功",Toast.LENGTH_SHORT);
                                EventBus.getDefault().post(new PositionInfo());
                            }else{
                                ToastUtil.show(context,"上线失败",Toast.LENGTH_SHORT);
                            }
                        }catch (Exception e){
                            ToastUtil.show(context,"上线失败",Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onError(VolleyError result) {
                        ToastUtil.show(context,"上线失败",Toast.LENGTH_SHORT);
                    }
                });
                positionApi.setJobStatus(key, compId, id, 0);
                break;
        }
    }

    /**
     * Deletes by job id, sent as a string along with the stored session key. Only a reply code of
     * 200 shows the success toast and posts PositionInfo. A parse failure or network error shows
     * the failure toast.
     */
    private void deleteJob(JobInfo job) {
       int id = job.getJobID();
        String key = PrefUtil.getStringPref(context,"key","");
        ApiClient api = new ApiClient(context, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try{
                    JSONObject response = new JSONObject(result);
                    int code = response.getInt("code");
                    if (code == 200){
                        ToastUtil.show(context,"删除成功",Toast.LENGTH_SHORT);
                        EventBus.getDefault().post(new PositionInfo());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtil.show(context,"删除失败",Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(VolleyError result) {
                ToastUtil.show(context,"删除失败",Toast.LENGTH_SHORT);
            }
        });
        api.jobDelete(key,id+"");
    }

    /**
     * Opens ActivityPositionSend with the job id under "pid" and the tag "Edit", starting the
     * activity from the adapter's context.
     */
    private void editJob(JobInfo job){
        int pid = job.getJobID();

        Intent intent = new Intent();
        intent.putExtra("pid",pid);
        intent.putExtra("Tag","Edit");
        intent.setClass(context, ActivityPositionSend.class);
        context.startActivity(intent);
    }

    /**
     * Holds one row's views so getView can skip lookups on recycled rows. Its fields are filled by
     * the view binder through ButterKnife.bind, and the holder is stored as the row view's tag.
     */
    static class ViewHolder {
        @Bind(R.id.btnMan) ImageView btnMan;
        @Bind(R.id.select_item) LinearLayout selectitem;
        @Bind(R.id.main_item_photo) ImageView mainItemPhoto;
        @Bind(R.id.main_item_comp) TextView mainItemComp;
        @Bind(R.id.main_item_compname) TextView mainItemCompname;
        @Bind(R.id.main_item_compision) TextView mainItemCompision;
        @Bind(R.id.main_item_reqyear) TextView mainItemReqyear;
        @Bind(R.id.main_item_reqlvl) TextView mainItemReqlvl;
        @Bind(R.id.main_item_time) TextView mainItemTime;
        @Bind(R.id.main_item_sal) TextView mainItemSal;
        @Bind(R.id.main_item_complvl) TextView mainItemComplvl;
        @Bind(R.id.main_item_compnum) TextView mainItemCompnum;
        @Bind(R.id.main_item_comptip) TextView mainItemComptip;
        @Bind(R.id.issuitable) TextView issuitable;
        @Bind(R.id.identify_v) ImageView identifyV;
        @Bind(R.id.img_edit) ImageView imgEdit;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
