/*
 * Shows a referral screen. On create it reads the stored user id and key, shows a default reward
 * line, then starts two independent requests: one for the user's referral status and one for the
 * reward description. The status reply decides which of these are shown: the apply button, or the
 * invitation code with its QR image and the share row. A successful apply request disables the
 * button and posts an event. The share row opens a SharePop whose item taps come back through
 * onItemClick, which builds an invite link from userId. The description reply is cached, so a
 * failed request can redraw from the last good copy.
 */
package so.laodao.snd.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;

import org.json.JSONArray;
import org.json.JSONObject;

import so.laodao.snd.R;
import api.UserExtensionApi;
import api.PublicApi2;
import api.UserWalletApi;
import api.WxShareHelper;
import so.laodao.snd.model.UserInfo;
import callback.ItemClickListener;
import callback.VolleyCallback;
import event.Event;
import so.laodao.snd.resume.QrCodeHelper;
import so.laodao.snd.util.DataCache;
import so.laodao.snd.util.Md5Util;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.widget.ColorTextView;
import so.laodao.snd.widget.SharePop;

/**
 * Acts as the ItemClickListener for its own SharePop, so share-item taps land in onItemClick.
 */
public class ExtensionActivity extends AppCompatActivity implements ItemClickListener {
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.img_qr)
    ImageView imgQr;
    @Bind(R.id.colortv)
    ColorTextView colortv;
    @Bind(R.id.apply)
    TextView apply;
    @Bind(R.id.invitationnum)
    TextView invitationnum;
    @Bind(R.id.ll_sendtofrends)
    LinearLayout llsendtofrends;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    /**
     * Read once in onCreate from prefs with a default of 0, and later placed in the invite link.
     */
    int userId;
    SharePop sharePop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);

        setContentView(R.layout.activity_extension);
        // Must run after setContentView and before any bound field is touched, because every view
        // field is null until then.
        ButterKnife.bind(this);
        sharePop = new SharePop(this, this);
        tvTitleCenter.setText("人才大使");
        tvRead.setText("规则");
        // With no stored id, the default 0 is used both for the user lookup and for the invite
        // link.
        userId = PrefUtil.getIntPref(this, "User_ID", 0);
        userInfo = UserInfo.getRandom(userId);
        shareHelper = new WxShareHelper(this);
        shareHelper.regToWx();
        dataCache = DataCache.get(this);
        // Default text shown until the description request succeeds. The second argument is the
        // part drawn in red.
        colortv.setSpecifiedTextsColor("每邀请一位朋友填写简历，可获得5元现金红包", "5元", Color.parseColor("#ff0000"), false);
        String key = PrefUtil.getStringPref(this, "key", "");
        // The QR image stays hidden until showQrCode produces a bitmap, which happens only for
        // U_Role 2.
        imgQr.setVisibility(View.GONE);
        // Both requests are started here and neither waits for the other. The same stored key goes
        // to each.
        loadInvitationState(key);
        loadExtensionDesc(key);


    }


    /**
     * Fetches the reward description and fills colortv. On success the raw reply is cached under a
     * fixed hashed key that onError reads back, so a later failed request can still show the last
     * good text.
     */
    private void loadExtensionDesc(String key) {
        PublicApi2 publicApi2 = new PublicApi2(this, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        String md5 = Md5Util.getMD5("loadDesInfoExtensionActivity");
                        dataCache.put(md5, result);
                        String datas = jsonObject.getString("datas");
                        String messge = jsonObject.getString("messge");
                        // For example, datas "invite a friend, get {0}" with messge "5元" becomes
                        // "invite a friend, get 5元", and then only "5元" is colored red.
                        String replace = datas.replace("{0}", messge);
                        colortv.setSpecifiedTextsColor(replace, messge, Color.parseColor("#ff0000"), false);
                    } else {
                        // A non-200 code or any parse failure hides the text but keeps its space
                        // in the layout, because INVISIBLE is used rather than GONE.
                        colortv.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    colortv.setVisibility(View.INVISIBLE);
                }


            }

            @Override
            public void onError(VolleyError error) {
                try {
                    // Uses the same key as the success path. If the cached text cannot be read or
                    // parsed, the catch hides the view.
                    String md5 = Md5Util.getMD5("loadDesInfoExtensionActivity");
                    String result = dataCache.getAsString(md5);
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        String datas = jsonObject.getString("datas");
                        String messge = jsonObject.getString("messge");
                        String replace = datas.replace("{0}", messge);
                        colortv.setSpecifiedTextsColor(replace, messge, Color.parseColor("#ff0000"), false);
                    } else {
                        colortv.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    colortv.setVisibility(View.INVISIBLE);
                }

            }
        });
        publicApi2.getWalletm(key);
    }

    /**
     * 加载用户的人才大使状态
     */
    private void loadInvitationState(String key) {
        UserWalletApi userWalletApi = new UserWalletApi(this, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optInt yields 0 when code is absent, so such replies skip the switch and
                    // leave the views as laid out.
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        JSONArray jsonArray = jsonObject.getJSONArray("datas");
                        // Only the first entry of datas is read. An empty array throws, and the
                        // catch leaves the screen unchanged.
                        JSONObject object = jsonArray.getJSONObject(0);

                        // U_Role selects the state. 0 lets the user apply, 1 shows a pending
                        // label, 2 shows the code, its QR image and the share row, and 3 shows a
                        // failed label. Roles 1 and 3 make apply unclickable.
                        switch (object.getInt("U_Role")) {
                            case 1:
                                apply.setText("审核中");
                                apply.setVisibility(View.VISIBLE);
                                invitationnum.setVisibility(View.GONE);
                                llsendtofrends.setVisibility(View.GONE);
                                apply.setClickable(false);
                                break;
                            case 0:
                                apply.setText("申请");
                                apply.setVisibility(View.VISIBLE);
                                invitationnum.setVisibility(View.GONE);
                                llsendtofrends.setVisibility(View.GONE);
                                apply.setClickable(true);
                                break;
                            case 2:
                                // The same code string fills the text view and is encoded into the
                                // QR image.
                                String code1 = object.getString("U_ExtenCode");
                                apply.setVisibility(View.GONE);
                                showQrCode(code1);
                                invitationnum.setText(code1);
                                invitationnum.setVisibility(View.VISIBLE);
                                llsendtofrends.setVisibility(View.VISIBLE);
                                break;
                            case 3: //不通过
                                apply.setText("审核失败");
                                invitationnum.setVisibility(View.GONE);
                                llsendtofrends.setVisibility(View.GONE);
                                apply.setVisibility(View.VISIBLE);
                                apply.setClickable(false);
                                break;
                            // Unknown roles show the same label as role 0 but leave clickability
                            // as it was.
                            default:
                                apply.setText("申请");
                                apply.setVisibility(View.VISIBLE);
                                llsendtofrends.setVisibility(View.GONE);
                                invitationnum.setVisibility(View.GONE);
                                break;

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

        userWalletApi.getWalletInfo(key);
    }

    /**
     * Turns the invitation code into a QR bitmap. The listener may be called off the main thread,
     * so the bitmap is passed to the UI thread before imgQr is changed.
     */
    private void showQrCode(final String code) {
        QrCodeHelper qrCodeHelper = new QrCodeHelper(this, new QrCodeHelper.QrCodeListener() {
            @Override
            public void encodeQR(final Bitmap qrCodeBitmap) {
                // A null bitmap leaves the image hidden.
                if (qrCodeBitmap != null) {
                    ExtensionActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imgQr.setImageBitmap(qrCodeBitmap);
                            imgQr.setVisibility(View.VISIBLE);
                        }
                    });

                }
            }

            @Override
            public void decodeQR(String qrCode) {

            }
        });
        qrCodeHelper.encode(4, code);
    }

    /**
     * All four ids arrive through the binder's debounced listeners, and the view id picks the
     * action.
     */
    @OnClick({R.id.tv_read, R.id.title_back, R.id.ll_sendtofrends, R.id.apply})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.title_back:
                finish();
                break;
            case R.id.tv_read:
                Intent intent = new Intent();
                // RuleActivity receives type 1 as an extra.
                intent.putExtra("type", 1);
                intent.setClass(this, RuleActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_sendtofrends:

                // Anchors the share popup at the bottom center of the window. The chosen item
                // comes back through onItemClick.
                sharePop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.apply:
                // Disabled before the request is sent, so repeated taps cannot submit a second
                // application while one is pending.
                apply.setClickable(false);
                final String key = PrefUtil.getStringPref(this, "key", "");
                UserExtensionApi userExtensionApi = new UserExtensionApi(this, new VolleyCallback() {
                    @Override
                    public void onSuccess(String s) {
                        try {

                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            // On 200 the button stays disabled with a pending label, and event 129
                            // is posted on the default EventBus for its subscribers.
                            if (code == 200) {
                                apply.setClickable(false);
                                apply.setText("申请审核中");
                                EventBus.getDefault().post(new Event(129, null));
                            } else {
                                // A non-200 reply re-enables the button so the user can retry, and
                                // the catch below does the same for a reply that cannot be parsed.
                                apply.setClickable(true);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            apply.setClickable(true);
                        }

                    }

                    @Override
                    public void onError(VolleyError volleyError) {
                    }
                });

                userExtensionApi.applyExtensioner(key);
                break;
        }
    }

    /**
     * Assigned in onCreate. shareHelper is registered there before any share can be triggered.
     */
    WxShareHelper shareHelper;
    DataCache dataCache;
    UserInfo userInfo;

    /**
     * Called by SharePop when one of its items is tapped. It rebuilds the share payload each time,
     * dismisses the popup, then sends the payload with a target index of 0, 1 or 2 chosen by item
     * id. Any other id only dismisses the popup.
     */
    @Override
    public void onItemClick(View v) {
        Bitmap logo = BitmapFactory.decodeResource(this.getResources(), R.mipmap.logodp);
        // The logo is scaled to 100 by 100 pixels for use as the share thumbnail.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(logo, 100, 100, true);
        // userInfo is fetched in onCreate from userId, and its user name begins the message text.
        String content = userInfo.getUser_name() + "邀请您下载“禾田直聘APP”找工作！农业行业移动端垂直招聘平台";
        String title = "找工作“谈钱”不伤感情";
        // The current userId is appended as the id query value, so a user id of 42 gives id=42.
        String url = "http://www.invite-host.example/invite/index.html?id=" + userId;
        sharePop.dismiss();
        switch (v.getId()) {
            case R.id.ll_wxchat:
                shareHelper.shareWebToWx(this, url, title, content, scaledBitmap, 0);
                break;
            case R.id.ll_wxfrends:
                shareHelper.shareWebToWx(this, url, title, content, scaledBitmap, 1);
                break;
            case R.id.ll_wxcollection:
                shareHelper.shareWebToWx(this, url, title, content, scaledBitmap, 2);
                break;
        }

    }
}
