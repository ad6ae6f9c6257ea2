/*
 * Lets a user or a company submit a document photo for review and follows the review status.
 * onCreate sizes the photo slot, picks the document label from the stored role, and reads the
 * saved status from the local user or company record to decide whether the photo and submit button
 * stay usable. Tapping the photo runs the picker, then the crop screen, then an upload whose URL
 * is kept in imageUrl and saved on the record. Submit needs that URL, asks for confirmation and
 * sends it to the server. Bus events report review outcomes and update both the screen and the
 * stored record.
 */
package so.laodao.snd.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

import org.json.JSONObject;

import so.laodao.snd.R;
import callback.UploadListener;
import callback.VolleyCallback;
import event.Event;
import event.StatusCode;
import so.laodao.snd.model.CompanyInfo2;
import so.laodao.snd.model.UserInfo;
import so.laodao.snd.api.ApiClient;
import so.laodao.snd.api.OssUploader;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PhotoUtil;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ScreenUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.widget.ConfirmPopup;

/**
 * 认证页面
 */
public class IdentificationActivity extends AppCompatActivity {
  @Bind(R.id.title_back) LinearLayout titleBack;
  @Bind(R.id.tv_title_center) TextView tvTitleCenter;
  @Bind(R.id.tv_read) TextView tvRead;
  @Bind(R.id.tvSkill) TextView tvSkill;
  @Bind(R.id.imgAddSkill) SimpleDraweeView imgAddSkill;
  @Bind(R.id.btn_toidentify) Button btnToidentify;
  @Bind(R.id.tv_type_identify) TextView tvTypeIdentify;
  @Bind(R.id.fail_to_identify) TextView failToIdentify;
  @Bind(R.id.activity_identification) RelativeLayout activityIdentification;
  @Bind(R.id.identify_passed) ImageView identifyPassed;
  /**
   * Status 1 shows the pending label, 3 shows the failure notice and reopens submission, and other
   * positive values show the passed label; 0 and below leave submission open.
   */
  int identifyStatus;
  UserInfo user;
  CompanyInfo2 company;
  int userId;
  int companyId;
  Context context;
  /**
   * Remote URL of the last successful upload; it stays null until then, and submit is gated on it
   * through NullCheckUtils.checkNullPoint.
   */
  String imageUrl;
  double imageWidth;
  double imageHeight;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActionBar actionBar = getSupportActionBar();
    actionBar.setDisplayShowCustomEnabled(true);
    actionBar.setDisplayShowHomeEnabled(false);
    actionBar.setCustomView(R.layout.activty_title);
    setContentView(R.layout.activity_identification);
    EventBus.getDefault().register(this);
    ButterKnife.bind(this);
    context = this;
    tvTitleCenter.setText("申请认证");
    tvRead.setText("须知");

    DisplayMetrics dm = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(dm);
    float density = dm.density;
    float leftPadding = 13;
    float rightPadding = 14;
    // The photo slot spans the screen width minus 13dp + 14dp of side padding, converted with the
    // display density. For example, 1080 px wide at density 3 gives 1080 - 27 * 3 = 999 px, and a
    // height of 999 * 3 / 4 = 749.25, truncated to 749 when applied below.
    imageWidth = ScreenUtil.getScreenWidth(this) - (leftPadding + rightPadding) * density;
    imageHeight = imageWidth * 3 / 4;
    // The cast assumes the image sits directly in a LinearLayout; any other parent type would
    // throw ClassCastException.
    LinearLayout.LayoutParams params =
        (LinearLayout.LayoutParams) imgAddSkill.getLayoutParams();
    params.width = (int) imageWidth;
    params.height = (int) imageHeight;
    imgAddSkill.setLayoutParams(params);

    int identityId = PrefUtil.getIntPref(this, "role_id", -1);
    // Role 0 gets the first label and placeholder image; every other role, including the -1
    // default, gets the second pair.
    if (identityId == 0) {
      tvTypeIdentify.setText("身份证");
      imgAddSkill.setImageResource(R.mipmap.person_identify_bg);
    } else {
      tvTypeIdentify.setText("营业执照");
      imgAddSkill.setBackgroundResource(R.mipmap.company_identify_bg);
    }
    //首先判断用户的状态
    userId = PrefUtil.getIntPref(context, "User_ID", -1);
    user = UserInfo.getRandom(userId);

    // Role 1 reads the status from the stored company record, but only if a company id is stored
    // and the record exists; otherwise identifyStatus keeps its default of 0. Every other role
    // reads it from the stored user record.
    if (PrefUtil.getIntPref(this, "role_id", -1) == 1) {
      //公司
      companyId = PrefUtil.getIntPref(context, "Com_ID", -1);
      if (companyId != -1) {
        company = CompanyInfo2.getRandombyCid(companyId);
        if (company != null) {
          identifyStatus = company.getIdentifyStatus();
        }
      }
    } else {
      identifyStatus = user.getIdentifyStatus();
    }
    // Statuses above 0 other than 3 lock the photo and button and load the stored document image.
    // For example, status 1 shows the pending label, and status 2 shows the passed label and
    // badge. Status 3 or 0 reopens both controls, and 3 also shows the failure notice.
    if (identifyStatus > 0 && identifyStatus != 3) {
      btnToidentify.setClickable(false);
      imgAddSkill.setClickable(false);
      if (PrefUtil.getIntPref(context, "role_id", -1) == 0) {
        if (NullCheckUtils.checkNullPoint(user.getIdentImgPath())) {
          Glide.with(this).load(user.getIdentImgPath()).into(imgAddSkill);
        }
      } else {
        if (NullCheckUtils.checkNullPoint(company.getIdentImgPath())) {
          Glide.with(this).load(company.getIdentImgPath()).into(imgAddSkill);
        }
      }
      if (identifyStatus == 1) {
        btnToidentify.setText("认证中");
        //已经提交图片，并等待结果
      } else {
        btnToidentify.setText("认证通过");
        identifyPassed.setVisibility(View.VISIBLE);
      }
    } else {
      if (identifyStatus == 3) {
        failToIdentify.setVisibility(View.VISIBLE);
      }
      btnToidentify.setClickable(true);
      imgAddSkill.setClickable(true);
      btnToidentify.setText("申请认证");
    }
  }

  @OnClick({
      R.id.title_back, R.id.tv_read, R.id.imgAddSkill, R.id.btn_toidentify
  }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.title_back:
        this.finish();
        break;
      case R.id.tv_read:
        // The notice page gets type 5 for role 0 and type 6 for any other role.
        if (PrefUtil.getIntPref(context, "role_id", -1) == 0) {
          Intent intent = new Intent();
          intent.putExtra("type", 5);
          intent.setClass(this, RuleActivity.class);
          startActivity(intent);
        } else {
          Intent intent = new Intent();
          intent.putExtra("type", 6);
          intent.setClass(this, RuleActivity.class);
          startActivity(intent);
        }
        break;
      case R.id.imgAddSkill:
        // A single-photo picker whose result returns to onActivityResult under request code 303.
        PhotoPicker.builder()
            .setPhotoCount(1)
            .setShowCamera(true)
            .setShowGif(true)
            .setPreviewEnabled(false)
            .start(this, 303);
        break;
      case R.id.btn_toidentify:
        // Submit goes ahead only once an uploaded photo URL exists; otherwise a toast asks for the
        // document.
        if (NullCheckUtils.checkNullPoint(imageUrl)) {
          failToIdentify.setVisibility(View.GONE);
          final ConfirmPopup popup = new ConfirmPopup(context);
          popup.showAtLocation(activityIdentification, Gravity.CENTER, 0, 0);
          popup.getConfirm().setText("确认申请");
          popup.getCancle().setText("取消");
          popup.getCancle().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
              popup.dismiss();
            }
          });
          // Confirm sends the key, photo URL, role and company id (0 if none is stored), then
          // dismisses the popup at once without waiting for the reply.
          popup.getConfirm().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
              ApiClient api = new ApiClient(context, new VolleyCallback() {
                @Override public void onSuccess(String response) {
                  try {
                    JSONObject res = new JSONObject(response);
                    int code = res.getInt("code");
                    // On code 200 the matching record is marked status 1 and saved, the photo and
                    // button are locked, and an Event of type 60 carrying 1 is posted; any other
                    // code changes nothing.
                    if (code == 200) {
                      if (PrefUtil.getIntPref(context, "role_id", -1) == 0) {
                        user.setIdentifyStatus(1);
                        user.save();
                        imgAddSkill.setClickable(false);
                        btnToidentify.setText("认证中");
                        btnToidentify.setClickable(false);
                        EventBus.getDefault().post(new Event(60, 1));
                      } else {
                        if (company != null) {
                          company.setIdentifyStatus(1);
                          company.save();
                        }
                        imgAddSkill.setClickable(false);
                        btnToidentify.setText("认证中");
                        btnToidentify.setClickable(false);
                        EventBus.getDefault().post(new Event(60, 1));
                      }
                    }
                  } catch (Exception e) {
                    Toast.makeText(context, "申请认证失败，请稍后重试", Toast.LENGTH_LONG).show();
                  }
                }

                @Override public void onError(VolleyError error) {
                  Toast.makeText(context, "申请认证失败，请稍后重试", Toast.LENGTH_LONG).show();
                }
              });
              api.setIndentifyStatus(PrefUtil.getStringPref(context, "key", ""),
                  imageUrl, PrefUtil.getIntPref(context, "role_id", -1),
                  PrefUtil.getIntPref(context, "Com_ID", 0));
              popup.dismiss();
            }
          });
        } else {
          ToastUtil.show(this, "请上传证件", Toast.LENGTH_SHORT);
        }
        break;
    }
  }

  /**
   * Hands the picked photo to CropViewActivity, along with a new file path under external storage
   * for the cropped copy; the result comes back under request code 304.
   */
  private void cropImage(String imagePath) {
    String path = Environment.getExternalStorageDirectory().getPath();
    String saveImgPath = path + File.separator + PhotoUtil.getPhotoFileName();
    Intent intent = new Intent();
    intent.setClass(this, CropViewActivity.class);
    intent.putExtra("cutphotopath", imagePath);
    intent.putExtra("saveImgPath", saveImgPath);
    startActivityForResult(intent, 304);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only RESULT_OK results are handled; a cancelled picker or crop leaves the screen as it was.
    switch (resultCode) {
      default:
        break;
      case RESULT_OK:
        switch (requestCode) {
          case 303:
            if (data == null) {
              break;
            }
            ArrayList<String> selectedPhotos =
                data.getStringArrayListExtra("SELECTED_PHOTOS");
            // The picker was limited to one photo, so only the first path is used.
            String photoPath = selectedPhotos.get(0);
            cropImage(photoPath);
            break;
          case 304:
            if (data == null) {
              return;
            }
            // The crop screen returns the save path it was given; that file is added to the
            // gallery, previewed in the slot and then uploaded.
            String imgPath = data.getStringExtra("saveImgPath");
                        /* 通知图库更新 */
            PhotoUtil.galleryAddPic(this, imgPath);
            Uri mImageUri = Uri.parse("file://" + imgPath);
            imgAddSkill.setImageURI(mImageUri);
            uploadHeader(imgPath);
            break;
        }
        break;
    }
  }

  /**
   * Type 61 applies to role 0 and updates the user record; type 62 applies to role 1 and updates
   * the company record; each carries a StatusCode. Status 2 locks the screen as passed and 3
   * reopens it as failed, and any status is saved even when the screen is left unchanged. The role
   * defaults to 0 here, unlike the -1 used elsewhere.
   */
  @Subscribe(threadMode = ThreadMode.MainThread)
  public void onLogEvent(Event event) {
    int identityId = PrefUtil.getIntPref(this, "role_id", 0);
    switch (event.getType()) {
      case 61:
        int status = ((StatusCode) event.getObject()).getStatus();
        if (identityId == 0) {
          if (status == 2) {
            btnToidentify.setText("认证通过");
            identifyPassed.setVisibility(View.VISIBLE);
            btnToidentify.setClickable(false);
            imgAddSkill.setClickable(false);
          } else if (status == 3) {
            btnToidentify.setText("认证失败");
            identifyPassed.setVisibility(View.GONE);
            btnToidentify.setClickable(true);
            imgAddSkill.setClickable(true);
          }
          user.setIdentifyStatus(status);
          user.save();
        }
        break;
      case 62:
        int statusCompany = ((StatusCode) event.getObject()).getStatus();
        if (identityId == 1) {
          if (statusCompany == 2) {
            btnToidentify.setText("认证通过");
            failToIdentify.setVisibility(View.GONE);
            identifyPassed.setVisibility(View.VISIBLE);
            btnToidentify.setClickable(false);
            imgAddSkill.setClickable(false);
          } else if (statusCompany == 3) {
            btnToidentify.setText("认证失败");
            failToIdentify.setVisibility(View.VISIBLE);
            identifyPassed.setVisibility(View.GONE);
            btnToidentify.setClickable(true);
            imgAddSkill.setClickable(true);
          }
          if (company != null) {
            company.setIdentifyStatus(statusCompany);
            company.save();
          }
        }
        break;
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Runs the upload from a new thread. On success it builds imageUrl from a fixed host prefix and
   * the second string the uploader returns, then stores it on the user record for role 0 or on the
   * company record otherwise. Failure and progress are ignored, so imageUrl keeps its previous
   * value.
   */
  public void uploadHeader(final String filePath) {
    new Thread(new Runnable() {
      @Override public void run() {
        OssUploader uploader = new OssUploader(IdentificationActivity.this);
        uploader.upLoadFileByAsync(filePath, new UploadListener() {
          @Override public void onSuccess(String s, String s1) {
            imageUrl = "http://img.example/" + s1;
            if (PrefUtil.getIntPref(context, "role_id", -1) == 0) {
              user.setIdentImgPath(imageUrl);
              user.save();
            } else if (company != null) {
              company.setIdentImgPath(imageUrl);
              company.save();
            }
          }

          @Override public void onFailed(String s) {

          }

          @Override public void onProgress(long l, long l1) {

          }
        });
      }
    }).start();
  }
}
