/*
 * Lets a company tick welfare types from a server list, attach welfare photos, and save both.
 * onCreate loads the stored CompanyWelfare for the "Com_ID" preference, fills the photo grid from
 * its comma-separated images, and calls saveWel. saveWel fetches the welfare names and stores each
 * as a ComWelfareName row, ticked when it matches a stored name. Save reads the ticked rows back
 * from storage, joins the names and uploaded photo URLs, and sends them with the stored server id.
 * On code 200 the returned CWID is saved locally and the record is posted on EventBus. Adding
 * photos goes through the storage permission, then the picker with request code 303.
 */
package so.laodao.snd.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import org.json.JSONArray;
import org.json.JSONObject;

import so.laodao.snd.R;
import so.laodao.snd.adapter.CompanyWelPhotosAdapter;
import so.laodao.snd.adapter.CompanyWelfareAdapter;
import so.laodao.snd.api.ComWelfare;
import callback.VolleyCallback;
import so.laodao.snd.model.CompanyWelfare;
import so.laodao.snd.model.ComWelfareName;
import so.laodao.snd.model.DownloadTask;
import so.laodao.snd.api.ApiClient;
import so.laodao.snd.resume.UploadTask;
import so.laodao.snd.util.LogUtil;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.widget.NoScrollGridView;

public class ComWelPhotoActivity extends AppCompatActivity implements CompanyWelPhotosAdapter.WelPhotosListener {
    /**
     * These request codes are matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_WRITE_STORAGE = 3301;
    private static final int REQUEST_CAMERA = 3302;
    CompanyWelPhotosAdapter adapter;
    @Bind(R.id.comwelPhoto)
    NoScrollGridView comwelPhoto;
    List<DownloadTask> welPhotos;
    DownloadTask emptyPhoto;
    CompanyWelfareAdapter welfareAdapter;
    List<ComWelfareName> welfares;
    @Bind(R.id.comwelScrol)
    NoScrollGridView comwelScrol;
    int comId;
    List<ComWelfareName> allWelfares;
    CompanyWelfare companyWelfare;
    String userKey;
    /**
     * Server id of the stored record, or 0 when nothing was stored; it drives the tick marks and
     * goes with the upload.
     */
    int savedCompanyId;
    boolean hasUploaded = false;
    int uploadedCount = 0;
    @Bind(R.id.title_back)
    LinearLayout titleBack;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    String welimgPaths = "";
    /**
     * Names from the stored record, compared with the server's names to restore tick marks.
     */
    String[] welnames = null;
    String[] welimgs = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_certificate_photo);
        ButterKnife.bind(this);
        tvTitleCenter.setText("福利待遇");
        tvRead.setText("保存");

        welnames = new String[0];
        welimgs = new String[0];
        // Company id from preferences, -1 when missing; it keys both the stored record and the
        // welfare rows.
        comId = PrefUtil.getIntPref(this, "Com_ID", -1);
        userKey = PrefUtil.getStringPref(getApplicationContext(), "key", "");
        welPhotos = new ArrayList<>();
        emptyPhoto = new DownloadTask();
        emptyPhoto.setProgress(-1);
        adapter = new CompanyWelPhotosAdapter(this, this);
        adapter.setEdit(true);
        welfareAdapter = new CompanyWelfareAdapter(this);
        welfares = new ArrayList<>();

        companyWelfare = CompanyWelfare.getRandom(comId);
        if (companyWelfare == null) {
            companyWelfare = new CompanyWelfare();
            // 0 marks that no welfare record exists yet.
            savedCompanyId = 0;
        } else {
            savedCompanyId = companyWelfare.getCom_ID();
            String welname = companyWelfare.getWelname();
            if (NullCheckUtils.checkNullPoint(welname)) {
                welnames = welname.split(",");
                // Read only when names exist; for example "a,,b" splits into three pieces and the
                // empty one is skipped below.
                welimgs = companyWelfare.getWelimg().split(",");
                for (String imgs : welimgs) {
                    DownloadTask downloadTask = new DownloadTask();
                    if (NullCheckUtils.checkNullPoint(imgs)) {
                        downloadTask.setNetPath(imgs);
                        welPhotos.add(downloadTask);
                    }
                }
            }
        }
        adapter.setMdata(welPhotos);
        comwelPhoto.setAdapter(adapter);
        // The welfare list loads asynchronously after the photo grid is set up.
        saveWel();
    }

    public void saveWel() {
        // Cleared first so a repeated call does not duplicate rows in the grid.
        welfares.clear();
        new ComWelfare(this, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("code");
                    // Any code other than 200 leaves the welfare grid unset.
                    if (code == 200) {
                        JSONArray jsonArray = object.getJSONArray("datas");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object1 = (JSONObject) jsonArray.get(i);
                            // Looks up the cached row for this welfare id; null means it is new to
                            // storage.
                            ComWelfareName cNameSQL = ComWelfareName.getRandom(object1.getInt("WID"));
                            String welname = object1.getString("Wname");
                            if (cNameSQL == null) {
                                LogUtil.e("eeeeeettt", "cNameSQL = null" + "wid = " + object1.getInt("WID") + "wname = " + welname);
                                cNameSQL = new ComWelfareName();
                                // This holds only when a stored record was loaded, since
                                // savedCompanyId was copied from it and is non-zero.
                                if (savedCompanyId == companyWelfare.getCom_ID() && savedCompanyId != 0) {
                                    // Mismatches set false until the first match sets true and
                                    // stops, so the row ends up ticked if any stored name matches.
                                    // For names ["A","B"] and server name "B", it goes false, then
                                    // true. With an empty array nothing is set.
                                    for (String names : welnames) {
                                        if (names.equals(welname)) {
                                            cNameSQL.setChecked(true);
                                            break;
                                        } else {
                                            cNameSQL.setChecked(false);
                                            continue;
                                        }
                                    }
                                }
                            } else {
                                if (savedCompanyId == companyWelfare.getCom_ID() && savedCompanyId != 0) {
                                    for (String names : welnames) {
                                        if (names.equals(welname)) {
                                            cNameSQL.setChecked(true);
                                            break;
                                        } else {
                                            cNameSQL.setChecked(false);
                                            continue;
                                        }
                                    }
                                } else if (savedCompanyId == 0) {
                                    cNameSQL.setChecked(false);
                                }

                            }
                            // Company, id and name are rewritten and the row saved, so onClick's
                            // getAll(comId) finds every listed welfare.
                            cNameSQL.setCid(comId);
                            cNameSQL.setName_id(object1.getInt("WID"));
                            cNameSQL.setWelName(welname);
                            cNameSQL.save();
                            welfares.add(cNameSQL);
                        }
                        // The adapter is set once, after all rows are built.
                        welfareAdapter.setmData(welfares);
                        comwelScrol.setAdapter(welfareAdapter);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError e) {

            }
        }).getComwelData();
    }

    @OnClick({R.id.title_back, R.id.tv_read})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_read:
                // Ticks are read from storage rather than from the grid, so only state saved on
                // the rows counts.
                allWelfares = ComWelfareName.getAll(comId);
                String welnamePF = "";
                for (int i = 0; i < allWelfares.size(); i++) {
                    ComWelfareName welfareName = allWelfares.get(i);
                    if (welfareName.isChecked()) {
                        // Ticked names are joined with a trailing comma, e.g. "Meals,Housing,".
                        welnamePF = welnamePF + welfareName.getWelName() + ",";
                    }
                }
                // At least one welfare type must be ticked.
                if (!NullCheckUtils.checkNullPoint(welnamePF)) {
                    ToastUtil.show(ComWelPhotoActivity.this, "请选择福利类型", Toast.LENGTH_SHORT);
                    return;
                }
                welPhotos = adapter.getMdata();
                welimgPaths = "";
                for (int i = 0; i < welPhotos.size(); i++) {
                    // A photo without a usable net path (null, empty or "failed") means its upload
                    // is unfinished or failed, and the save stops.
                    if (welPhotos.get(i).getNetPath() == null || welPhotos.get(i).getNetPath().equals("failed") || welPhotos.get(i).getNetPath().isEmpty()) {
                        Toast.makeText(this, "有图片正在上传中，请稍后~", Toast.LENGTH_SHORT).show();
                        welimgPaths = "";
                        return;
                    } else {
                        welimgPaths += welPhotos.get(i).getNetPath() + ",";
                    }
                }
                // Photos are optional here; with none, an empty image string is saved.
                if (NullCheckUtils.checkNullPoint(welimgPaths)) {
                    companyWelfare.setWelimg(welimgPaths.substring(0, welimgPaths.length() - 1));
                } else {
                    companyWelfare.setWelimg("");
                }
                // Strips the trailing comma, e.g. "Meals,Housing," becomes "Meals,Housing".
                companyWelfare.setWelname(welnamePF.substring(0, welnamePF.length() - 1));
                companyWelfare.setWel_ID(comId);
                // Clicks stay blocked until the request answers, preventing duplicate saves.
                tvRead.setClickable(false);
                new ApiClient(ComWelPhotoActivity.this, new VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        // Re-enabled on every server answer, whether or not the code is 200.
                        tvRead.setClickable(true);
                        try {
                            JSONObject object = new JSONObject(result);
                            int code = object.getInt("code");
                            if (code == 200) {
                                // The server's CWID is stored as the record's id, and the local
                                // save happens only after the server accepts.
                                int cid = object.getInt("CWID");
                                companyWelfare.setCom_ID(cid);
                                companyWelfare.save();
                                EventBus.getDefault().post(companyWelfare);
                                ToastUtil.show(ComWelPhotoActivity.this, "保存成功", Toast.LENGTH_SHORT);
                                finish();
                            } else {
                                ToastUtil.show(ComWelPhotoActivity.this, "保存失败 请重新保存", Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(VolleyError e) {
                        tvRead.setClickable(true);
                    }
                }).uploadwel(userKey, comId, savedCompanyId, companyWelfare);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 303) {
            if (data != null) {
                // Local paths of the picked photos.
                ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                List<DownloadTask> downloadTasks = new LinkedList<>();
                for (int i = 0; i < photos.size(); i++) {
                    final DownloadTask photo = new DownloadTask();
                    photo.setLocalPath(photos.get(i));
                    downloadTasks.add(photo);
                    // Upload starts immediately; save later checks each task's net path to see
                    // whether it finished.
                    new UploadTask(ComWelPhotoActivity.this, photo, new UploadTask.UploadCallback() {
                        @Override
                        public void onProgress(double progress) {

                        }

                        @Override
                        public void onSucess(DownloadTask task) {
                            // Counts successful uploads.
                            uploadedCount++;
                            hasUploaded = true;
                        }

                        @Override
                        public void onFailed(DownloadTask task) {

                        }
                    }).upload();
                }
                // Added to the grid before uploads finish, so save can see them as pending.
                adapter.addMdata(downloadTasks);
                adapter.notifyDataSetChanged();

            }
        }
    }

    @Override
    public void onWelPhotoDeleteClick(int position) {
        // Removes from the adapter's list, the list that save reads.
        adapter.getMdata().remove(position);
    }

    @Override
    public void onWelPhotoClick(int position, int type) {
        // Type -1 marks the add cell.
        if (type == -1) {
            int hasWriteContactsPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
                // Without storage access, the picker opens from onRequestPermissionsResult once it
                // is granted.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_WRITE_STORAGE);
            } else {
                PhotoPicker.builder()
                        .setPhotoCount(8 - adapter.getMdata().size())
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(ComWelPhotoActivity.this, 303);
            }

            // Camera access is checked after the storage branch, whether or not the picker has
            // opened.
            int hasCameraPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                        REQUEST_CAMERA);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A request made while another is showing comes back cancelled, with empty arrays.
        if (permissions.length == 0) {
            return;
        }
        // Only the first entry is checked, because each request asks for a single permission.
        if (requestCode == REQUEST_WRITE_STORAGE && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Same picker settings as in onWelPhotoClick.
            PhotoPicker.builder()
                    .setPhotoCount(8 - adapter.getMdata().size())
                    .setShowCamera(true)
                    .setShowGif(true)
                    .setPreviewEnabled(false)
                    .start(ComWelPhotoActivity.this, 303);
        }
        // Refusing camera permission only leaves the camera unavailable; the screen stays open.
        if (requestCode == REQUEST_CAMERA && !(permissions[0].equals(Manifest.permission.CAMERA) && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            // Only a message is shown; the screen stays open.
            Toast.makeText(this, "未获得相机权限，无法拍照", Toast.LENGTH_SHORT).show();
        }
    }
}
