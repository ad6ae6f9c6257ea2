/*
 * Lets the user edit a company's photo gallery. It loads the cached CompanyPower record for the
 * "cid" extra, turns its comma-separated photo URLs into DownloadTask items in a grid, and sends
 * the joined list to the server on save. Adding photos goes through permission checks, PhotoPicker
 * (request code 303) and onActivityResult, which wraps each picked file in a DownloadTask and
 * starts an UploadTask for it. The adapter's list is the shared state: picking and deleting change
 * it, and the save handler reads it back and refuses to save while any item lacks a usable net
 * path.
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

import org.json.JSONObject;

import so.laodao.snd.R;
import so.laodao.snd.adapter.CompanyStrengthAdapter;
import api.CompanyApi2;
import callback.VolleyCallback;
import so.laodao.snd.model.CompanyPower;
import so.laodao.snd.model.DownloadTask;
import so.laodao.snd.resume.UploadTask;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.widget.NoScrollGridView;

public class ComPowActivity extends AppCompatActivity implements CompanyStrengthAdapter.CompanyStrengthListener {

    @Bind(R.id.title_back)
    LinearLayout titleBack;
    @Bind(R.id.tvBack)
    TextView tvBack;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.cerPhoto)
    NoScrollGridView cerPhoto;


    /**
     * Request codes for the permission dialogs; onRequestPermissionsResult tells the two answers
     * apart by these values.
     */
    private final static int REQUEST_WRITE_STORAGE = 3301;
    private final static  int REQUEST_CAMERA=3302;

    CompanyStrengthAdapter adapter;
    List<DownloadTask> photos;
    DownloadTask photo;
    int companyId;
    String userToken;
    String[] photoUrls = null;
    /**
     * Comma-joined net paths built at save time and sent to the server; it is reset before each
     * build.
     */
    String photoStr = "";
    CompanyPower company;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar supportActionBar = this.getSupportActionBar();
        supportActionBar.setDisplayShowCustomEnabled(true);
        supportActionBar.setDisplayShowHomeEnabled(false);
        supportActionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_com_pow);
        ButterKnife.bind(this);
        tvRead.setText("保存");
        tvRead.setVisibility(View.GONE);
        tvTitleCenter.setText("企业实力");
        userToken = PrefUtil.getStringPref(getApplicationContext(), "key", "");
        // A missing "cid" gives 0, which is then used both for the cache lookup and as the saved
        // company id.
        companyId = getIntent().getIntExtra("cid", 0);
        photos = new ArrayList<>();
        photo = new DownloadTask();
        photo.setProgress(-1);
        adapter = new CompanyStrengthAdapter(this, this);
        adapter.setEdit(true);
        photoUrls = new String[0];
        // getRandom(companyId) returns the cached record or null. On null, a fresh record carrying
        // only the id is made and the grid starts empty.
        company = CompanyPower.getRandom(companyId);
        if (company == null) {
            company = new CompanyPower();
            company.setCom_ID(companyId);
        } else {
            if (NullCheckUtils.checkNullPoint(company.getCom_photo())) {
                // For example, "u1,u2" yields two tasks whose net paths are already set, so they
                // pass the save check without being uploaded again.
                photoUrls = company.getCom_photo().split(",");
                for (String url : photoUrls)
                {
                    DownloadTask task = new DownloadTask();
                    task.setNetPath(url);
                    photos.add(task);
                }
            }

        }

        adapter.setMdata(photos);
        cerPhoto.setAdapter(adapter);


    }


    @OnClick({R.id.tv_save, R.id.tv_read, R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_save:
            case R.id.tv_read:
                // Re-reads the adapter's list so that both picked and deleted photos are counted.
                photos = adapter.getMdata();
                photoStr = "";

                for (int i = 0; i < photos.size(); i++) {
                    // An item with a null, empty or "failed" net path aborts the whole save with a
                    // toast; nothing is stored or sent.
                    if (photos.get(i).getNetPath() == null || "failed".equals(photos.get(i).getNetPath()) || photos.get(i).getNetPath().isEmpty()) {
                        Toast.makeText(this, "有图片正在上传中，请稍后~", Toast.LENGTH_SHORT).show();
                        photoStr = "";
                        return;
                    } else {
                        photoStr += photos.get(i).getNetPath() + ",";
                    }
                }
                // photoStr can only be empty here when the list is empty, because every kept item
                // adds at least a comma.
                if (!NullCheckUtils.checkNullPoint(photoStr)) {
                    ToastUtil.show(this, "请添加企业简介图片", Toast.LENGTH_SHORT);
                    return;
                }
                // Drops the trailing comma: the paths "a" and "b" build "a,b," and become "a,b".
                photoStr = photoStr.substring(0, photoStr.length() - 1);
                company.setCom_ID(companyId);
                company.setCom_photo(photoStr);
                // The local record is saved before the request goes out, so the cache holds the
                // new list whatever the server answers.
                company.save();
                new CompanyApi2(this, new VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // Only code 200 posts the updated company on EventBus and closes the
                            // screen. Any other code leaves the screen open with no message, while
                            // an unparsable response shows the failure toast.
                            if (jsonObject.getInt("code") == 200) {
                                ToastUtil.show(ComPowActivity.this, "保存成功", Toast.LENGTH_SHORT);

                                EventBus.getDefault().post(company);
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.show(ComPowActivity.this, "保存失败 请重新保存", Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        ToastUtil.show(ComPowActivity.this, "保存失败 请重新保存", Toast.LENGTH_SHORT);
                    }
                }).uploadcomDes(userToken, companyId, photoStr);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 303 matches the request code given to PhotoPicker.start; results with any other code, or
        // without data, are ignored.
        if (resultCode == RESULT_OK && requestCode == 303 && data != null) {

            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            List<DownloadTask> mPhotos = new LinkedList<>();
            for (int i = 0; i < photos.size(); i++) {

                DownloadTask photo = new DownloadTask();
                // New tasks carry only a local path and no net path, so the save handler rejects
                // them until a net path is set on them.
                photo.setLocalPath(photos.get(i));


                mPhotos.add(photo);

                UploadTask upload = new UploadTask(ComPowActivity.this, photo, new UploadTask.UploadCallback() {
                    @Override
                    public void onProgress(double progress) {

                    }

                    @Override
                    public void onSucess(DownloadTask photo) {

                    }

                    @Override
                    public void onFailed(DownloadTask photo) {

                    }
                });
                // One UploadTask is started for each picked file, all before the grid is
                // refreshed; the callbacks do nothing here.
                upload.upload();
            }
            adapter.addMdata(mPhotos);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onDeleteClick(int pos) {
        // Removes the item by position from the adapter's list, which is the same list the save
        // handler reads.
        adapter.getMdata().remove(pos);
    }

    @Override
    public void onCompanyStrengthClick(int position, int type) {
        // Only type -1 is handled. If storage permission is granted, the picker opens at once;
        // otherwise it opens from onRequestPermissionsResult when the grant arrives. The camera
        // check runs afterwards in either case.
        if (type == -1) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_STORAGE);
            } else
            {
                // Caps the selection so the grid holds at most eight photos: with 3 photos already
                // present, up to 5 more may be picked.
                PhotoPicker
                        .builder()
                        .setPhotoCount(8-adapter.getMdata().size())
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(this, 303);
            }

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A request made while another is showing comes back cancelled, with empty arrays.
        if (permissions.length == 0) {
            return;
        }
        if (requestCode == REQUEST_WRITE_STORAGE && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Opens the same picker as onCompanyStrengthClick, with the cap computed from the list
            // size at this moment.
            PhotoPicker
                    .builder()
                    .setPhotoCount(8-adapter.getMdata().size())
                    .setShowCamera(true)
                    .setShowGif(true)
                    .setPreviewEnabled(false)
                    .start(this, 303);
        }
        // A camera grant needs no further action here.
        if (requestCode == REQUEST_CAMERA && permissions[0].equals(Manifest.permission.CAMERA) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

        } else if (requestCode == REQUEST_CAMERA) {
            // Refusing camera permission only leaves the camera unavailable; the screen stays open.
            Toast.makeText(this, "未获得相机权限，无法拍照", Toast.LENGTH_SHORT).show();
        }
    }
}
