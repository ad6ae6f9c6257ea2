/*
 * Lets a user write or edit a company's introduction in a rich editor and send it to the server.
 * onCreate reads the company id from the "cid" extra and loads the stored company record for it,
 * or makes a new one. It fills the editor from the stored text and asks for storage and camera
 * permissions. Results from other activities are handed to the editor. Tapping save checks the
 * text and picture count against a minimum, then uploadCompProfile sends the editor's content. Its
 * success callback stores the company locally, posts it on the default EventBus and closes the
 * screen.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;

import so.laodao.snd.R;
import api.CompanyApi2;
import callback.VolleyCallback;
import event.ArticleDetail;
import so.laodao.snd.model.CompanyAbstract;
import so.laodao.snd.util.LogUtil;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.widget.pooredit.PoorEdit;

public class CompanyProfileActivity extends AppCompatActivity {

    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.id_poor_edit)
    PoorEdit poorEdit;
    /**
     * The two codes tell onRequestPermissionsResult which of the two separate permission prompts a
     * result belongs to.
     */
    private static final int REQUEST_WRITE_STORAGE = 3301;
    private static final int REQUEST_CAMERA = 3302;
    /**
     * Taken from the "cid" extra and 0 when absent; it is both the lookup key for the stored
     * record and the id sent with the upload.
     */
    int companyId;
    CompanyAbstract company;
    /**
     * Picture count from the last save attempt, used only by the length check in onClick.
     */
    int imageCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //不显示默认标题栏
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_company_profile);
        ButterKnife.bind(this);
        tvTitleCenter.setText("添加公司简介");
        tvRead.setText("保存");
        companyId = getIntent().getIntExtra("cid",0);
        // A null result means no record is stored for this id; the new record gets only the id,
        // and the editor is left unloaded.
        company = CompanyAbstract.getRandom(companyId);
        if(company == null){
            company = new CompanyAbstract();
            company.setCom_ID(companyId);
        }else {
            String introdutions = company.getIntrodutions();
            String intro = company.getIntro();
            ArticleDetail articleDetail = new ArticleDetail();
            // The introdutions text takes priority over intro. Whichever passes
            // NullCheckUtils.checkNullPoint first is loaded, otherwise an empty string is.
            if(NullCheckUtils.checkNullPoint(introdutions)){
                articleDetail.setEditcontent(introdutions);
            }else if(NullCheckUtils.checkNullPoint(intro)){
                articleDetail.setEditcontent(intro);
            }else {
                articleDetail.setEditcontent("");
            }
            poorEdit.loadDataEdit(articleDetail);
        }

        //检查sdcard写的权限并获取
        int hasWriteStoragePermission = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if(hasWriteStoragePermission!= PackageManager.PERMISSION_GRANTED){
            // Storage and camera are requested one after the other, each under its own code.
            ActivityCompat.requestPermissions(this,new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_WRITE_STORAGE);
        }
        //检查相机权限
        int hasCameraPermission = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA);
        if(hasCameraPermission != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.CAMERA},
                    REQUEST_CAMERA);
        }

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A request made while another is showing comes back cancelled, with empty arrays.
        if (permissions.length == 0) {
            return;
        }
        if(requestCode == REQUEST_WRITE_STORAGE && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            if(grantResults[0] != PackageManager.PERMISSION_GRANTED){
            }
        }
        // A refused camera permission, or a result for a different permission under the camera
        // code, only leaves the camera unavailable; the screen stays open.
        if(requestCode == REQUEST_CAMERA && (!permissions[0].equals(Manifest.permission.CAMERA)
                || grantResults[0] != PackageManager.PERMISSION_GRANTED)){
            Toast.makeText(this, "未获得相机权限，无法拍照", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is handed to the editor without checking the request code.
        poorEdit.onActivityResult(requestCode,resultCode,data);
    }

    @OnClick({R.id.title_back, R.id.tv_read})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                this.finish();
                break;
            case R.id.tv_read:
                ArticleDetail articleDetail = poorEdit.getData();
                String content = articleDetail.getEditcontent();
                String content1 = articleDetail.getText();
                imageCount = articleDetail.getArtphotos().size();
                LogUtil.e("xxxxx","content = " + content +"\n"+
                "imageNum = "+imageCount+"\n"+"content1 = "+content1);
                // Each picture counts as 20 characters toward a minimum of 60, measured on getText
                // while the upload sends getEditcontent. For example, 2 pictures with 15
                // characters score 2*20+15 = 55 and are refused, while 3 pictures with no text
                // score exactly 60 and pass.
                if(imageCount<=0){
                    // With no pictures this is the same rule as the other branch, since 0*20 adds
                    // nothing: 59 characters are refused and 60 pass.
                    if(content1.length()<60){
                        ToastUtil.show(CompanyProfileActivity.this,"公司简介有点少，请继续添加",Toast.LENGTH_SHORT);
                        break;
                    }
                }else {
                    if(imageCount*20+content1.length()<60){
                        ToastUtil.show(CompanyProfileActivity.this,"公司简介有点少，请继续添加",Toast.LENGTH_SHORT);
                        break;
                    }
                }
                uploadCompProfile(content);
                // Turning off the save text blocks a second upload while this one runs; both
                // callbacks turn it back on.
                tvRead.setClickable(false);
                break;

        }
    }

    public void uploadCompProfile(String content) {
        // This is an empty string when no token is stored under "key", and it is sent as is.
        String token = PrefUtil.getStringPref(getApplicationContext(), "key", "");

        new CompanyApi2(this, new VolleyCallback() {
            @Override
            public void onSuccess(String resultJsonStr) {
                ToastUtil.show(CompanyProfileActivity.this,"保存成功",Toast.LENGTH_SHORT);
                // Posting the same object that was just saved hands subscribers the updated
                // record.
                company.save();
                EventBus.getDefault().post(company);
                CompanyProfileActivity.this.finish();
                tvRead.setEnabled(true);
                tvRead.setClickable(true);
            }

            @Override
            public void onError(VolleyError volleyError) {
                ToastUtil.show(CompanyProfileActivity.this,"保存失败 请重新保存",Toast.LENGTH_SHORT);
                tvRead.setEnabled(true);
                tvRead.setClickable(true);
            }
        }).uploadcompicture(token,"",companyId,"",content);
        // The in-memory record takes the new text whether or not the upload succeeds; only
        // onSuccess saves it.
        company.setIntrodutions(content);
    }
}
