/*
 * Shows one job posting: title, salary, requirements, company, HR contact and an optional company
 * video, with actions to collect the job, share it to WeChat, chat with the poster, send a resume
 * or accept an invitation. onCreate binds the views and calls loadIntentExtras, which inflates the
 * list header, draws any JobInfo already stored locally for the id through initviewdata, and then
 * calls getJobDetail. That reply overwrites the fields, redraws the header and writes the record
 * back through updatejobInfo; for a logged-in user it then asks for resume completeness, which may
 * load the HR contact. The video's play position survives pause and resume through a preference
 * keyed by "videoUrl" plus the job id. Sending a resume runs through ChooseResumeActivity,
 * onActivityResult, SendResumePopup, sendResume2 and finally ResultPopup.
 */
package so.laodao.snd.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.SparseArray;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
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

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import de.greenrobot.event.EventBus;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.laodao.snd.R;
import so.laodao.snd.adapter.InterviewAdapter;
import so.laodao.snd.adapter.ResultPopListAdapter;
import api.ResumeApi;
import api.WxShareHelper;
import callback.ItemClickListener;
import callback.VolleyCallback;
import event.Event;
import event.ResumeResponse;
import so.laodao.snd.model.JobCardItem;
import so.laodao.snd.model.JobInfo;
import so.laodao.snd.model.UserInfo;
import so.laodao.snd.api.ApiClient;
import so.laodao.snd.util.IntentUtil;
import so.laodao.snd.util.LogUtil;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.widget.SharePop;

/**
 * 职位详情页面
 * 
 */
public class ActivityJobdetails extends AppCompatActivity implements ItemClickListener {
	// Views
	@Bind(R.id.job_details)
	RelativeLayout jobDetails;
	@Bind(R.id.tv_title_job)
	TextView tvTitleJob;
	@Bind(R.id.interview_jug)
	RelativeLayout interviewJug;
	@Bind(R.id.interview_default)
	RelativeLayout interviewDefault;
	@Bind(R.id.footer_jobinfo)
	RelativeLayout footerJobinfo;
	@Bind(R.id.view_space1)
	View viewSpace1;
	@Bind(R.id.tv_talkwith)
	TextView tvTalkwith;
	/**
	 * The whole page scrolls as this list. headerView is added as its first row, so adapter
	 * position 0 is the header, and the scroll listener measures distance mostly over it.
	 */
	@Bind(R.id.interview_list)
	ListView interviewList;
	@Bind(R.id.send_resume)
	TextView sendResume;
	@Bind(R.id.jobinfo_back)
	RelativeLayout jobinfoBack;
	/**
	 * Its text doubles as the collection state: onClick sends a collect request when it reads 收藏职位
	 * and a cancel request otherwise, and the success callbacks flip the text.
	 */
	@Bind(R.id.resumecollection)
	TextView resumecollection;
	// Adapters
	InterviewAdapter interviewAdapter;

	Context context;
	// header
	View headerView,footerView;
	/**
	 * These header views, and those below, are found by id on headerView in loadIntentExtras, so
	 * they are null until that method has run.
	 */
	RelativeLayout hrInfoLayout;
	LinearLayout hrInfoContent, hrContactLayout;
	Button checkHrButton;
	TextView tipText;
	LinearLayout tipLayout;
	TextView hrNameView;
	TextView hrEmailView;
	TextView hrPhoneView;
	ImageView mapImage;
	/**
	 * compDetailsLayout is assigned in loadIntentExtras, which onCreate calls before attaching its
	 * click listener; videoContainer is found in onCreate.
	 */
	LinearLayout compDetailsLayout,videoContainer;
	TextView reqText;
	Point videoSize;

	// variables
	List<JobCardItem> interviewItems;
	/**
	 * Holds the first comma-separated URL from C_Video once getJobDetail accepts it; onPause
	 * stores a play position only while it is longer than one character.
	 */
	String videoUrl;
	String videoCover;
	/**
	 * userId stays -1 until a reply supplies UID, and onClick() opens the chat only after that;
	 * resumeId comes from the rid extra returned by ChooseResumeActivity.
	 */
	int jobId, resumeId = 0, userId = -1, playPosition = -1;
	private int inviteId, companyId;
	/**
	 * spanStart and spanEnd mark the clickable part of the HR tip text. When the link text is not
	 * found in the message they keep their previous values, which start at 0.
	 */
	int optType = 0,spanStart, spanEnd;// 1,邀请函职位详情 2,显示公司联系方式
	int completeness = 100;
	/**
	 * Taken from EID. A value above 0 makes the button read 取消收藏, and the value is sent as text
	 * when cancelling.
	 */
	private int collectedFlag;
	/**
	 * contactStatus is the datas value of a -2 HR contact reply and tells LinkSpan which screen to
	 * open.
	 */
	int videoWidth, videoHeight, contactStatus;
	int videoDuration;
	/**
	 * True once an HR name came with the job (non-empty U_Name) or loadHrContact succeeded; while
	 * it is false, loadResumeFull fetches the HR contact for role 0.
	 */
	boolean viewed = false;
	/**
	 * Text fields filled from the local record or the server. org.json renders JSON null as the
	 * text "null", and several checks below compare against the strings "null" and "(null)" as
	 * well as null.
	 */
	private String hrName, hrPosition, hrHead, compLogo, compName, compPosition, compTip, compNature, compScale, jobName, jobSalary,
			auditStatus = "", jobEdu, jobExp, jobType, jobRequest, workAddress, temptation, recomRate, recomTime,
			replyTime, token;
	String contactPhone, hrEmail;
	/**
	 * Static, so all instances share it and it holds the value set by whichever onCreate ran last;
	 * TipPopup sizes itself from it.
	 */
	private static int screenWidth;
	private int displayWidth, displayHeight;
	/**
	 * getLocalVisibleRect writes into this rectangle on each scroll, so its initial full-display
	 * size matters only until the first call.
	 */
	Rect visibleRect;
	SensorManager sensorManager;
	JCVideoPlayerStandard videoPlayer;
	SharePop sharePop;
	WxShareHelper wxShare;
	LayoutInflater inflater;
	/**
	 * Created in onCreate on the main thread, so the delayed popup in onActivityResult runs on
	 * that thread.
	 */
	Handler handler;
	Intent intent;
	/**
	 * Request code for the resume picker; onActivityResult reacts only when the picker comes back
	 * with result code ACTIVITY_RESUME_SELECT.
	 */
	private static final int ACTIVITY_REQUEST_NOT_COMPLETE = 301;
	private static final int ACTIVITY_RESUME_SELECT = 401;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jobdetails);
		// Must follow setContentView, because ButterKnife searches the content view just set; a
		// missing required id throws here.
		ButterKnife.bind(this);
		context = ActivityJobdetails.this;
		// 初始化
		interviewItems = new LinkedList<>();
		// The preference "key" holds the login token. It is empty when nobody is logged in, which
		// hides the footer below and skips loadResumeFull after the job loads.
		token = PrefUtil.getStringPref(context, "key", "");
		sharePop = new SharePop(context, ActivityJobdetails.this);
		intent = getIntent();
		handler = new Handler();
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The placeholder stays until initviewdata swaps these two layouts, using either the local
		// record or the server reply.
		interviewJug.setVisibility(View.GONE);
		interviewDefault.setVisibility(View.VISIBLE);
		// role_id 1, or no token, removes the footer holding the send and collect buttons.
		if (PrefUtil.getIntPref(context, "role_id", -1) == 1 || token.isEmpty())
			footerJobinfo.setVisibility(View.GONE);
		// 加载传递过来的extra
		loadIntentExtras();
		// loadIntentExtras has run by now, so headerView and compDetailsLayout exist and the
		// getJobDetail request has been issued; its reply uses videoPlayer, videoContainer and
		// dividerView, which are assigned below.
		Display display = getWindowManager().getDefaultDisplay();
		Point screenSize = new Point();
		display.getSize(screenSize);
		screenWidth = screenSize.x;
		Point displaySize = new Point();
		getWindowManager().getDefaultDisplay().getSize(displaySize);
		displayWidth = displaySize.x;
		displayHeight = displaySize.y;
		visibleRect = new Rect(0, 0, displayWidth, displayHeight);
		videoContainer = (LinearLayout) findViewById(R.id.ll_com_video);
		dividerView = findViewById(R.id.divide);
		videoPlayer = (JCVideoPlayerStandard) findViewById(R.id.custom_videoplayer_standard);
		ViewGroup.LayoutParams params = videoPlayer.getLayoutParams();
		// The player takes 92% of the screen width at a 4:3 ratio. For a 1080 px wide screen the
		// width is (int)(1080*0.92) = 993 and the height is 993*3/4 = 744.
		params.width = (int) (screenWidth * 0.92);
		params.height = params.width * 3 / 4;
		videoWidth = params.width;
		videoHeight = params.height;
		videoPlayer.setLayoutParams(params);
		int[] location = new int[2];
		videoPlayer.getLocationInWindow(location);
		// Repeats the same computation, giving 993 by 744 in that example.
		videoSize = new Point((int) (screenWidth * 0.92), (int) (screenWidth * 0.92) * 3 / 4);
		LogUtil.e("bbbbbas", "width = " + params.width + "height = "+ params.height+"\n"+"point = "+videoSize);
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		// Created here, registered for the accelerometer in onResume and unregistered in
		// onDestroy.
		sensorListener = new JCVideoPlayer.JCAutoFullscreenListener();
		// 点击公司信息转入公司详情页
		compDetailsLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// companyId is read at click time, so it holds the CID of the last job reply, or 0
				// before one arrives.
				IntentUtil.start(context, ActivityCompdetails.class, companyId);
			}
		});
		// The cast holds because interviewItems was created as a LinkedList above.
		interviewAdapter = new InterviewAdapter(context, (LinkedList<JobCardItem>) interviewItems);
		interviewList.setAdapter(interviewAdapter);
		interviewList.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView absListView, int i) {}
			@Override
			public void onScroll(AbsListView absListView, int i, int i1, int i2) {
				// i is the adapter position of the first visible row, with the header counted as
				// 0.
				firstVisiblePosition = i;
				// Each scroll records the height and top of the first visible row under its
				// position; rows scrolled past keep their last recorded values.
				View c = absListView.getChildAt(0);
				if (c != null) {
					ScrollItem item = (ScrollItem) scrollItems.get(i);
					if (item == null) {
						item = new ScrollItem();
					}

					item.height = c.getHeight();
					item.top = c.getTop();
					scrollItems.append(i, item);
				}
				// Past 75 px of scroll the title shows the job name, cut to 8 characters. The
				// field itself is shortened, so later uses of jobName get the shortened form.
				// The title switches only once jobName is known.
				if (getScrolledDistance() > 75 && jobName != null) {
					if (jobName.length() > 8)
						jobName = jobName.substring(0, 8);
					tvTitleJob.setText(jobName);
				} else {
					// Shown whenever the distance is 75 px or less, or while the job name is still
					// unknown.
					tvTitleJob.setText("职位详情");
				}
				// 视频滚动至不可见停止播放
				if (!videoPlayer.getLocalVisibleRect(visibleRect) && videoPlayer.currentState == 2) {
					// Runs only when the player lies wholly outside the visible area and its
					// currentState is 2; this is the same pause sequence onPause uses.
					videoPlayer.obtainCache();
					videoPlayer.onEvent(3);
					fm.jiecao.jcvideoplayer_lib.JCMediaManager.instance().mediaPlayer.pause();
					videoPlayer.setUiWitStateAndScreen(5);
					videoPlayer.refreshCache();
				}
			}
			// Height and top of one row as last seen on screen; a row never recorded counts as 0
			// for both.
			class ScrollItem {
				int height = 0;
				int top = 0;
			}
			// Keyed by adapter position and never cleared, so it keeps an entry for every row that
			// has been at the top of the list.
			SparseArray scrollItems = new SparseArray(0);
			private int firstVisiblePosition = 0;

			// Sums the recorded heights of all rows above the first visible one and subtracts that
			// row's top. Example: header recorded at 600 px, first visible row 1 with top -40,
			// giving 600 - (-40) = 640. Rows never recorded add 0.
			private int getScrolledDistance() {
				int scrolledDistance = 0;
				for (int x = 0; x < firstVisiblePosition; x++) {
					ScrollItem sv = (ScrollItem) scrollItems.get(x);
					if (sv == null) {
						sv = new ScrollItem();
					}
					scrolledDistance += sv.height;
				}

				ScrollItem siv = (ScrollItem) scrollItems.get(firstVisiblePosition);
				if (siv == null) {
					siv = new ScrollItem();
				}
				return (scrolledDistance - siv.top);
			}
		});

		// 微信分享
		wxShare = new WxShareHelper(ActivityJobdetails.this);
		// Registers the app with WeChat before any share; onItemClick later sends through this
		// helper.
		wxShare.regToWx();
		viewSpace1.setVisibility(View.GONE);
		tvTalkwith.setVisibility(View.GONE);
	}

	@Override
	public void onBackPressed() {
		// When backPress returns true the player has consumed the key, and the activity stays
		// open.
		if (JCVideoPlayer.backPress()) {
			return;
		}
		super.onBackPressed();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// A position strictly between 0 and the duration is stored, and anything else stores -1.
		// Example: jobId 42 stopped at 30000 of 120000 stores 30000 under "videoUrl42"; stopped at
		// 0 or at the end it stores -1, so the next visit starts from the beginning. Nothing is
		// written when there is no video URL.
		playPosition = videoPlayer.getCurrentPositionWhenPlaying();
		videoDuration = videoPlayer.getDuration();
		LogUtil.e("ffffff", "preVideoPlayPosition = "+playPosition+"\n"+"videoDuration = "+videoDuration);
		if(playPosition < videoDuration && playPosition > 0){
			if(videoUrl != null && videoUrl.length()>1){
				PrefUtil.savePref(this,"videoUrl"+jobId,playPosition);
			}
		}else{
			if(videoUrl != null && videoUrl.length()>1){
				PrefUtil.savePref(this,"videoUrl"+jobId,-1);
			}
		}
		// Pauses only when currentState is 2, using the same sequence the scroll listener runs
		// when the player leaves the screen.
		if(videoPlayer.currentState == 2 ){
			videoPlayer.obtainCache();
			videoPlayer.onEvent(3);
			fm.jiecao.jcvideoplayer_lib.JCMediaManager.instance().mediaPlayer.pause();
			videoPlayer.setUiWitStateAndScreen(5);
			videoPlayer.refreshCache();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases every player the library holds and stops the sensor updates registered in
		// onResume.
		JCVideoPlayer.releaseAllVideos();
		sensorManager.unregisterListener(sensorListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The accelerometer feeds the library's auto-fullscreen listener only while the activity
		// is in the foreground.
		Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		sensorManager.registerListener(sensorListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
		// A stored position other than -1 is handed to seekToInAdvance so playback starts there;
		// the preference is read once to test it and once to use it.
		if(PrefUtil.getIntPref(this,"videoUrl"+jobId,-1) != -1){
			videoPlayer.seekToInAdvance = PrefUtil.getIntPref(this,"videoUrl"+jobId,-1);
		}
	}

	JCVideoPlayer.JCAutoFullscreenListener sensorListener;
	View dividerView;
	/**
	 * Reads the launching extras ID, OPT, INV and position, each -1 when absent. It builds the
	 * list header, shows any locally stored record at once, and always ends by requesting the job
	 * from the server. It must run after ButterKnife.bind, since it touches sendResume and
	 * interviewList.
	 */
	private void loadIntentExtras() {
		jobId = intent.getIntExtra("ID", -1);
		optType = intent.getIntExtra("OPT", -1);
		inviteId = intent.getIntExtra("INV", -1);
		listPosition = intent.getIntExtra("position", -1);
		// Opened from an invitation: the send button accepts it instead (see onClick).
		if (optType == 1)
			sendResume.setText("接受邀请");
		for (int i = 0; i < 4; i++) {
			JobCardItem tmpitem = new JobCardItem();
			tmpitem.setJobername("匿名");
			tmpitem.setScore1(4.5);
			tmpitem.setScore2(4.00);
			tmpitem.setScore3(4.0);
			tmpitem.setScore4(5.0);
			tmpitem.setJugtext("面试过程：面试的公司和面试官都不错。面试官很专业客观的提出了意见，聊的问题很明确不含糊。总之是值得一去的公司。");
		}
		// Inflated without a parent, so the root layout attributes of jobinfo_head are ignored
		// until the list attaches the header.
		headerView = LayoutInflater.from(context).inflate(R.layout.jobinfo_head, null);
		hrInfoLayout = (RelativeLayout) headerView.findViewById(R.id.rl_hrinfor);
		hrInfoContent = (LinearLayout) headerView.findViewById(R.id.ll_hrinf);
		hrContactLayout = (LinearLayout) headerView.findViewById(R.id.ll_hr_information);
		checkHrButton = (Button) headerView.findViewById(R.id.btn_check_hr);
		tipLayout = (LinearLayout) headerView.findViewById(R.id.ll_tip_information);
		tipText = (TextView) headerView.findViewById(R.id.tv_tip);
		hrNameView = (TextView) headerView.findViewById(R.id.tv_name1);
		hrEmailView = (TextView) headerView.findViewById(R.id.tv_email1);
		hrPhoneView = (TextView) headerView.findViewById(R.id.tv_phone_number1);
		footerView = LayoutInflater.from(context).inflate(R.layout.jobinfo_foot, null);
		reqText = (TextView) headerView.findViewById(R.id.job_details_req);
		mapImage = (ImageView) headerView.findViewById(R.id.img_map);
		mapImage.setBackgroundResource(R.drawable.map);
		// The header becomes row 0 of the list; the adapter is set later, in onCreate.
		interviewList.addHeaderView(headerView);
		compDetailsLayout = (LinearLayout) headerView.findViewById(R.id.comp_details);
		// A record stored by an earlier visit lets the page draw at once. jobRequest, temptation
		// and compNature are not restored from it, so the requirement text and company nature
		// appear only after the server reply.
		JobInfo jobInfo = JobInfo.getJobRondom(jobId);
		if (jobInfo != null) {
			jobInfo = JobInfo.getJobRondom(jobId);
			jobType = jobInfo.getJob_type();
			collectedFlag = jobInfo.getIsCollected();
			jobName = jobInfo.getJob_name();
			jobEdu = jobInfo.getReq_level();
			jobSalary = jobInfo.getJob_salary();
			jobExp = jobInfo.getReq_worktime();
			compName = jobInfo.getComp_name();
			compLogo = jobInfo.getComp_icon();
			compTip = jobInfo.getComp_tip();
			compScale = jobInfo.getComp_num();
			compPosition = jobInfo.getComp_position();
			workAddress = jobInfo.getWorkplace();
			hrHead = jobInfo.getHrHead();
			hrName = jobInfo.getHrName();
			hrPosition = jobInfo.getHrposition();
			recomRate = jobInfo.getRate();
			recomTime = jobInfo.getRateTime();
			initviewdata();
		}

		// Runs whether or not a local record exists; its reply replaces every field drawn above.
		getJobDetail(jobId);

	}

	/**
	 * Requests the position with the current token and parses the reply. On code 200 with an empty
	 * datas array the screen closes with a toast; otherwise each element overwrites the fields,
	 * redraws the header and saves the record. Any parse failure, including a missing key in a
	 * getString or getInt call, lands in the outer catch: it shows a re-login toast and skips the
	 * rest, including loadResumeFull.
	 */
	public void getJobDetail(int jobId) {
		ApiClient apiclient = new ApiClient(context, new VolleyCallback() {
			@Override
			public void onSuccess(String result) {
				try {
					JSONObject jsonObject = new JSONObject(result);
					int code = jsonObject.optInt("code");
					if (code == 200) {
						JSONArray jsonArray = jsonObject.getJSONArray("datas");
						if (jsonArray.length() < 1) {
							ToastUtil.show(ActivityJobdetails.this, "职位已不存在", Toast.LENGTH_SHORT);
							finish();
							return;
						}
						// Every element redraws and saves, so with several elements the last one
						// decides what stays on screen.
						for (int j = 0; j < jsonArray.length(); j++) {
							JSONObject jsonObject2 = (JSONObject) jsonArray.get(j);
							jobName = jsonObject2.getString("P_Name");
							compName = jsonObject2.getString("C_Name");
							String region = jsonObject2.getString("P_City");
							// A city rejected by checkNullPoint is shown as 全国; experience and
							// education below get defaults the same way.
							if (!NullCheckUtils.checkNullPoint(region))
								compPosition = "全国";
							else
								compPosition = region;
							if (NullCheckUtils.checkNullPoint(jsonObject2.getString("P_Exp"))) {
								jobExp = jsonObject2.getString("P_Exp");
							} else
								jobExp = "经验＜1年";

							if (NullCheckUtils.checkNullPoint(jsonObject2.getString("P_Education"))) {
								jobEdu = jsonObject2.getString("P_Education");
							} else
								jobEdu = "不限";

							jobType = jsonObject2.getString("P_Nature");
							jobSalary = jsonObject2.getString("P_Pay");
							// getString returns a JSON null as the text "null", so that text
							// selects the default industry 农业 here and an empty nature below.
							if ("null".equals(jsonObject2.getString("I_Name")))
								compTip = "农业";
							else
								compTip = jsonObject2.getString("I_Name");
							if ("null".equals(jsonObject2.getString("W_Name")))
								compNature = "";
							else
								compNature = jsonObject2.getString("W_Name");
							compScale = jsonObject2.getString("C_Scale");
							// A "null" U_Position keeps whatever the local record supplied.
							if (!"null".equals(jsonObject2.getString("U_Position"))) {
								hrPosition = jsonObject2.getString("U_Position");
							}
							videoUrl = jsonObject2.getString("C_Video");
							videoCover = jsonObject2.getString("C_Vcover");
							// Only the first entry of a URL list is kept, so "a.mp4,b.mp4" becomes
							// "a.mp4". An empty value, a one-character value or a value containing
							// "null" hides the video block and its divider instead.
							if(videoUrl.length() > 1 && !videoUrl.contains("null") && videoUrl != null){
								if(videoUrl.contains(","))
									videoUrl = videoUrl.substring(0,videoUrl.indexOf(","));
								LogUtil.e("eeeeeeeedddd", " videoUrl = "+videoUrl);
								videoPlayer.setUp(videoUrl, 1, "");
								// The parameter jobId shadows the field, so the preference key is
								// built from ActivityJobdetails.this.jobId, the same key onPause
								// writes.
								if(PrefUtil.getIntPref(ActivityJobdetails.this,"videoUrl"+ActivityJobdetails.this.jobId,-1) != -1){
									videoPlayer.seekToInAdvance = PrefUtil.getIntPref(ActivityJobdetails.this,"videoUrl"+ActivityJobdetails.this.jobId,-1);
								}
								if(videoCover != null && videoCover.trim().length() > 1){
									Picasso.with(ActivityJobdetails.this)
											.load(videoCover)
											.into(videoPlayer.thumbImageView);
								}
							}else{
								videoContainer.setVisibility(View.GONE);
								dividerView.setVisibility(View.GONE);
							}
							// UID and CID are read with getInt, which throws if the key is absent
							// or not a number, and that aborts this whole reply.
							userId = jsonObject2.getInt("UID");
							recomRate = jsonObject2.getString("C_ProcessRate");
							recomTime = jsonObject2.getString("C_ProcessT");
							replyTime = jsonObject2.getString("C_ReplyD");
							companyId = jsonObject2.getInt("CID");
							compLogo = jsonObject2.getString("C_Logo");
							jobRequest = jsonObject2.getString("P_Description");
							// A non-empty U_Name means the HR name is already known, so viewed is
							// set and loadResumeFull will not fetch the contact.
							if (jsonObject2.getString("U_Name").length() > 0) {
								hrNameView.setText(jsonObject2.getString("U_Name"));
								hrName = jsonObject2.getString("U_Name");
								viewed = true;
							} else
								viewed = false;
							if (!"null".equals(jsonObject2.getString("P_Temptation"))) {
								temptation = jsonObject2.getString("P_Temptation");
							} else
								temptation = "";
							if (NullCheckUtils.checkNullPoint(jsonObject2.getString("U_Head"))) {
								hrHead = jsonObject2.getString("U_Head");
							}
							// Its own try block means a missing or non-numeric EID only resets
							// collectedFlag to 0 instead of aborting the reply.
							try {
								if (NullCheckUtils.checkNullPoint(jsonObject2.getString("EID")))
									collectedFlag = jsonObject2.getInt("EID");
								else
									collectedFlag = 0;
							} catch (Exception e) {
								collectedFlag = 0;
							}
							// The text is reset first, so a reply without EID shows 收藏职位 even if
							// an earlier state said otherwise.
							resumecollection.setText("收藏职位");
							if (collectedFlag > 0) {
								resumecollection.setText("取消收藏");

							}
							// A missing C_AduitStatus keeps the previous value, "" at first, which
							// hides the verified badge.
							try {
								auditStatus = jsonObject2.getString("C_AduitStatus");
							} catch (JSONException e) {
								e.printStackTrace();
							}
							workAddress = "null".equals(jsonObject2.getString("P_Address")) ? ""
									: jsonObject2.getString("P_Address");
							// The header is redrawn before the record is saved, so the region text
							// stripped inside initviewdata is what gets stored.
							initviewdata();
							updatejobInfo();
						}
					}
					// Runs after any reply that parsed, including non-200 codes, but only when
					// there is a login token.
					if(!token.isEmpty())
						loadResumeFull(token);
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtil.show(context, "请重新登陆~", Toast.LENGTH_SHORT);
				}
			}

			@Override
			public void onError(VolleyError error) {
				// A network failure closes the screen after the toast.
				ToastUtil.show(ActivityJobdetails.this, "请检查您的网络是否连接", Toast.LENGTH_SHORT);
				finish();
			}
		});
		apiclient.getPositionInfo(jobId, token);
	}

	/**
	 * Asks for the resume completeness using the token (passed in as userId) and stores the result
	 * in completeness. On code 200 the HR section is shown; for role_id 0 it also loads the HR
	 * contact when viewed is false, or hides the contact layout and tip when viewed is true. Any
	 * other code just shows the section, and errors are ignored.
	 */
	private void loadResumeFull(String userId) {
		ResumeApi resumeApi = new ResumeApi(context, new VolleyCallback() {
			@Override
			public void onSuccess(String result) {
				try {
					JSONObject object = new JSONObject(result);
					int code = object.optInt("code");
					if (code == 200) {
						int percent = object.getInt("datas");
						completeness = percent;
						LogUtil.e("hhhhhhhh","完整度 = "+completeness);
						int roleId = PrefUtil.getIntPref(context, "role_id",-1);
						if (roleId == 0) {
							hrInfoContent.setVisibility(View.VISIBLE);
							hrInfoLayout.setVisibility(View.VISIBLE);
							if (!viewed)
								loadHrContact();
							else{
								hrContactLayout.setVisibility(View.GONE);
								tipLayout.setVisibility(View.GONE);
							}
						} else if (roleId == 1) {
							hrInfoContent.setVisibility(View.VISIBLE);
							hrInfoLayout.setVisibility(View.VISIBLE);

						} else {
							hrInfoContent.setVisibility(View.VISIBLE);
							hrInfoLayout.setVisibility(View.VISIBLE);
						}
					}
					else{
						hrInfoContent.setVisibility(View.VISIBLE);
						hrInfoLayout.setVisibility(View.VISIBLE);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(VolleyError error) {
			}
		});
		resumeApi.getResumeFull(userId);
	}

	/**
	 * 最近回复，响应，工作经验，学历，职位类型
	 */
	public void initviewdata() {
		// Redraws the list header from the current fields. It can run more than once per visit:
		// once from the local record and once per server element. Each call binds a fresh
		// ViewHolder to the header and swaps the placeholder layout for the real one.
		interviewJug.setVisibility(View.VISIBLE);
		interviewDefault.setVisibility(View.GONE);
		ViewHolder viewHolder = new ViewHolder(headerView);
		viewHolder.llJudge.setVisibility(View.GONE);
		// jobRequest holds two parts joined by 卍: duties before it, needs after it. "A卍B" shows A
		// and B; "A卍" splits to ["A"], so the needs block is hidden; "卍B" splits to ["", "B"],
		// which hides the duties block. "卍" alone splits to an empty array and hides both titles.
		// A null or blank jobRequest skips all of this, as on the call from the local record.
		if (jobRequest != null && !"".equals(jobRequest.trim())) {
			String[] reqs = jobRequest.trim().split("卍");
			if (reqs.length > 0) {
				if (jobRequest.trim().startsWith("卍")) {
					viewHolder.jobDetailsReq.setVisibility(View.GONE);
					viewHolder.requestTitle.setVisibility(View.GONE);
					// "\r\n" is replaced before a lone "\r", so a Windows line break becomes one
					// newline, not two.
					String str = reqs[1].replace("\r\n", "\n");
					str = str.replace("\r", "\n");
					if (NullCheckUtils.checkNullPoint(str)) {
						viewHolder.jobDetailsNeed.setText(str);
					} else
						viewHolder.jobDetailsNeed.setText("");
				} else {
					String str = reqs[0].replace("\r\n", "\n");
					str = str.replace("\r", "\n");
					if (NullCheckUtils.checkNullPoint(str)) {
						viewHolder.jobDetailsReq.setText(str);
					} else
						viewHolder.jobDetailsReq.setText("");
					if (reqs.length > 1 && !reqs[1].equals("")) {
						String tmpStr = reqs[1].replace("\r\n", "\n");
						tmpStr = tmpStr.replace("\r", "\n");
						if (NullCheckUtils.checkNullPoint(tmpStr)) {
							viewHolder.jobDetailsNeed.setText(tmpStr);
						} else
							viewHolder.jobDetailsNeed.setText("");
					} else {
						viewHolder.jobDetailsNeed.setVisibility(View.GONE);
						viewHolder.neededTitle.setVisibility(View.GONE);
					}

				}
			} else {
				viewHolder.requestTitle.setVisibility(View.GONE);
				viewHolder.neededTitle.setVisibility(View.GONE);
			}
		}

		viewHolder.compName.setText(compName);
		viewHolder.jobinfoName.setText(jobName);
		// Without a usable temptation both views show the fixed phrase.
		if (temptation != null && !"null".equals(temptation) && !"(null)".equals(temptation) && !temptation.isEmpty()) {
			viewHolder.tvTemptation.setText("职位诱惑：" + temptation);
			viewHolder.job_details_temptation.setText(temptation);
		} else {
			viewHolder.tvTemptation.setText("职位诱惑：" + "具有竞争力的薪酬体系和福利保障制度");
			viewHolder.job_details_temptation.setText("具有竞争力的薪酬体系和福利保障制度");
		}

		if (jobSalary != null && !jobSalary.isEmpty()) {
			viewHolder.jobSal.setText(jobSalary);
			viewHolder.jobSal.setVisibility(View.VISIBLE);
		} else {
			viewHolder.jobSal.setVisibility(View.GONE);
		}

		// The texts "null" and "(null)" both count as missing and show 未知.
		if (hrName != null && !"(null)".equals(hrName) && !"null".equals(hrName))
			viewHolder.compHrname.setText(hrName);
		else
			viewHolder.compHrname.setText("未知");

		if (compLogo != null && !"(null)".equals(compLogo) && !"null".equals(compLogo) && !compLogo.isEmpty()) {
			Glide.with(context).load(compLogo).into(viewHolder.jobinfoCompImg);
		} else {
			viewHolder.jobinfoCompImg.setImageResource(R.mipmap.logo);
		}

		if (NullCheckUtils.checkNullPoint(compPosition)) {
			// The cleaned text is written back to compPosition, so updatejobInfo stores it. Each
			// listed word is removed wherever it occurs; for example "延边朝鲜族自治州" becomes "延边".
			compPosition = compPosition.replaceAll("朝鲜族|哈尼族|彝族|土家族|苗族|藏族|回族|羌族|布依族|侗族|傣族|白族|景颇族|壮族|傈僳族|蒙古族|黎族|地区|自治州|自治县|柯尔克孜|哈萨克|自治区|特别行政区|维吾尔", "");

			viewHolder.compPosition.setText(compPosition);
			viewHolder.compPosition.setVisibility(View.VISIBLE);
			viewHolder.imgaddress.setVisibility(View.VISIBLE);
		} else {
			viewHolder.imgaddress.setVisibility(View.GONE);
			viewHolder.compPosition.setVisibility(View.GONE);
		}
		

		if (NullCheckUtils.checkNullPoint(jobExp)) {
			viewHolder.jobExp.setText(jobExp);
			viewHolder.imgEexp.setVisibility(View.VISIBLE);
			viewHolder.jobExp.setVisibility(View.VISIBLE);
		} else {
			viewHolder.jobExp.setText("");
			viewHolder.imgEexp.setVisibility(View.GONE);
			viewHolder.jobExp.setVisibility(View.GONE);
		}

		if (NullCheckUtils.checkNullPoint(jobEdu)) {
			viewHolder.jobEdu.setText(jobEdu);
			viewHolder.jobEdu.setVisibility(View.VISIBLE);
			viewHolder.imgJobEdu.setVisibility(View.VISIBLE);
		} else {
			viewHolder.jobEdu.setVisibility(View.GONE);
			viewHolder.imgJobEdu.setVisibility(View.GONE);
		}

		if (NullCheckUtils.checkNullPoint(jobType)) {
			viewHolder.jobType.setText(jobType);
			viewHolder.jobType.setVisibility(View.VISIBLE);
			viewHolder.imgJobType.setVisibility(View.VISIBLE);
		} else {
			viewHolder.jobType.setVisibility(View.GONE);
			viewHolder.imgJobType.setVisibility(View.GONE);
		}
		// 最近回复
		if (replyTime != null && !"(null)".equals(replyTime) && !"null".equals(replyTime)) {
			LogUtil.d("REPLY", replyTime);
			viewHolder.jobResTime.setText("最近回复：" + replyTime);
		} else {
			viewHolder.jobResTime.setText("最近回复：" + "暂无");
		}
		// Joins industry, nature and scale with "/", skipping empty ones. compTip "农业", compNature
		// "" and compScale "S" give "农业/S"; all three empty give "".
		String compInfoStr = "";
		if (compTip != null && !compTip.isEmpty())
			compInfoStr += compTip;
		if (compNature != null && !compNature.isEmpty())
			if(compInfoStr.isEmpty())
				compInfoStr += compNature;
			else
				compInfoStr += "/" + compNature;
		if (compScale != null && !compScale.isEmpty())
			if(compInfoStr.isEmpty())
				compInfoStr = compScale;
			else
				compInfoStr += "/" + compScale;
		if ("2".equals(auditStatus))
			viewHolder.identifyV.setVisibility(View.VISIBLE);
		else
			viewHolder.identifyV.setVisibility(View.GONE);
		viewHolder.compTip.setText(compInfoStr);
		// Set even when null, which clears the view.
		viewHolder.recomRate.setText(recomRate);
		viewHolder.recomTime.setText(recomTime);
		if (NullCheckUtils.checkNullPoint(workAddress)) {
			viewHolder.compAddress.setText(workAddress);
			viewHolder.llWorkplace.setVisibility(View.VISIBLE);
			viewHolder.spacebeforeworkspace.setVisibility(View.VISIBLE);
		} else {
			viewHolder.llWorkplace.setVisibility(View.GONE);
			viewHolder.spacebeforeworkspace.setVisibility(View.GONE);
		}

		viewHolder.hrPosition.setText(hrPosition);

		// Without a usable hrHead, any picture loaded earlier stays.
		if (NullCheckUtils.checkNullPoint(hrHead)) {
			Glide.with(context).load(hrHead).into(viewHolder.jobinfoCompHrimg);
		}
		// optType 2 shows the company contact block and fetches its contents.
		if (optType == 2) {
			viewHolder.llCompContact.setVisibility(View.VISIBLE);
			loadContactInfo(viewHolder);
		}
	}

	private void loadContactInfo(final ViewHolder viewHolder) {
		// Fills the contact block of the given header holder from the position contact reply; with
		// several elements the last one wins. Non-200 codes, parse errors and network errors leave
		// the block as it is.
		ApiClient apiClient = new ApiClient(context, new VolleyCallback() {
			@Override
			public void onSuccess(String result) {
				try {
					JSONObject jsonObject = new JSONObject(result);
					int code = jsonObject.optInt("code");
					if (code == 200) {
						JSONArray jsonArray = jsonObject.getJSONArray("datas");
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject jsonObject2 = (JSONObject) jsonArray.get(i);
							viewHolder.llCompContacter.setText(jsonObject2.getString("U_Name"));
							viewHolder.compEmils.setText(jsonObject2.getString("C_Mails"));
							viewHolder.compPhone.setText(jsonObject2.getString("C_Phone"));
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(VolleyError error) {

			}
		});
		apiClient.getPositionContact(jobId, token);
	}


	private void loadHrContact() {
		// Fetches the HR contact for the job. On 200 it fills the name, mail and phone views,
		// marks the contact as viewed and disables the check button. On -2 it stores datas in
		// contactStatus and makes the part of message equal to messages a link: message "A完善B"
		// with messages "完善" gives spanStart 1 and spanEnd 3. After either branch, or an
		// exception, the contact layout, tip and button are all hidden; only the not-viewed path
		// re-enables the button.
		ApiClient apiClient = new ApiClient(context, new VolleyCallback() {
			@Override
			public void onSuccess(String result) {
				try {
					JSONObject jsonObject = new JSONObject(result);
					int code = jsonObject.optInt("code");
					if (code == 200) {
						JSONArray jsonArray = jsonObject.getJSONArray("datas");
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject jsonObject2 = (JSONObject) jsonArray.get(i);
							hrName = jsonObject2.getString("U_Name");
							hrEmail = jsonObject2.getString("U_Email");
							contactPhone = jsonObject2.getString("U_Lphone");
							hrNameView.setText(hrName);
							hrEmailView.setText(hrEmail);
							hrPhoneView.setText(contactPhone);
							hrContactLayout.setVisibility(View.GONE);
							tipLayout.setVisibility(View.GONE);
							viewed = true;
							checkHrButton.setEnabled(false);
						}
					} else if (code == -2) {
						viewed = false;
						hrContactLayout.setVisibility(View.GONE);
						tipLayout.setVisibility(View.GONE);
						contactStatus = jsonObject.getInt("datas");
						String message = jsonObject.getString("message");
						String linkStr = jsonObject.getString("messages");
						boolean frag = message.contains(linkStr);
						// Without LinkMovementMethod the ClickableSpan in this text would not
						// receive taps.
						tipText.setMovementMethod(LinkMovementMethod.getInstance());
						SpannableStringBuilder ssb = new SpannableStringBuilder(message);
						if (frag) {
							spanStart = message.indexOf(linkStr);
							spanEnd = spanStart + linkStr.length();
						}
						ssb.setSpan(new LinkSpan(), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						tipText.setText(ssb);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				LogUtil.e("wwdwee", "是否已查看"+viewed);
				if (viewed) {
					hrContactLayout.setVisibility(View.GONE);
					tipLayout.setVisibility(View.GONE);
					checkHrButton.setVisibility(View.GONE);
				} else {
					hrContactLayout.setVisibility(View.GONE);
					tipLayout.setVisibility(View.GONE);
					checkHrButton.setVisibility(View.GONE);
					checkHrButton.setEnabled(true);
				}
			}

			@Override
			public void onError(VolleyError error) {
			}
		});
		apiClient.getHrContact(jobId, token);
	}

	// 更新jobinfo表中的物理化信息
	public void updatejobInfo() {
		// Reuses the stored record for jobId, or creates one with that id, then copies the current
		// fields into it and saves it; loadIntentExtras reads this record on the next visit.
		// replyTime and auditStatus are not stored.
		JobInfo jobInfo = JobInfo.getJobRondom(jobId);
		if (jobInfo == null) {
			jobInfo = new JobInfo();
			jobInfo.setJobID(jobId);
		}

		jobInfo.setRate(recomRate);
		jobInfo.setRateTime(recomTime);
		jobInfo.setHrHead(hrHead);
		jobInfo.setHrName(hrName);
		jobInfo.setHrposition(hrPosition);
		jobInfo.setTemptation(temptation);
		jobInfo.setJobRequest(jobRequest);
		jobInfo.setJob_type(jobType);
		jobInfo.setIsCollected(collectedFlag);
		jobInfo.setJob_name(jobName);
		jobInfo.setReq_level(jobEdu);
		jobInfo.setJob_salary(jobSalary);
		jobInfo.setReq_worktime(jobExp);
		jobInfo.setComp_name(compName);
		jobInfo.setComp_icon(compLogo);
		jobInfo.setComp_tip(compTip);
		jobInfo.setComp_num(compScale);
		jobInfo.setComp_position(compPosition);
		jobInfo.setWorkplace(workAddress);
		jobInfo.setComp_nature(compNature);
		jobInfo.save();
		LogUtil.e("wwwwwww","hrName = "+hrName);
	}

	/**
	 * Handles share, back, collect and send; tv_talkwith goes to the no-argument onClick instead.
	 */
	@OnClick({R.id.job_share, R.id.jobinfo_back, R.id.resumecollection ,R.id.send_resume})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.job_share:
			sharePop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		case R.id.resumecollection:
			// The label decides which request is sent. It changes only inside the success
			// callbacks, so a failed request leaves it as it was.
			String collected = resumecollection.getText().toString();
			if (collected.equals("收藏职位")) {
				ApiClient collectionapi = new ApiClient(context, new VolleyCallback() {
					@Override
					public void onSuccess(String result) {
						resumecollection.setText("取消收藏");
						Toast.makeText(context.getApplicationContext(), "收藏成功", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onError(VolleyError error) {

					}
				});
				collectionapi.jobCollected(token, jobId);
			} else {
				ApiClient cancelCollect = new ApiClient(context.getApplicationContext(), new VolleyCallback() {
					@Override
					public void onSuccess(String result) {
						resumecollection.setText("收藏职位");
						Toast.makeText(context.getApplicationContext(), "已取消收藏", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onError(VolleyError error) {
					}
				});
				// collectedFlag is sent as text, so 17 becomes "17".
				cancelCollect.cancelCollected(token, jobId, collectedFlag + "");
			}
			break;
		case R.id.jobinfo_back:
			finish();
			break;
		case R.id.send_resume:
			// With OPT 1 the button accepts the invitation; otherwise the user first picks a
			// resume.
			if (optType == 1)
				acceptInvite();
			else
				openResumeEditor();
			break;
		default:
			break;
		}
	}

	@OnClick(R.id.tv_talkwith)
	public void onClick() {
		// userId is -1 until getJobDetail reads UID, so taps before that do nothing.
		if (userId != -1) {
			Intent intent = new Intent();
			intent.setClass(this, ChatActivity.class);
			intent.putExtra("yourid", userId);
			startActivity(intent);
		}
	}

	/**
	 * 投递简历
	 */
	private void openResumeEditor() {
		// The picker opens with status 0, and the chosen resume comes back through
		// onActivityResult under request code ACTIVITY_REQUEST_NOT_COMPLETE.
		Intent intent = new Intent();
		intent.putExtra("status", 0);
		intent.setClass(ActivityJobdetails.this, ChooseResumeActivity.class);
		startActivityForResult(intent, ACTIVITY_REQUEST_NOT_COMPLETE);
	}


	private void acceptInvite() {
		// Accepts invitation inviteId. On success it posts Event(145, listPosition) on the default
		// EventBus and closes the screen; failures are ignored.
		ApiClient accept = new ApiClient(context, new VolleyCallback() {
			@Override
			public void onSuccess(String result) {
				ToastUtil.show(context, "已接受", Toast.LENGTH_SHORT);
				EventBus.getDefault().post(new Event(145,listPosition));
				finish();
			}

			@Override
			public void onError(VolleyError error) {
			}
		});
		accept.upDpiStatus(token, inviteId, "", 1);
	}

	/**
	 * Row position from the "position" extra, -1 when absent; sent along in the accept event.
	 */
	int listPosition;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 处理简历投递返回
		if (requestCode == ACTIVITY_REQUEST_NOT_COMPLETE && resultCode == ACTIVITY_RESUME_SELECT) {
			// Reached only for request 301 with result 401, and rid defaults to 0 when absent. The
			// confirm popup is posted with a 1000 ms delay instead of being shown at once.
			resumeId = data.getIntExtra("rid",0);
			final SendResumePopup sendResumePopup = new SendResumePopup(ActivityJobdetails.this);
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					sendResumePopup.showAtLocation(jobDetails, Gravity.CENTER, 0, 0);
				}
			},1000);
		}
	}

	// 点击分享回调
	@Override
	public void onItemClick(final View view) {
		// Called by the share popup with the tapped target. With a non-empty compLogo the logo is
		// loaded and scaled to 100×100 before sharing; otherwise the bundled logo is scaled to
		// 150×150 and the source bitmap recycled. ll_wxchat, ll_wxfrends and ll_wxcollection pass
		// 0, 1 and 2 as the last argument. If loading fails or is cancelled nothing is shared and
		// the popup stays open; any exception is printed and ignored.
		try {
			if (!"".equals(compLogo)) {
				ImageLoader.getInstance().loadImage(compLogo, new ImageLoadingListener() {
					@Override
					public void onLoadingStarted(String s, View view) {
					}

					@Override
					public void onLoadingFailed(String s, View view, FailReason failReason) {
					}

					@Override
					public void onLoadingComplete(String s, View imageView, Bitmap bitmap) {
						Bitmap thumbImage = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
						Bitmap bitmapss = thumbImage;
						if (bitmapss == null) {
							bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
							thumbImage = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
							bitmapss = thumbImage;
						}
						sharePop.dismiss();
						// view is the share target captured from onItemClick, not the imageView
						// passed to this callback.
						switch (view.getId()) {
						case R.id.ll_wxchat:
							wxShare.shareWebToWx(ActivityJobdetails.this,
									"http://www.share.example/Shareposition.html?id=" + jobId, compName + "-招兵买马！", "职位:" + jobName
									+ "\n薪资:" + jobSalary + "\n" + temptation, bitmapss, 0);
							break;
						case R.id.ll_wxfrends:
							wxShare.shareWebToWx(ActivityJobdetails.this,
									"http://www.share.example/Shareposition.html?id=" + jobId, compName + " 高薪诚聘 " + jobName
									+ " -示例人才网 ", "职位:" + jobName + "\n薪资:" + jobSalary + "\n"
									+ temptation, bitmapss, 1);
							break;
						case R.id.ll_wxcollection:
							wxShare.shareWebToWx(ActivityJobdetails.this,
									"http://www.share.example/Shareposition.html?id=" + jobId, compName + " 高薪诚聘 " + jobName
									+ " -示例人才网 ", "职位:" + jobName + "\n薪资:" + jobSalary + "\n"
									+ temptation, bitmapss, 2);
							break;
						default:
							break;
						}
					}
					@Override
					public void onLoadingCancelled(String s, View view) {
					}
				});
			} else {
				Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
				Bitmap thumbImage = Bitmap.createScaledBitmap(bmp, 150, 150, true);
				bmp.recycle();
				sharePop.dismiss();
				switch (view.getId()) {
				case R.id.ll_wxchat:
					wxShare.shareWebToWx(ActivityJobdetails.this, "http://www.share.example/Shareposition.html?id=" + jobId,
							compName + "-招兵买马！", "职位:" + jobName + "\n薪资:" + jobSalary + "\n"
							+ temptation, thumbImage, 0);
					break;
				case R.id.ll_wxfrends:
					wxShare.shareWebToWx(ActivityJobdetails.this, "http://www.share.example/Shareposition.html?id=" + jobId,
							compName + " 高薪诚聘 " + jobName + " -示例人才网", "职位:" + jobName
							+ "\n薪资:" + jobSalary + "\n" + temptation, thumbImage, 1);
					break;
				case R.id.ll_wxcollection:
					wxShare.shareWebToWx(ActivityJobdetails.this, "http://www.share.example/Shareposition.html?id=" + jobId,
							compName + " 高薪诚聘 " + jobName + " -示例人才网", "职位:" + jobName
							+ "\n薪资:" + jobSalary + "\n" + temptation, thumbImage, 2);
					break;
				default:
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}
	// Warning Popup
	class TipPopup extends PopupWindow implements View.OnClickListener {
		/**
		 * state picks where the yes button leads: 0 opens the profile editor and 1 opens
		 * RuleActivity with type 5; any other value leaves the popup open.
		 */
		public Button noButton, yesButton;
		public TextView messageView;
		public int state = 0;

		/**
		 * Needs the activity's inflater and the static screenWidth set in onCreate. The width is
		 * five sixths of the screen, so 1080 gives 900. The activity window is dimmed to alpha 0.8
		 * already at construction, and dismissing restores 1.
		 */
		@SuppressWarnings("deprecation")
		public TipPopup(Context context) {
			super(context);
			final View rootView = inflater.inflate(R.layout.pop_tip, null);
			noButton = (Button) rootView.findViewById(R.id.btn_no);
			yesButton = (Button) rootView.findViewById(R.id.btn_yes);
			messageView = (TextView) rootView.findViewById(R.id.tv_message);
			ViewGroup.LayoutParams params = messageView.getLayoutParams();
			params.height = 100;
			messageView.setLayoutParams(params);
			messageView.setText("简历信息不完善，请前往完善简历");
			noButton.setText("稍后完善");
			yesButton.setText("前往完善");
			noButton.setOnClickListener(this);
			yesButton.setOnClickListener(this);
			setContentView(rootView);
			setBackgroundDrawable(getResources().getDrawable(R.drawable.round_pop_border));
			setWidth(screenWidth * 5 / 6);
			setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			setFocusable(true);
			setOutsideTouchable(false);
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.alpha = 0.8f;
			getWindow().setAttributes(lp);
			this.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					WindowManager.LayoutParams lp = getWindow().getAttributes();
					lp.alpha = 1f;
					getWindow().setAttributes(lp);
				}
			});
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_yes:
				if (state == 0) {
					Intent intent = new Intent();
					intent.setClass(ActivityJobdetails.this, PersonInfoEditActivity.class);
					startActivity(intent);
					dismiss();
				} else if (state == 1) {
					Intent intent = new Intent();
					intent.putExtra("type", 5);
					intent.setClass(ActivityJobdetails.this, RuleActivity.class);
					startActivity(intent);
					dismiss();
				}
				break;
			case R.id.btn_no:
				this.dismiss();
				break;
			}
		}
	}

	// send resume popup
	class SendResumePopup extends PopupWindow {
		TextView completeButton1, completeButton2;
		private View rootView;

		/**
		 * Full-screen confirm overlay. Confirming closes it and calls sendResume2, and the other
		 * button only closes it. A touch released above the top of pop_layout also closes it, and
		 * every touch on the root is consumed.
		 */
		public SendResumePopup(final Context context) {
			super(context);
			rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_confirm_send, null);
			completeButton2 = (TextView) rootView.findViewById(R.id.to_complete_resume2);
			completeButton2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					SendResumePopup.this.dismiss();
					sendResume2(context);
				}
			});
			completeButton1 = (TextView) rootView.findViewById(R.id.to_complete_resume1);
			completeButton1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					SendResumePopup.this.dismiss();
				}
			});
			setContentView(rootView);
			setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
			setFocusable(true);
			setBackgroundDrawable(new ColorDrawable(80000000));
			rootView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					int height = rootView.findViewById(R.id.pop_layout).getTop();
					int y = (int) event.getY();
					if (event.getAction() == MotionEvent.ACTION_UP) {
						if (y < height) {
							dismiss();
						}
					}
					return true;
				}
			});
		}
	}

	class ResultPopup extends PopupWindow {
		LinearLayout mainLayout, positionLayout;
		ListView listView;
		TextView closeView;
		ResultPopListAdapter adapter;
		private View rootView;

		/**
		 * Full-screen result overlay listing the jobs from the send reply. Tapping one opens a new
		 * ActivityJobdetails for its PID and closes the overlay. setWidth(-1) and setHeight(-1)
		 * equal MATCH_PARENT, and touch handling matches SendResumePopup.
		 */
		public ResultPopup(final Context context) {
			super(context);
			rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_confirm_result, null);
			mainLayout = (LinearLayout) rootView.findViewById(R.id.rl_mainbg);
			positionLayout = (LinearLayout) rootView.findViewById(R.id.rl_position);
			listView = (ListView) rootView.findViewById(R.id.list_recent);
			adapter = new ResultPopListAdapter(context);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
					ResumeResponse.Resume item = (ResumeResponse.Resume) adapter.getItem(i);
					Intent intent = new Intent();
					intent.putExtra("ID", item.getPID());
					intent.setClass(ActivityJobdetails.this.context, ActivityJobdetails.class);
					ActivityJobdetails.this.startActivity(intent);
					dismiss();
				}
			});
			closeView = (TextView) rootView.findViewById(R.id.close);
			closeView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					ResultPopup.this.dismiss();
				}
			});
			setContentView(rootView);
			setWidth(-1);
			setHeight(-1);
			setFocusable(true);
			mainLayout.setAnimation(AnimationUtils.loadAnimation(ActivityJobdetails.this,
					R.anim.slide_from_bottom));
			setBackgroundDrawable(new ColorDrawable(80000000));
			rootView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					int height = ResultPopup.this.rootView.findViewById(R.id.pop_layout).getTop();
					int y = (int) event.getY();
					if (event.getAction() == MotionEvent.ACTION_UP) {
						if (y < height) {
							ResultPopup.this.dismiss();
						}
					}
					return true;
				}
			});
		}

		/**
		 * A null or empty list hides the list and its title block; otherwise the adapter gets the
		 * data and is refreshed.
		 */
		public void setListData(List<ResumeResponse.Resume> data) {
			if (data != null && data.size() > 0) {
				adapter.setDatasBeans(data);
				adapter.notifyDataSetChanged();
				positionLayout.setVisibility(View.VISIBLE);
				listView.setVisibility(View.VISIBLE);
			} else {
				positionLayout.setVisibility(View.GONE);
				listView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 简历投递确认
	 * 
	 * @param context
	 */
	private void sendResume2(final Context context) {
		// Reads the token again and needs a locally stored UserInfo for User_ID; without one the
		// user is told to log in again and nothing is sent. The local userId shadows the field of
		// that name. On code 200 the reply is parsed with fastjson and the result overlay is shown
		// at the bottom; on -1 the server's message is toasted; a network error shows a failure
		// toast.
		token = PrefUtil.getStringPref(this, "key", "");
		int userId = PrefUtil.getIntPref(context, "User_ID",-1);
		// 投递方法
			if(UserInfo.getRandom(userId) != null){
				ApiClient resume = new ApiClient(context, new VolleyCallback() {
					@Override
					public void onSuccess(String result) {
						try {
							JSONObject jsonObject = new JSONObject(result);
							int code = jsonObject.optInt("code");
							if (code == 200) {
								ResumeResponse resp = JSON.parseObject(result, ResumeResponse.class);
								ResultPopup resultPopup = new ResultPopup(ActivityJobdetails.this);
								resultPopup.setListData(resp.getDatas());
								resultPopup.showAtLocation(jobDetails, Gravity.BOTTOM, 0, 0);
							} else if(code == -1) {
								Toast.makeText(context.getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onError(VolleyError error) {
						Toast.makeText(context.getApplicationContext(), "简历投递失败！", Toast.LENGTH_LONG).show();
					}
				});
				resume.sendResume(token, resumeId, jobId);
			}else{
				ToastUtil.show(context.getApplicationContext(),"无法获取您的简历id,请退出账户重新登陆！",Toast.LENGTH_LONG);
			}
	}

	/**
	 * Link inside the HR tip: contactStatus 1 opens the profile editor, 2 opens RuleActivity with
	 * type 5, and any other value does nothing.
	 */
	private class LinkSpan extends ClickableSpan {
		@Override
		public void onClick(View widget) {
			if (contactStatus == 1) {
				Intent intent = new Intent();
				intent.setClass(ActivityJobdetails.this, PersonInfoEditActivity.class);
				startActivity(intent);
			} else if (contactStatus == 2) {
				Intent intent = new Intent();
				intent.putExtra("type", 5);
				intent.setClass(ActivityJobdetails.this, RuleActivity.class);
				startActivity(intent);
			}
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			// The base implementation is not called, so the link gets this color but no underline.
			ds.setColor(Color.parseColor("#00b58b"));
		}
	}

	/**
	 * Views inside the list header, bound by ButterKnife in the constructor; initviewdata builds a
	 * new holder on every redraw.
	 */
	static class ViewHolder {
		@Bind(R.id.comp_address)
		TextView compAddress;
		@Bind(R.id.jobinfo_name)
		TextView jobinfoName;
		@Bind(R.id.job_sal)
		TextView jobSal;
		@Bind(R.id.comp_position)
		TextView compPosition;
		@Bind(R.id.job_exp)
		TextView jobExp;
		@Bind(R.id.img_exp)
		ImageView imgEexp;
		@Bind(R.id.job_edu)
		TextView jobEdu;
		@Bind(R.id.img_job_edu)
		ImageView imgJobEdu;
		@Bind(R.id.img_job_type)
		ImageView imgJobType;
		@Bind(R.id.job_type)
		TextView jobType;
		@Bind(R.id.jobinfo_comp_img)
		ImageView jobinfoCompImg;
		@Bind(R.id.comp_name)
		TextView compName;
		@Bind(R.id.comp_tip)
		TextView compTip;
		@Bind(R.id.comp_details)
		LinearLayout compDetails;
		@Bind(R.id.job_details_req)
		TextView jobDetailsReq;
		@Bind(R.id.job_details_need)
		TextView jobDetailsNeed;
		@Bind(R.id.tv_temptation)
		TextView tvTemptation;
		@Bind(R.id.job_details_temptation)
		TextView job_details_temptation;
		@Bind(R.id.img_map)
		ImageView imgMap;
		@Bind(R.id.ll_workplace)
		LinearLayout llWorkplace;
		@Bind(R.id.spacebeforeworkspace)
		View spacebeforeworkspace;
		@Bind(R.id.jobinfo_comp_hrimg)
		SimpleDraweeView jobinfoCompHrimg;
		@Bind(R.id.comp_hrname)
		TextView compHrname;
		@Bind(R.id.job_res_time)
		TextView jobResTime;
		@Bind(R.id.recom_rate)
		TextView recomRate;
		@Bind(R.id.recom_time)
		TextView recomTime;
		@Bind(R.id.interview_num)
		TextView interviewNum;
		@Bind(R.id.hr_position)
		TextView hrPosition;
		@Bind(R.id.ll_judge)
		LinearLayout llJudge;
		@Bind(R.id.imgaddress)
		ImageView imgaddress;
		@Bind(R.id.ll_comp_contacter)
		TextView llCompContacter;
		@Bind(R.id.comp_emils)
		TextView compEmils;
		@Bind(R.id.comp_phone)
		TextView compPhone;
		@Bind(R.id.ll_comp_contact)
		LinearLayout llCompContact;
		@Bind(R.id.request_title)
		TextView requestTitle;
		@Bind(R.id.needed_title)
		TextView neededTitle;
		@Bind(R.id.identify_v)
		ImageView identifyV;

		/**
		 * view must be the inflated header, and binding throws if any required id is missing from
		 * it.
		 */
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
