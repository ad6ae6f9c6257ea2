/*
 * Shows a signed-in user's resumes as list rows and serves each row's action menu. getView fills a
 * row from the resume, the user's stored profile and the resume's expectation record, then wires
 * the row's edit icon to one of two popups chosen by the resume's state. The popups call shared
 * private methods that preview, delete or toggle a resume through the server API, or open a share
 * panel. Sharing crosses two steps: SharePopupWindow records the row in selectedPosition and opens
 * SharePop with this adapter as listener, and SharePop later calls onItemClick, which reads that
 * same position and dismisses sharePop.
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
import android.view.WindowManager;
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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import so.laodao.snd.R;
import api.ResumeApi;
import api.WxShareHelper;
import so.laodao.snd.activity.ResumePerfectActivity;
import so.laodao.snd.activity.ResumePreviewActivity;
import callback.ItemClickListener;
import callback.VolleyCallback;
import event.Event;
import so.laodao.snd.model.HopeJob;
import so.laodao.snd.model.ResumeExpect;
import so.laodao.snd.model.ResumeMessage;
import so.laodao.snd.model.UserInfo;
import so.laodao.snd.util.DisplayUtils;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.widget.SharePop;

/**
 * 我的简历适配器
 *
 */
 public class ResumeManageAdapter extends BaseAdapter implements ItemClickListener{

	/**
	 * Row index of the resume being shared; written by SharePopupWindow before the share panel
	 * opens and read later by onItemClick.
	 */
	private int selectedPosition = 0;
	
	private Context context;
	/**
	 * Holds the caller's list by reference, as the constructor and setLists assign it directly, so
	 * outside edits show up here.
	 */
	List<ResumeMessage> resumes = new ArrayList<ResumeMessage>();
	/**
	 * Replaced on every edit-icon tap of a listed resume; only the latest popup is kept.
	 */
	SharePopupWindow sharePopupWindow;
    /**
     * Created in showSharePopup and dismissed in onItemClick, so onItemClick depends on
     * showSharePopup having run first.
     */
    SharePop sharePop;
    WxShareHelper wxShareHelper;
	/**
	 * Registers the share helper once per adapter, so every share from any row uses the same
	 * registered helper.
	 */
	public ResumeManageAdapter(Context context,List<ResumeMessage> r) {
		this.context = context;
		resumes = r;
		wxShareHelper = new WxShareHelper(context);
		wxShareHelper.regToWx();
	};
	@Override
	public int getCount() {
		return resumes.size();
	}

	@Override
	public Object getItem(int position) {
		return resumes.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they shift when a resume is removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Rows are recycled: a reused convertView carries its holder as a tag, and only a new row
		// inflates the layout and binds a holder.
		ViewHolder holder = null;
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_resume_manager, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}
		// Name, photo, sex, major, education and age come from the stored user's profile, so all
		// rows show the same person; the user id falls back to 0 when no preference is saved.
		int uid = PrefUtil.getIntPref(context, "User_ID", 0);
		UserInfo userInfo = UserInfo.getRandom(uid);
		final ResumeMessage resume = resumes.get(position);
		//简历ID  
		final int resid = resume.getResid();
		//头像
		String PhotoUrl = userInfo.getHeadpath();
		// Without a photo path the row shows the app logo; setting it explicitly also clears any
		// photo left by a recycled row.
		if(NullCheckUtils.checkNullPoint(PhotoUrl)){
			Glide.with(context).load(PhotoUrl).into(holder.mainItemPhoto);
		}else{
			holder.mainItemPhoto.setImageResource(R.mipmap.logo);
		}
		holder.mainItemName.setText(userInfo.getUser_name());
		//性别
		String app_name = userInfo.getSex();
		// Any sex value other than 女 shows the male icon.
		if (app_name.equals("女")) {
			holder.joberFamale.setVisibility(View.VISIBLE);
			holder.joberMale.setVisibility(View.GONE);
		} else {
			holder.joberFamale.setVisibility(View.GONE);
			holder.joberMale.setVisibility(View.VISIBLE);
		}
		//求职意向：岗位名称
		ResumeExpect resumeExpect = ResumeExpect.getRandom(resid);
		String jobname = resumeExpect.getPosition();
		if(NullCheckUtils.checkNullPoint(jobname)){
			holder.mainItemJobname.setText(jobname);
			holder.mainItemJobname.setVisibility(View.VISIBLE);
		}else{
			holder.mainItemJobname.setVisibility(View.GONE);
		}
		// The experience field is hidden on every row.
		holder.mainItemExp.setVisibility(View.GONE);
		String city = resumeExpect.getRcity();
		if(NullCheckUtils.checkNullPoint(city)){
			// The expectation's city text is comma separated; only the first city is shown,
			// stripped of a fixed list of ethnic and administrative suffixes. For example, A,B,C
			// shows as 期望城市：A等3个城市, and A alone as 期望城市：A.
			String[] arr = city.split(",");
			String re = arr[0].replaceAll("朝鲜族|哈尼族|彝族|土家族|苗族|藏族|回族|羌族|布依族|侗族|傣族|白族|景颇族|壮族|傈僳族|蒙古族|黎族|地区|自治州|自治县|柯尔克孜|哈萨克|自治区|特别行政区|维吾尔", "");
			int num = arr.length;
			if(num > 1){
				holder.mainItemReqlvl.setText("期望城市：" + re + "等" +arr.length+"个城市");
			}else{
				holder.mainItemReqlvl.setText("期望城市：" + re);
			}
			holder.mainItemReqlvl.setVisibility(View.VISIBLE);
		}else{
			holder.mainItemReqlvl.setVisibility(View.GONE);
		}
		// State 1 shows as under review (审核中), 2 as listed (已上架), and every other value as
		// unlisted (已下架).
		int rstate = resume.getrNowState();
		if (rstate == 1) {
			holder.resumeStatus.setText("审核中");
		} else if (rstate == 2) {
			holder.resumeStatus.setText("已上架");
		} else {
			holder.resumeStatus.setText("已下架");
		}
		//期望薪资
		String jobsal = resumeExpect.getPay();
		if(NullCheckUtils.checkNullPoint(jobsal)){
			holder.mainItemSal.setText(jobsal);
			holder.mainItemSal.setVisibility(View.VISIBLE);
		}else{
			holder.mainItemSal.setVisibility(View.GONE);
		}
		//期望性质
		String jobtype = resumeExpect.getNature();
		if(NullCheckUtils.checkNullPoint(jobtype)){
			holder.mainItemComplvl.setText(jobtype);
			holder.mainItemComplvl.setVisibility(View.VISIBLE);
		}else{
			holder.mainItemComplvl.setVisibility(View.GONE);
		}
		//专业
		String ze = userInfo.getMajar();
		if(NullCheckUtils.checkNullPoint(ze)){
			holder.mainItemCompnum.setText(ze);
			holder.mainItemCompnum.setVisibility(View.VISIBLE);
		}else{
			holder.mainItemCompnum.setVisibility(View.GONE);
		}		
		//学历
		String xueli = userInfo.getEducation();
		if(NullCheckUtils.checkNullPoint(xueli)){
			holder.mainItemComptip.setText(xueli);
			holder.mainItemComptip.setVisibility(View.VISIBLE);
		}else{
			holder.mainItemComptip.setVisibility(View.GONE);
		}
		//年龄
		String age =  userInfo.getAge();
		if(NullCheckUtils.checkNullPoint(age)){
			holder.mainItemAge.setText(age + "岁");
			holder.mainItemAge.setVisibility(View.VISIBLE);
		}else{
			holder.mainItemAge.setVisibility(View.GONE);
		}

		//更多操作
		final ViewHolder finalHolder = holder;
		holder.imgEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The state is read again at click time, so the menu matches the resume's current
				// state rather than the state when the row was drawn.
				int status = resumes.get(position).getrNowState();
				//审核中、已下架简历的更多操作按钮
				if (status == 1 || status == 0) {
					ResumeMenuPopupWindow mMenuPopupWindow = new ResumeMenuPopupWindow(context, position);
					int xOffSet1 = DisplayUtils.dipToPx(context, 110);
					int yOffSet1 = DisplayUtils.dipToPx(context, 30);
					// The popup is shifted 110dp left and raised by half the sum of 30dp and the
					// icon height. At density 3 with a 60px icon that is x = -330px and y = -(90 +
					// 60) / 2 = -75px.
					mMenuPopupWindow.showAsDropDown(finalHolder.imgEdit, -xOffSet1, (-(yOffSet1 + finalHolder.imgEdit.getHeight()))/2);
				} else if (status == 2) {
					sharePopupWindow = new SharePopupWindow(context, position);
					int xOffSet2 = DisplayUtils.dipToPx(context, 160);
					int yOffSet2 = DisplayUtils.dipToPx(context, 30);
					sharePopupWindow.showAsDropDown(finalHolder.imgEdit, -xOffSet2, (-(yOffSet2 + finalHolder.imgEdit.getHeight()))/2);
				}
			}
		});
		return convertView;
	}
	//更多显示
	class ResumeMenuPopupWindow extends PopupWindow {
		private View view;
		private TextView editButton;
		private TextView deleteButton;
		private TextView toggleButton;
		public ResumeMenuPopupWindow(Context context, final int position) {
			super(context);
			final ResumeMessage resume = resumes.get(position);
			int rstatus = resume.getrNowState();
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.popup_resumecontrol, null);
			editButton = (TextView) view.findViewById(R.id.popu_edit);
			deleteButton = (TextView) view.findViewById(R.id.popu_delete);
			toggleButton = (TextView) view.findViewById(R.id.popu_comment);
			// The toggle reads 下架 (unlist) for states 1 and 2 and 上架 (list) otherwise, matching
			// the direction updateResumeStatus will send.
			if (rstatus == 1 || rstatus == 2) {
				toggleButton.setText("下架");
			} else {
				toggleButton.setText("上架");
			}

			editButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openPreview(resume.getResid());
					dismiss();
				}
			});

			deleteButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					deleteResume(position);
					dismiss();
				}
			});

			toggleButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int rstatus = resume.getrNowState();
					dismiss();
					int rfull = resume.getRfull();
					// Listing an unlisted resume needs a completeness of at least 80; below that
					// only a toast asks the user to complete the resume and no request is sent.
					if ((rstatus == 0) && (rfull < 80)) {
						ToastUtil.show(ResumeManageAdapter.this.context, "请先完善简历", Toast.LENGTH_SHORT);
					} else {
						updateResumeStatus(resume.getResid(), rstatus);
					}
				}
			});

			// 设置view
			this.setContentView(view);
			setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
			setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
			// Focusable plus a non-null background lets the Back key and outside taps dismiss the
			// popup.
			this.setFocusable(true);
			setAnimationStyle(R.style.PopupAnimation);
			// 实例化一个透明的ColorDrawable
			ColorDrawable dw = new ColorDrawable(0x0000);
			// 点back键和其他地方使其消失,设置了这个才能触发OnDismisslistener ，设置其他控件变化等操作
			setBackgroundDrawable(dw);

			// 触摸抬起时纵坐标大于35则关闭弹出框
			view.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// The y value is in pixels relative to the popup's content view; lifting a
					// finger more than 35px below its top closes the popup.
					int height = (int) event.getY();
					if (event.getAction() == MotionEvent.ACTION_UP) {
						if (height > 35) {
							dismiss();
						}
					}
					// Returning true consumes every touch that reaches the content view.
					return true;
				}
			});
		}
	}
	//分享的更多视图显示
	class SharePopupWindow extends PopupWindow {
		private View view;
		private TextView editButton;
		private TextView deleteButton;
		private TextView toggleButton;
		public SharePopupWindow(Context context,final int position) {
			super(context);
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final ResumeMessage resume =  resumes.get(position);
			int rstatus = resume.getrNowState();
			view = inflater.inflate(R.layout.popup_resumecontrol_share, null);
			editButton = (TextView) view.findViewById(R.id.popu_edit);
			deleteButton = (TextView) view.findViewById(R.id.popu_delete);
			toggleButton = (TextView) view.findViewById(R.id.popu_comment);
			if (rstatus == 1 || rstatus == 2) {
				toggleButton.setText("下架");
			} else {
				toggleButton.setText("上架");
			}
			editButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Must be set before showSharePopup, because onItemClick later reads this
					// position to pick the resume to share.
					selectedPosition = position;
					showSharePopup(resume.getResid());
					dismiss();
				}
			});
			deleteButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					deleteResume(position);
					dismiss();
				}
			});
			toggleButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final int rstatus = resume.getrNowState();
					dismiss();
					int rfull = resume.getRfull();
					if ((rstatus == 0) && (rfull < 80)) {
						ToastUtil.show(ResumeManageAdapter.this.context, "请先完善简历", Toast.LENGTH_SHORT);
					} else {
						updateResumeStatus(resume.getResid(), rstatus);
					}
				}
			});
			// 设置view
			this.setContentView(view);
			setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
			setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
			this.setFocusable(true);
			setAnimationStyle(R.style.PopupAnimation);
			// 实例化一个透明的ColorDrawable
			ColorDrawable dw = new ColorDrawable(0x0000);
			// 点back键和其他地方使其消失 设置了这个才能触发OnDismisslistener ，设置其他控件变化等操作
			setBackgroundDrawable(dw);
			// 触摸抬起时纵坐标大于35则关闭弹出框
			view.setOnTouchListener(new View.OnTouchListener() {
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
	//删除简历
	private void deleteResume(final int postion){
		try {
			final ResumeMessage resume = resumes.get(postion);
			//简历ID
			final int resid = resume.getResid();
			String key = PrefUtil.getStringPref(context, "key","");
			VolleyCallback volleyCallback = new VolleyCallback() {
				@Override
				public void onSuccess(String result) {
					try {
						JSONObject obj = new JSONObject(result);
						//200删除成功
						int code = obj.getInt("code");
						if (code == 200) {
							try {
								// Looks up the expectation of the resume that was sent for deletion.
								final ResumeExpect resumeExpect = ResumeExpect.getRandom(resid);
								final int types = resumeExpect.getTypes();
								new Delete().from(HopeJob.class).where("Types=?",types).execute();
							} catch (Exception e) {
								e.printStackTrace();
							}
							ResumeMessage deleted = resume;
							// The resume is removed from the list by object, not by index, then
							// deleted from local storage, and the list is redrawn.
							resumes.remove(resume);
							deleted.delete();
							ResumeManageAdapter.this.notifyDataSetChanged();
						}
						else if(code == -1){
							String msg = obj.getString("message");
							ToastUtil.show(context, msg, Toast.LENGTH_SHORT);
						}
					} catch (Exception e2) {
						e2.printStackTrace();
					}
				}
				@Override
				public void onError(VolleyError e) {

				}
			};
			ResumeApi resumeApi = new ResumeApi(context, volleyCallback);
			resumeApi.delResume(key, resid);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//编辑简历
	private void editResume(int resid){
		// Opens the resume editor for the given resume id with flag 1.
		Intent intent = new Intent();
		intent.putExtra("rid", resid);
		intent.putExtra("flag", 1);
		intent.setClass(context, ResumePerfectActivity.class);
		context.startActivity(intent);
	}

	public List<ResumeMessage> getLists() {
		return resumes;
	}
	public void setLists(List<ResumeMessage> list) {
		this.resumes = list;
	}

	/**
	 * Only appends; the caller must call notifyDataSetChanged to redraw.
	 */
	public void addLists(List<ResumeMessage> list) {
		resumes.addAll(list);
	}

	@Override
	public void onItemClick(final View v) {
		// Relies on selectedPosition set by SharePopupWindow; the clicked view's id selects the
		// share target.
		final ResumeMessage resume = resumes.get(selectedPosition);
		final int resid = resume.getResid();
		final String resume_name = resume.getName();
		ResumeExpect resumeExpect = ResumeExpect.getRandom(resid);
		final String posititon = resumeExpect.getPosition();
		String headimg = resume.getHeadimg();
		final String sal = resumeExpect.getPay();
		final String rcity = resumeExpect.getRcity();
		try {
			// A non-empty head image URL is loaded asynchronously and the share is sent from the
			// load callback; an empty URL shares the app logo at once.
			if (!"".equals(headimg)) {
				ImageLoader.getInstance().loadImage(headimg, new ImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {
					}
					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					}
					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						// The loaded image is scaled to a 100 by 100 thumbnail; a failed or
						// cancelled load sends nothing.
						Bitmap bmp = Bitmap.createScaledBitmap(loadedImage, 100, 100, true);
						if (bmp == null) {
							Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
							bmp = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
						}
						sharePop.dismiss();
						switch (v.getId()) {
							// All three targets share the same link, title and text; only the last
							// argument differs: 1 for moments, 0 for a chat friend, 2 for
							// favorites.
							case R.id.ll_wxfrends://微信朋友圈
								wxShareHelper.shareWebToWx(context, "http://www.resume-share.example/resume-sharing.html?id=" + resid, "" + resume_name, "期望职位:" + posititon + "\n期望薪资:" + sal + "\n期望城市:" + rcity, bmp, 1);
								break;
							case R.id.ll_wxchat://微信好友
								wxShareHelper.shareWebToWx(context, "http://www.resume-share.example/resume-sharing.html?id=" + resid, "" + resume_name,"期望职位:" + posititon + "\n期望薪资:" + sal + "\n期望城市:" + rcity, bmp, 0);
								break;
							case R.id.ll_wxcollection://微信收藏
								wxShareHelper.shareWebToWx(context, "http://www.resume-share.example/resume-sharing.html?id=" + resid, "" + resume_name, "期望职位:" + posititon + "\n期望薪资:" + sal + "\n期望城市:" + rcity, bmp, 2);
								break;
						}
					}
					@Override
					public void onLoadingCancelled(String imageUri, View view) {
					}
				});
			} else {
				Bitmap b = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
				// The logo fallback is 150 by 150; the source bitmap is recycled after scaling
				// since only the scaled copy is shared.
				Bitmap bmpnull = Bitmap.createScaledBitmap(b, 150, 150, true);
				b.recycle();//释放资源
				sharePop.dismiss();
				switch (v.getId()) {
					case R.id.ll_wxfrends://微信朋友圈
						wxShareHelper.shareWebToWx(context, "http://www.resume-share.example/resume-sharing.html?id=" + resid, "" + resume_name, "期望职位:" + posititon + "\n期望薪资:" + sal + "\n期望城市:" + rcity, bmpnull, 1);
						break;
					case R.id.ll_wxchat://微信好友
						wxShareHelper.shareWebToWx(context, "http://www.resume-share.example/resume-sharing.html?id=" + resid, "" + resume_name, "期望职位:" + posititon + "\n期望薪资:" + sal + "\n期望城市:" + rcity, bmpnull, 0);
						break;
					case R.id.ll_wxcollection://微信收藏
						wxShareHelper.shareWebToWx(context, "http://www.resume-share.example/resume-sharing.html?id=" + resid, "" + resume_name, "期望职位:" + posititon + "\n期望薪资:" + sal + "\n期望城市:" + rcity, bmpnull, 2);
						break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The context must be an Activity, because the panel is anchored to the Activity window's
	 * decor view at the bottom centre.
	 */
	private void showSharePopup(int postion) {
		// 显示窗口
		sharePop = new  SharePop(context, this);
		sharePop.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	private void openPreview(final int resid){
		Intent intent = new Intent();
		intent.putExtra("rid", resid);
		intent.setClass(context, ResumePreviewActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Nothing is sent without a stored login key; a 200 reply posts an event with code 135 on the
	 * default EventBus, and -1 shows a non-empty server message.
	 */
	private void updateResumeStatus(final int resumeId, int status) {
		String key = PrefUtil.getStringPref(context, "key","");
		int uid = PrefUtil.getIntPref(context, "User_ID", 0);
		final int rstatus = status;
		if(!key.isEmpty()){
			VolleyCallback volleyCallback = new VolleyCallback() {
				@Override
				public void onSuccess(String result) {
					try {
						JSONObject jsonObject = new JSONObject(result);
						int code = jsonObject.optInt("code");
						if (code == 200) {
							EventBus.getDefault().post(new Event(135, null));
						}
						else if (code == -1) {
							String msg = jsonObject.getString("message");
							if(NullCheckUtils.checkNullPoint(msg)){
								ToastUtil.show(context, msg, Toast.LENGTH_SHORT);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onError(VolleyError e) {

				}
			};
			ResumeApi resumeApi = new ResumeApi(context, volleyCallback);
			/**resumeId resume的id resStatus resume的状态 1上架 0下架*/
			int resstatus = 1;
			// The requested state is the reverse of the current one: 1 or 2 sends 0 (unlist), any
			// other state sends 1 (list). For example, state 2 sends 0.
			if (rstatus == 1 || rstatus == 2) {
				resstatus = 0;
			}
			resumeApi.upDrStatus(key, uid, resumeId, resstatus);
		}

	}

	/**
	 * Caches a row's views so getView can fill a recycled row without looking them up again.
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
			// ButterKnife fills the annotated fields from the inflated row; each annotated id must
			// exist in the row layout.
			ButterKnife.bind(this, view);
		}
	}
}
