/*
 * Adds or edits one company welfare entry: its name from a fixed picker, its text, and an optional
 * cropped photo. The photo is picked, cropped, then uploaded to OSS on a background thread, which
 * records its URL in welPhoto. Saving sends the entry to the server, and only on code 200 saves it
 * locally and posts it on EventBus for the list screen. In edit mode, a delete button removes the
 * entry on the server and then locally. The uploading flag links the two paths: saving is refused
 * while an upload is still running.
 */
package so.laodao.snd.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.activeandroid.query.Delete;
import com.android.volley.VolleyError;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.utils.PhotoPickerIntent;

import org.json.JSONObject;

import so.laodao.snd.R;
import so.laodao.snd.data.CompWel;
import callback.UploadListener;
import callback.VolleyCallback;
import so.laodao.snd.net.NetRequestUtil;
import so.laodao.snd.api.OssUploader;
import so.laodao.snd.util.PhotoUtil;
import so.laodao.snd.util.ViewWidthAdjuster;
import so.laodao.snd.util.InputMethodHelper;
import so.laodao.snd.util.LogUtil;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;

public class ComWelActivity extends AppCompatActivity {


    /**
     * Set to 1 when the photo picker is opened.
     */
    int img_Tag = 0;

    @Bind(R.id.title_back)
    LinearLayout titleBack;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.tvWel)
    TextView tvWel;
    @Bind(R.id.evWelComment)
    EditText evWelComment;
    @Bind(R.id.imgAddWel)
    SimpleDraweeView imgAddWel;
    @Bind(R.id.btnDel)
    Button btnDel;

    String welComment;

    String welName;
    String isfirst;
    /**
     * Written from the upload callback and read on the UI thread when saving, so it is volatile;
     * it stays null until an upload succeeds or an edited entry supplies a stored URL.
     */
    volatile String welPhoto;
    /**
     * True from the moment uploadHeader is called until OSS reports success or failure; the save
     * branch checks it.
     */
    volatile boolean uploading = false;

    @Bind(R.id.img_edit_1)
    ImageView img_edit_1;

    /**
     * Raw Wel_ID extra, -1 when absent; copied into wel_id only when it is not -1.
     */
    int Tag;
    /**
     * Id sent to the server on save: 0 for a new entry, or the existing entry's id when editing.
     */
    int wel_id;
    int Com_id;
    CompWel compWel;
    String key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_com_wel);
        ButterKnife.bind(this);
        // Session key and company id come from preferences; the defaults are an empty key and a
        // company id of -1 when nothing is stored.
        key = PrefUtil.getStringPref(getApplicationContext(), "key", "");
        Com_id = PrefUtil.getIntPref(this, "Com_ID", -1);
        Intent it = getIntent();
        String wel_Tag = it.getStringExtra("Type");

        Tag = it.getIntExtra("Wel_ID", -1);
        isfirst = it.getStringExtra("isFirst");

        // Type "add" starts a blank CompWel with id 0. Any other Type with Wel_ID 5 sets wel_id to
        // 5 and loads entry 5. Any other Type without Wel_ID leaves wel_id 0 and compWel null; the
        // save branch then creates the object.
        if ("add".equals(wel_Tag)) {
            wel_id = 0;
            compWel = new CompWel();
        } else {
            if (Tag != -1) {
                wel_id = Tag;
                LogUtil.e("xyc Tag==  " + Tag);
                editWel(Tag);
            }
        }
        tvTitleCenter.setText("添加公司的福利待遇");
        tvRead.setText("保存");

    }

    private void editWel(int welID) {

        // Loads the stored entry through CompWel.getRandom with wel_id, which onCreate has just
        // set equal to welID.
        compWel = CompWel.getRandom(wel_id);
        // The delete button and edit icon are shown before the null check, so they appear even
        // when no stored entry is found.
        btnDel.setVisibility(View.VISIBLE);
        img_edit_1.setImageResource(R.mipmap.icon_edit);
        if (compWel != null) {
            welName = compWel.getWelname();
            tvWel.setText(welName);
            welComment = compWel.getWelcontent();
            evWelComment.setText(welComment);
            welPhoto = compWel.getWelimg();
            ViewWidthAdjuster imgSetWidth = new ViewWidthAdjuster(imgAddWel, getApplicationContext());
            imgSetWidth.setImgWidth(ViewWidthAdjuster.LayoutType.LINEARLAYOUTS);
            // When the photo check passes, the stored URL is loaded with Glide; otherwise the
            // add-photo placeholder is shown as the background.
            if (NullCheckUtils.checkNullPoint(welPhoto)) {
                Glide.with(ComWelActivity.this).load(welPhoto).into(imgAddWel);
            } else {
                imgAddWel.setBackgroundResource(R.mipmap.img_comaddpho);
            }
        }
        btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Deletes on the server first; the local row is removed only after code 200, so a
                // failed request leaves local and server data matching.
                new NetRequestUtil(ComWelActivity.this, new VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {


                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int code = jsonObject.getInt("code");
                            if (code == 200) {
                                LogUtil.e("xyc   welID == " + welID);
                                // Removes the local row by its Wel_ID column, then posts the entry
                                // so ComWelAddActivity can refresh before this screen closes.
                                new Delete().from(CompWel.class).where("Wel_ID = ?", welID).execute();
                                EventBus.getDefault().post(compWel);
                                finish();
                            } else if (code == -1) {
                                ToastUtil.show(ComWelActivity.this, jsonObject.getString("messge"), Toast.LENGTH_SHORT);
                            } else if (code == -100) {
                                ToastUtil.show(ComWelActivity.this, "请登录 ", Toast.LENGTH_SHORT);
                            }

                        } catch (Exception e) {
                            ToastUtil.show(ComWelActivity.this, "删除失败", Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {

                    }
                }).deletewel(key, Com_id, welID);
            }
        });
    }

    @OnClick({R.id.title_back, R.id.tv_read, R.id.tvWel,
            R.id.imgAddWel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_read:
                //获取福利名称
                welName = tvWel.getText().toString();
                // Checks run in order (name, then text, then upload state), so the first failing
                // one produces the only toast.
                if (welName.isEmpty()) {
                    ToastUtil.show(this, "请选择福利待遇", Toast.LENGTH_SHORT);
                    return;
                }
                //获取福利要求
                welComment = evWelComment.getText().toString().trim();
                if (welComment.isEmpty() || "".equals(welComment)) {
                    ToastUtil.show(this, "请输入" + welName + "的内容", Toast.LENGTH_SHORT);
                    return;
                }
                // Refusing to save here keeps a half-finished upload from leaving the old or a
                // null photo URL in the saved entry.
                if (uploading) {
                    ToastUtil.show(this, "有图片正在上传中,请稍候", Toast.LENGTH_SHORT);
                    return;
                }
                //设置值
                if (compWel == null) {
                    compWel = new CompWel();
                }
                compWel.setCom_ID(Com_id);

                compWel.setWelcontent(welComment);
                // Saving waits until a running photo upload has finished.
                compWel.setWelimg(welPhoto);
                compWel.setWelname(welName);
                // The save text is disabled so one tap sends one request; both callbacks below
                // enable it again whatever the outcome.
                tvRead.setEnabled(false);
                tvRead.setClickable(false);

                //上传网络
                new NetRequestUtil(ComWelActivity.this, new VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        // Re-enabled before the reply is parsed, so codes -1 and -100 and parse
                        // errors all leave the user free to retry.
                        tvRead.setEnabled(true);
                        tvRead.setClickable(true);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int code = jsonObject.getInt("code");
                            LogUtil.e("xyc  code" + code);
                            // CWID is read and saved locally only after the server reports 200.
                            if (code == 200) {
                                int wel_ID = jsonObject.getInt("CWID");
                                LogUtil.e("xyc  wel_id" + wel_ID);
                                compWel.setWel_ID(wel_ID);
                                compWel.save();
                                LogUtil.e("xyc   comwel" + compWel.toString());

                                // Only the value "true" opens the list screen after saving;
                                // ComWelAddActivity passes "two", so opening from it just finishes
                                // back.
                                if ("true".equals(isfirst)) {
                                    Intent it = new Intent();
                                    it.setClass(ComWelActivity.this, ComWelAddActivity.class);
                                    startActivity(it);
                                }
                                // Posting after save lets the registered ComWelAddActivity refresh
                                // on the main thread.
                                EventBus.getDefault().post(compWel);
                                finish();
                            } else if (code == -1) {
                                ToastUtil.show(ComWelActivity.this, jsonObject.getString("messge"), Toast.LENGTH_SHORT);
                            } else if (code == -100) {
                                ToastUtil.show(ComWelActivity.this, "请登录", Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            ToastUtil.show(ComWelActivity.this, "请再次保存", Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {

                        ToastUtil.show(ComWelActivity.this, "请检查您的网络是否连接", Toast.LENGTH_SHORT);

                        tvRead.setEnabled(true);
                        tvRead.setClickable(true);
                    }
                }).uploadwel(key, Com_id, wel_id, compWel);

                break;

            case R.id.tvWel:
                // Hides the soft keyboard first so the picker is not drawn beneath it.
                InputMethodHelper.getInstance(this);
                InputMethodHelper.hide(getWindow().getDecorView());
                final ArrayList<String> str_monty = new ArrayList<String>();
                str_monty.add("餐饮福利");
                str_monty.add("住房福利");
                str_monty.add("交通福利");
                str_monty.add("带薪休假");
                str_monty.add("节日福利");
                str_monty.add("生日福利");
                str_monty.add("员工大事福利");
                str_monty.add("健康体检");

                OptionsPickerView optionsPickerView1 = new OptionsPickerView(this);
                optionsPickerView1.setPicker(str_monty);//一级选择器

                optionsPickerView1.setCyclic(false);
                optionsPickerView1.setSelectOptions(0);
                // options1 indexes str_monty; picking index 3 writes the fourth entry into tvWel,
                // which is later read back as welName.
                optionsPickerView1.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        String sex_selected = str_monty.get(options1);
                        tvWel.setText(sex_selected);
                    }
                });
                optionsPickerView1.show();
                break;

            case R.id.imgAddWel:
                PhotoPickerIntent intent = new PhotoPickerIntent(this);
                // Only one photo can be picked, so onActivityResult reads just the first path.
                intent.setPhotoCount(1);
                intent.setShowCamera(true);
                intent.setShowGif(true);
                // Request code 303 marks the picker result; 304 marks the crop result.
                startActivityForResult(intent, 303);
                img_Tag = 1;
                break;

        }
    }

    /**
     * 裁剪
     */
    private void cutHeader(String photoPath) {
        // The cropped file's target path is built here from the external storage root and a name
        // from PhotoUtil; the crop screen returns it as saveImgPath.
        String imagePath = Environment.getExternalStorageDirectory().getPath()
                + File.separator + PhotoUtil.getPhotoFileName();
        Intent intent = new Intent();
        intent.setClass(this, CropViewActivity.class);
        intent.putExtra("cutphotopath", photoPath);
        intent.putExtra("saveImgPath", imagePath);
        intent.putExtra("cuttype", "1:2");
        startActivityForResult(intent, 304);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 303) {
            if (data != null) {
                ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                // The picked photo is not used directly; it is first sent to the crop screen.
                cutHeader(photos.get(0));
            }
        } else if (resultCode == RESULT_OK && requestCode == 304) {
            if (data != null) {
                String cutimagePath = data.getStringExtra("saveImgPath");
                // The cropped image is shown from its local file right away, while the upload
                // below runs in the background.
                PhotoUtil.galleryAddPic(this, cutimagePath);
                ViewWidthAdjuster imgSetWidth = new ViewWidthAdjuster(imgAddWel, getApplicationContext());
                imgSetWidth.setImgWidth(ViewWidthAdjuster.LayoutType.LINEARLAYOUTS);
                imgAddWel.setImageURI(Uri.parse("file://" + cutimagePath));
                //上传OSS
                uploadHeader(cutimagePath);
            }
        }
    }

    public void uploadHeader(final String path) {
        // Set before the thread starts, so a save tapped immediately afterwards is already
        // refused.
        uploading = true;
        new Thread(new Runnable() {

            @Override
            public void run() {
//oss入口（上传成功oss返回成功）
                OssUploader ossManager = new OssUploader(ComWelActivity.this);
                // upLoadFileByAsync is started from a new thread, and its callbacks write welPhoto
                // and uploading, hence the volatile fields.
                ossManager.upLoadFileByAsync(path, new UploadListener() {
                    @Override
                    public void onProgress(long currentSize, long totalSize) {
                    }

                    @Override
                    public void onSuccess(String path, String urlpath) {
                        // 上传oss 成功，记录图片url

                        welPhoto = "http://images.example/" + urlpath;
                        LogUtil.e("xyc   welPhoto = " + welPhoto);
                        uploading = false;


                    }

                    @Override
                    public void onFailed(String error) {
                        // On failure, welPhoto keeps its previous value, so a later save stores
                        // the old URL or null.
                        uploading = false;
                    }
                });
            }
        }).start();
    }


}
