/*
 * Lets a user pick desired job categories from a grouped list backed by local ActiveAndroid
 * tables. On create it builds the list from cached HopeJobChild rows, or first fetches the
 * categories from the server and caches them. rebuildJobList then seeds the HopeTempJob working
 * table from the user's saved HopeJob rows and groups the child rows under their parents for the
 * adapter. Saving replaces HopeJob with the working rows and returns result 505, while leaving by
 * back discards the working table.
 */
package so.laodao.snd.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import so.laodao.snd.R;
import api.PositionTypeApi;
import so.laodao.snd.adapter.StickyCityAdapter;
import so.laodao.snd.model.UserInfo;
import so.laodao.snd.model.HopeJobParent;
import so.laodao.snd.model.HopeJob;
import so.laodao.snd.model.HopeTempJob;
import so.laodao.snd.model.HopeJobChild;
import callback.VolleyCallback;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.util.LoadingDialog;

public class ChoseHopeJobActivity extends AppCompatActivity implements
		StickyListHeadersListView.OnHeaderClickListener,
		StickyListHeadersListView.OnStickyHeaderChangedListener {

	List<HopeJobParent> jobGroups; // 父数据
	ArrayList<HopeJobChild> jobs;
	StickyCityAdapter adapter;
	@Bind(R.id.stickylistheaders)
	StickyListHeadersListView stickyList;
	LoadingDialog loadingDialog;
	int userId;
	UserInfo randomJob;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chose_hope_job);
		ButterKnife.bind(this);
		loadingDialog = new LoadingDialog(this);
		jobGroups = new ArrayList<HopeJobParent>();
		jobs = new ArrayList<HopeJobChild>();
		adapter = new StickyCityAdapter(this);
		// Defaults to 0 when no id is stored, and that value is then used both to read and to
		// stamp saved selections.
		userId= PrefUtil.getIntPref(getApplicationContext(),"User_ID",0);
		randomJob= UserInfo.getRandom(userId);
		setupStickyList();
		List<HopeJobChild> list = HopeJobChild.getAll();
		// More than ten cached rows counts as a usable cache: with 11 rows the list is rebuilt
		// locally, while with 10 rows or none the categories are fetched first.
		if (list != null && list.size() > 10) {
			rebuildJobList();
		} else {
			new PositionTypeApi(this, new VolleyCallback() {
				@Override
				public void onSuccess(String response) {
					try {
						JSONObject jsonObject = new JSONObject(response);
						// Any other code, or a parse failure caught below, leaves the list without
						// an adapter.
						if (jsonObject.getInt("code") == 200) {
							JSONArray jobArray = jsonObject
									.getJSONArray("datas");
							for (int i = 0; i < jobArray.length(); i++) {
								JSONObject job = jobArray.getJSONObject(i);
								int id = job.getInt("ID");
								int fuID = job.getInt("ParentID");
								String zi_mame = job.getString("P_Name");
								String fu_name = job.getString("P_Namep");
								// Reuses an existing row with the same server ID, so a refetch
								// updates rows in place instead of adding duplicates.
								HopeJobChild jobNetinfoById = HopeJobChild
										.getJobNetinfoById(id);
								if (jobNetinfoById == null) {
									jobNetinfoById = new HopeJobChild();
								}
								jobNetinfoById.setZi_id(id);
								jobNetinfoById.setFuID(fuID);
								jobNetinfoById.setZi_mame(zi_mame);
								jobNetinfoById.setFu_name(fu_name);
								jobNetinfoById.save();
							}
							// The rebuild runs only after every row is saved, because
							// rebuildJobList reads the groups back from the table.
							rebuildJobList();
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onError(VolleyError error) {

				}
			}).getHopJob();
		}

	}

	/**
	 * Resets the working table and refills it from the user's saved selections, then regroups the
	 * cached categories. Rows returned for id 0 become headers, and each header's own zi_id
	 * fetches its children. Either the cache path or the network path calls it once per create.
	 */
	private void rebuildJobList() {
		jobGroups = new ArrayList<>();
		new Delete().from(HopeTempJob.class).execute();
		List<HopeJob> hopeJobAl = HopeJob.getAll(userId);

		// copy the saved selection into the temporary table
		ActiveAndroid.beginTransaction();
		try {
			for (int i = 0; i < hopeJobAl.size(); i++) {
				HopeTempJob hopeJob = new HopeTempJob();
				HopeJob hopeJob1 = hopeJobAl.get(i);
				hopeJob.type = hopeJob1.getType();
				hopeJob.typeGroup = hopeJob1.getTypes();
				hopeJob.fuName = hopeJob1.getFu_name();
				hopeJob.ziName = hopeJob1.getZi_mame();
				hopeJob.save();

			}
			ActiveAndroid.setTransactionSuccessful();
		} finally {
			ActiveAndroid.endTransaction();
		}
		List<HopeJobChild> jobNetList = HopeJobChild.getJobListById(0);
		for (int i = 0; i < jobNetList.size(); i++) {
			HopeJobChild jobTag = jobNetList.get(i);
			HopeJobParent parenttTag = new HopeJobParent();
			int id = jobTag.getZi_id();
			parenttTag.setFu_id(id);
			parenttTag.setFu_name(jobTag.getZi_mame());
			List<HopeJobChild> hopeJobAl2 = HopeJobChild.getJobListById(id);
			parenttTag.setZiData(hopeJobAl2);
			jobGroups.add(parenttTag);
		}
		adapter.setmData(jobGroups);
		stickyList.setAdapter(adapter);
	}

	/**
	 * 初始化任职列表
	 */
	private void setupStickyList() {

		stickyList.setOnHeaderClickListener(this);
		stickyList.setOnStickyHeaderChangedListener(this);
		stickyList.setDrawingListUnderStickyHeader(true);
		// Headers scroll away with their items instead of pinning to the top.
		stickyList.setAreHeadersSticky(false);
	}

	@OnClick({ R.id.tv_save, R.id.img_back })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			backKey();
			break;
		case R.id.tv_save:
			List<HopeTempJob> hopeTempJobs = HopeTempJob.getAll();

			// An empty working table means nothing is chosen, so the saved rows are left untouched
			// and the screen stays open.
			int group = hopeTempJobs.size();
			if (group <= 0) {
				ToastUtil.show(ChoseHopeJobActivity.this, "请选择期望工作", Toast.LENGTH_SHORT);
				break;
			}
			// Clears the whole HopeJob table with no user filter, then writes the working rows
			// stamped with the current userId.
			new Delete().from(HopeJob.class).execute();
			ActiveAndroid.beginTransaction();

			try {
				for (int i = 0; i < hopeTempJobs.size(); i++) {
					HopeJob hopeJob = new HopeJob();
					HopeTempJob hopeJobTemp = hopeTempJobs.get(i);
					hopeJob.type = hopeJobTemp.getType();
					hopeJob.typeGroup = hopeJobTemp.getTypes();
					hopeJob.ziName = hopeJobTemp.getZi_mame();
					hopeJob.fuName = hopeJobTemp.getFu_name();
					hopeJob.userId = userId;
					hopeJob.save();
				}
				ActiveAndroid.setTransactionSuccessful();
			} finally {
				ActiveAndroid.endTransaction();
			}
			// The caller sees 505 only after a completed save, because backKey finishes without
			// setting a result.
			setResult(505);
			finish();
			break;
		}
	}

	@Override
	public void onHeaderClick(StickyListHeadersListView l, View header,
			int itemPosition, long headerId, boolean currentlySticky) {
	}

	@Override
	public void onStickyHeaderChanged(StickyListHeadersListView l, View header,
			int itemPosition, long headerId) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 reacts to the first press only, so holding the key does not call
		// backKey again.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			backKey();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Dropping the working table discards unsaved choices, and the next rebuild reseeds it from
	 * HopeJob.
	 */
	public void  backKey(){
		new Delete().from(HopeTempJob.class).execute();
		finish();
	}
}
