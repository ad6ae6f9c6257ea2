/*
 * Lets a user gather certificate images, capped at eight by the picker count, upload them, and
 * save their comma-joined network paths to a server record. On create it sets up the custom title
 * bar and the adapter, reads the user id from preferences, and fills the grid from a locally
 * stored ResumeCertificate. Each photo the picker returns becomes a DownloadTask whose upload
 * starts at once. Saving joins the tasks' net paths and sends an add or update through
 * SkillCertApi. On success it stores the returned id locally, posts the record on EventBus and
 * closes.
 */
package so.laodao.snd.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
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

import org.json.JSONObject;

import so.laodao.snd.R;
import api.SkillCertApi;
import so.laodao.snd.adapter.CertificationAdapter;
import callback.VolleyCallback;
import so.laodao.snd.model.DownloadTask;
import so.laodao.snd.model.ResumeCertificate;
import so.laodao.snd.resume.UploadTask;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.widget.NoScrollGridView;

public class QualificationCertificateAddActivity extends AppCompatActivity implements CertificationAdapter.CertificationListener {
    /**
     * Filled from the "User_ID" preference in initAdapter, defaulting to 0; loadCertificates and
     * the save request both read it, so initAdapter has to run first.
     */
    int userId;
    //相册读写权限
    private static final int writeStoragePermissionCode = 3301;
    //相机权限
    private static final int cameraPermissionCode = 3302;

    /**
     * The record being edited. A Resum_ID of 0 makes submitCertificates send "add"; any other
     * value sends "upd".
     */
    ResumeCertificate resume;

    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.certificationgridview)
    NoScrollGridView certificationgridview;

    /**
     * Its list holds every entry in the grid and is the list the save loop walks.
     */
    CertificationAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);// 设置自定义的titleBar可用
        actionBar.setDisplayShowHomeEnabled(false);// 去掉系统自带的返回键
        actionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_qualification_certificate_add);
        // Binding comes after both the custom title view and the content layout are set, because
        // each required lookup fails when its id is not found.
        ButterKnife.bind(this);
        initViews();
        initAdapter();
        // Needs the adapter and userId from initAdapter, which is why it runs last.
        loadCertificates();
    }

    private void loadCertificates() {


        certificationgridview.setAdapter(adapter);
        // When no stored record exists for the user, a fresh one tagged with userId is made so
        // saving always has a record to fill.
        resume = ResumeCertificate.getRandomByuid(userId);
        if(resume == null) {
            resume = new ResumeCertificate();
            resume.setUseer_ID(userId);
        }else{
            List<DownloadTask> list = new ArrayList<>();
            String skillimg = resume.getSkillimg();
            if(NullCheckUtils.checkNullPoint(skillimg)){
                // For example, "a.jpg,b.jpg" gives two tasks with those net paths; since their net
                // path is already set, the save loop accepts them without an upload.
                String[] strings = skillimg.split(",");
                for(String path:strings){
                    DownloadTask task = new DownloadTask();
                    task.setNetPath(path);
                    list.add(task);
                }
                adapter.setMdata(list);
                adapter.notifyDataSetChanged();
            }

        }
    }


    private void initViews() {
        tvRead.setText("保存");
        tvRead.setVisibility(View.GONE);
        tvTitleCenter.setText("资质证书");
    }

    private void initAdapter() {
        adapter = new CertificationAdapter(this, this);
        adapter.setEdit(true);
        userId = PrefUtil.getIntPref(this.getApplicationContext(), "User_ID", 0);

    }

    @Override
    public void onDeleteClick(int pos) {
        // Removes the entry straight from the adapter's list, so a later save leaves it out.
        adapter.getMdata().remove(pos);
    }

    @Override
    public void onCertificationClick(int pos, int viewType) {

        // Only view type -1 opens the picker; other cell types do nothing here.
        if (viewType == -1) {
            // A click at index 8 or higher is ignored, in line with the picker allowing 8 minus
            // the current count.
            if (pos >= 8)
                return;

            if (ActivityCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        writeStoragePermissionCode);
            } else {
                // With three images already in the grid, the picker lets the user choose up to
                // five more.
                PhotoPicker.builder()
                        .setPhotoCount(8- adapter.getMdata().size())
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(this, 303);
            }

            // The camera permission is checked on its own, after the storage branch, so both
            // prompts can appear for one click.
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},cameraPermissionCode);
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,@NonNull String permissions[],@NonNull int[] grantResults){
        if(requestCode == writeStoragePermissionCode){
            // Only the first entry is examined, which matches the single-permission requests made
            // above. A cancelled request comes back with empty arrays and is passed over.
            if(grantResults.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)&&grantResults[0]==PackageManager.PERMISSION_GRANTED){
                // Same picker settings as in onCertificationClick, and the same request code 303
                // that onActivityResult matches.
                PhotoPicker.builder()
                        .setPhotoCount(8- adapter.getMdata().size())
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(this, 303);
            }
        }

        if(requestCode == cameraPermissionCode){
            // An empty result counts here the same as a grant, and nothing is shown.
            if(grantResults.length == 0 || permissions[0].equals(Manifest.permission.CAMERA)&&grantResults[0]==PackageManager.PERMISSION_GRANTED){

            }else{
                // Refusing the camera only leaves the camera unavailable; the screen stays open.
                Toast.makeText(this, "未获得相机权限，无法拍照", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick({R.id.title_back, R.id.tv_read, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_read:
            case R.id.tv_save:
                List<DownloadTask> list = adapter.getMdata();
                StringBuilder builder = new StringBuilder();
                for(int i=0;i<list.size();i++){
                    //网络地址为空，则图片正在上传中
                    if(!(list.get(i).getNetPath()==null||"failed".equals(list.get(i).getNetPath())||list.get(i).getNetPath().isEmpty())){
                        builder.append(list.get(i).getNetPath()).append(",");
                    }else {
                        Toast.makeText(this,"有图片正在上传中，请稍后~",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                String skill = builder.toString();
                if(NullCheckUtils.checkNullPoint(skill)){
                    // Drops the trailing comma, e.g. "a.jpg,b.jpg," becomes "a.jpg,b.jpg".
                    skill= skill.substring(0,skill.length()-1);
                }else{
                    // When the joined string fails the check, the user is asked to add a
                    // certificate and no request is sent.
                    ToastUtil.show(this,"请添加资质证书",Toast.LENGTH_SHORT);
                    return;
                }
                // The user id is set again before saving, because a record loaded from storage may
                // carry an older value.
                resume.setUseer_ID(userId);
                resume.setSkillimg(skill);
                // The save buttons are disabled until the request returns, which blocks a
                // duplicate submit. Both callbacks turn them back on.
                tvRead.setEnabled(false);
                tvRead.setClickable(false);
                tvSave.setEnabled(false);
                submitCertificates(skill);
                break;
        }
    }
    //网络请求保存
    private void submitCertificates(String skillimg){
        String inspv = "";
        // The choice between add and update rests only on whether the record already has a server
        // id.
        if(resume.getResum_ID()==0){
            inspv="add";
        }else{
            inspv="upd";
        }
        // Session key from preferences; it is empty when none has been stored.
        String key = PrefUtil.getStringPref(getApplicationContext(), "key", "");
        SkillCertApi skillCertApi = new SkillCertApi(this, new VolleyCallback() {
            @Override
            public void onSuccess(String response) {
                tvRead.setEnabled(true);
                tvRead.setClickable(true);
                tvSave.setEnabled(true);
                try{
                    JSONObject rst = new JSONObject(response);
                    // Only code 200 counts as success. The server's SCID becomes the record id, so
                    // a later save from this record sends "upd".
                    if(rst.getInt("code") == 200){
                        int resumkid = rst.getInt("SCID");
                        resume.setResum_ID(resumkid);
                        resume.save();
                        // The saved record is posted on EventBus so that subscribers can pick up
                        // the new images.
                        EventBus.getDefault().post(resume);
                        ToastUtil.show(QualificationCertificateAddActivity.this, "保存成功", Toast.LENGTH_SHORT);
                        finish();
                    }else {

                        ToastUtil.show(QualificationCertificateAddActivity.this, "保存失败 请重新保存", Toast.LENGTH_SHORT);
                    }

                }catch (Exception e){
                    // A malformed response is only logged. The buttons are already enabled again,
                    // so the user can retry.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError e) {
                // A network failure only turns the buttons back on and shows no message.
                tvRead.setEnabled(true);
                tvRead.setClickable(true);
                tvSave.setEnabled(true);

            }
        });

        // Only the image list is sent for the record's content; the other two content arguments
        // are null.
        skillCertApi.editSkillCert(key, inspv, resume.getResum_ID(), userId,  null, skillimg, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the picker's 303 request when it returns OK with data. A cancelled pick
        // leaves the grid unchanged.
        if ((requestCode == 303) && (resultCode == RESULT_OK) && (data != null)) {
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            List<DownloadTask> list = new LinkedList<>();
            for(int i=0;i<photos.size();i++){
                DownloadTask task = new DownloadTask();
                task.setLocalPath(photos.get(i));
                list.add(task);
                UploadTask uploadTask = new UploadTask(this, task, new UploadTask.UploadCallback() {
                    @Override
                    public void onSucess(DownloadTask task) {

                    }

                    @Override
                    public void onFailed(DownloadTask task) {

                    }

                    @Override
                    public void onProgress(double progress) {

                    }
                });
                // Each upload starts before its task reaches the adapter, and saving is refused
                // until the task has a net path.
                uploadTask.upload();
            }
            // New entries are added after the existing ones, so images already loaded or picked
            // stay in the grid.
            adapter.addMdata(list);
            adapter.notifyDataSetChanged();
        }
    }
}
