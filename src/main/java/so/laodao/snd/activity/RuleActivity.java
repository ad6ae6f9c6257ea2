/*
 * Shows one rule text, chosen by the integer intent extra "type". onCreate sets a custom action
 * bar title, binds views with ButterKnife, opens the DataCache, then calls the one loader that
 * matches the type. Each loader asks SysConfigApi for a named config item using the "key"
 * preference. On a response with code 200 it caches the raw JSON and renders the first datas
 * entry's S_Value as HTML in a scrollable text view. When the request fails, the loader reparses
 * the cached JSON for the same rule; if that also fails, it shows a toast and closes the activity.
 */
package so.laodao.snd.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import org.json.JSONObject;

import so.laodao.snd.R;
import api.SysConfigApi;
import callback.VolleyCallback;
import so.laodao.snd.util.DataCache;
import so.laodao.snd.util.Md5Util;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;

/**
 * Hosts one rule page; tvRead, tvRuledetail and tvTitleCenter are filled by ButterKnife.bind in
 * onCreate and must not be used before that call.
 */
public class RuleActivity extends AppCompatActivity {

    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.tv_ruledetail)
    TextView tvRuledetail;

    // Keeps the last successful response of each rule, shown when the request fails
    DataCache cache;

    /**
     * Runs setup in a fixed order: action bar, content view, view binding, cache, then the load
     * chosen by type.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme must supply a support action bar, because the returned value is used with no
        // null check; the custom title layout replaces the default title and home display.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_rule);
        // Binding has to follow both setCustomView and setContentView, because the bound views are
        // looked up in the inflated layouts and a missing required view makes the bind fail.
        ButterKnife.bind(this);
        // The cache is opened before any loader starts, because both the success and error
        // callbacks read or write it.
        cache = DataCache.get(this);

        // tvRead is hidden for every rule type, so its click binding cannot be reached from this
        // screen.
        tvRead.setVisibility(View.GONE);

        // A missing extra yields 0 and so the wallet rule; 2, negatives and values above 7 match
        // no branch, leaving the title and body empty and sending no request.
        ruleType = getIntent().getIntExtra("type", 0);

        // Each branch sets the title first and then starts one asynchronous load; for example type
        // 4 gives the page the position notice title and calls loadPositionNotice, which asks for
        // config item positionPost_Notice.
        if (ruleType == 0) {
            tvTitleCenter.setText("钱包规则");
            loadWalletRule();

        } else if (ruleType == 1) {
            tvTitleCenter.setText("推广规则");
            loadPromotionRule();
        } else if (ruleType == 3) {
            tvTitleCenter.setText("购买须知");
            loadPurchaseNotice();

        } else if (ruleType == 4) {
            tvTitleCenter.setText("职位须知");
            loadPositionNotice();
        }else if (ruleType == 5) {
            tvTitleCenter.setText("实名认证须知");
            loadRealNameRule();
        }else if(ruleType == 6){
            tvTitleCenter.setText("企业认证须知");
            loadEnterpriseAuthRule();
        }else if(ruleType == 7){
            tvTitleCenter.setText("简历发布须知");
            loadResumeNotice();
        }
    }

    /**
     * Loads config item ResPost_Notice and caches it under a key derived from
     * "loadShowResumeRule"; every other loader below follows this same success, cache and fallback
     * flow with its own item name and cache key string.
     */
    private void loadResumeNotice() {
        // The stored "key" preference, or an empty string when none is saved, is sent with the
        // request.
        final String key = PrefUtil.getStringPref(this, "key", "");
        new SysConfigApi(this, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A usable response looks like {"code":200,"datas":[{"S_Value":"<p>…</p>"}]};
                    // a parse error or a missing code field goes to the catch below, which only
                    // logs.
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("code");
                    // Any code other than 200 leaves both the cache and the view unchanged, with
                    // no message to the user.
                    if (code == 200) {
                        String cacheKey = Md5Util.getMD5("loadShowResumeRule");
                        // The raw response is stored before the content is read, so a 200 response
                        // with an empty datas array is still cached and will then fail again in
                        // the error path.
                        cache.put(cacheKey, result);
                        // Only the first element of datas is shown; an empty array or a missing
                        // S_Value throws and is just logged.
                        String content = ((JSONObject) object.getJSONArray("datas").get(0)).getString("S_Value");
                        tvRuledetail.setScrollbarFadingEnabled(false);
                        // ScrollingMovementMethod lets a long body scroll inside the TextView
                        // itself, while the vertical scrollbar is disabled so no bar is drawn.
                        tvRuledetail.setMovementMethod(new ScrollingMovementMethod());
                        tvRuledetail.setVerticalScrollBarEnabled(false);
                        // Html.fromHtml turns the S_Value markup into styled text before display.
                        tvRuledetail.setText(Html.fromHtml(content));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // On a failed request the last cached 200 response for this rule is reparsed and shown
            // instead.
            @Override
            public void onError(VolleyError error) {
                try {
                    // This key string must stay identical to the one used in onSuccess, or the
                    // fallback will never find the stored response.
                    String cacheKey = Md5Util.getMD5("loadShowResumeRule");
                    String cache2 = cache.getAsString(cacheKey);
                    // No code check is needed here because only responses with code 200 are ever
                    // written to the cache.
                    JSONObject object2 = new JSONObject(cache2);
                    String content = ((JSONObject) object2.getJSONArray("datas").get(0)).getString("S_Value");
                    tvRuledetail.setScrollbarFadingEnabled(false);
                    tvRuledetail.setMovementMethod(new ScrollingMovementMethod());
                    tvRuledetail.setVerticalScrollBarEnabled(false);
                    tvRuledetail.setVerticalScrollBarEnabled(false);
                    tvRuledetail.setText(Html.fromHtml(content));
                } catch (Exception e2) {
                    e2.printStackTrace();
                    // The toast uses the application context, so it can still show while the
                    // activity is being finished on the next line.
                    ToastUtil.show(getApplicationContext(), "获取简历发布须知失败", Toast.LENGTH_SHORT);
                    finish();
                }
            }
        }).getSysConfig(key, "ResPost_Notice");

    }

    /**
     * Same flow as loadResumeNotice for config item entAuthenticateRule, cached under the string
     * "loadCompanyIdentifyRule"; used for type 6.
     */
    private void loadEnterpriseAuthRule() {
        final String key = PrefUtil.getStringPref(this, "key", "");
        new SysConfigApi(this, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("code");
                    if (code == 200) {
                        // The success and error paths each derive the key from this literal, so
                        // changing it in only one place breaks the offline fallback for this rule.
                        String cacheKey = Md5Util.getMD5("loadCompanyIdentifyRule");
                        cache.put(cacheKey, result);
                        String content = ((JSONObject) object.getJSONArray("datas").get(0)).getString("S_Value");
                        tvRuledetail.setScrollbarFadingEnabled(false);
                        tvRuledetail.setMovementMethod(new ScrollingMovementMethod());
                        tvRuledetail.setVerticalScrollBarEnabled(false);
                        tvRuledetail.setText(Html.fromHtml(content));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                try {
                    String cacheKey = Md5Util.getMD5("loadCompanyIdentifyRule");
                    String cache2 = cache.getAsString(cacheKey);
                    JSONObject object2 = new JSONObject(cache2);
                    String content = ((JSONObject) object2.getJSONArray("datas").get(0)).getString("S_Value");
                    tvRuledetail.setScrollbarFadingEnabled(false);
                    tvRuledetail.setMovementMethod(new ScrollingMovementMethod());
                    tvRuledetail.setVerticalScrollBarEnabled(false);
                    tvRuledetail.setVerticalScrollBarEnabled(false);
                    tvRuledetail.setText(Html.fromHtml(content));
                } catch (Exception e2) {
                    e2.printStackTrace();
                    ToastUtil.show(getApplicationContext(), "获取企业认证须知失败", Toast.LENGTH_SHORT);
                    // As in every loader, an unusable cache closes the page right after the toast.
                    finish();
                }
            }
        }).getSysConfig(key, "entAuthenticateRule");
    }

    /**
     * Same flow for config item authenticateRule, cached under "loadPersonIdentifyRule"; used for
     * type 5.
     */
    private void loadRealNameRule() {
        final String key = PrefUtil.getStringPref(this, "key", "");
        new SysConfigApi(this, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("code");
                    if (code == 200) {
                        String cacheKey = Md5Util.getMD5("loadPersonIdentifyRule");
                        cache.put(cacheKey, result);
                        String content = ((JSONObject) object.getJSONArray("datas").get(0)).getString("S_Value");
                        tvRuledetail.setScrollbarFadingEnabled(false);
                        tvRuledetail.setMovementMethod(new ScrollingMovementMethod());
                        tvRuledetail.setVerticalScrollBarEnabled(false);
                        tvRuledetail.setText(Html.fromHtml(content));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                try {
                    String cacheKey = Md5Util.getMD5("loadPersonIdentifyRule");
                    String cache2 = cache.getAsString(cacheKey);
                    JSONObject object2 = new JSONObject(cache2);
                    String content = ((JSONObject) object2.getJSONArray("datas").get(0)).getString("S_Value");
                    tvRuledetail.setScrollbarFadingEnabled(false);
                    tvRuledetail.setMovementMethod(new ScrollingMovementMethod());
                    tvRuledetail.setVerticalScrollBarEnabled(false);
                    tvRuledetail.setVerticalScrollBarEnabled(false);
                    tvRuledetail.setText(Html.fromHtml(content));
                } catch (Exception e2) {
                    e2.printStackTrace();
                    ToastUtil.show(getApplicationContext(), "获取实名认证须知失败", Toast.LENGTH_SHORT);
                    finish();
                }
            }
        }).getSysConfig(key, "authenticateRule");
    }

    /**
     * Same flow for config item positionPost_Notice, cached under "loadPositionRule"; used for
     * type 4.
     */
    private void loadPositionNotice() {
        final String key = PrefUtil.getStringPref(this, "key", "");
        new SysConfigApi(this, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("code");
                    if (code == 200) {
                        String cacheKey = Md5Util.getMD5("loadPositionRule");
                        cache.put(cacheKey, result);
                        String content = ((JSONObject) object.getJSONArray("datas").get(0)).getString("S_Value");
                        tvRuledetail.setScrollbarFadingEnabled(false);
                        tvRuledetail.setMovementMethod(new ScrollingMovementMethod());
                        tvRuledetail.setVerticalScrollBarEnabled(false);
                        tvRuledetail.setText(Html.fromHtml(content));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                try {
                    String cacheKey = Md5Util.getMD5("loadPositionRule");
                    String cache2 = cache.getAsString(cacheKey);
                    JSONObject object2 = new JSONObject(cache2);
                    String content = ((JSONObject) object2.getJSONArray("datas").get(0)).getString("S_Value");
                    tvRuledetail.setScrollbarFadingEnabled(false);
                    tvRuledetail.setMovementMethod(new ScrollingMovementMethod());
                    tvRuledetail.setVerticalScrollBarEnabled(false);
                    tvRuledetail.setVerticalScrollBarEnabled(false);
                    tvRuledetail.setText(Html.fromHtml(content));
                } catch (Exception e2) {
                    e2.printStackTrace();
                    ToastUtil.show(getApplicationContext(), "获取职位须知失败", Toast.LENGTH_SHORT);
                    finish();
                }
            }
        }).getSysConfig(key, "positionPost_Notice");
    }

    /**
     * Same flow for config item buy_Notes, cached under "loadpurchaseRule"; used for type 3.
     */
    private void loadPurchaseNotice() {

        final String key = PrefUtil.getStringPref(this, "key", "");
        new SysConfigApi(this, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("code");
                    if (code == 200) {
                        String cacheKey = Md5Util.getMD5("loadpurchaseRule");
                        cache.put(cacheKey, result);
                        String content = ((JSONObject) object.getJSONArray("datas").get(0)).getString("S_Value");
                        // This success path sets the movement method and disables the vertical
                        // scrollbar but leaves scrollbar fading at its default.
                        tvRuledetail.setMovementMethod(new ScrollingMovementMethod());
                        tvRuledetail.setVerticalScrollBarEnabled(false);
                        tvRuledetail.setText(Html.fromHtml(content));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                try {
                    String cacheKey = Md5Util.getMD5("loadpurchaseRule");
                    String cache2 = cache.getAsString(cacheKey);
                    JSONObject object2 = new JSONObject(cache2);
                    String content = ((JSONObject) object2.getJSONArray("datas").get(0)).getString("S_Value");
                    tvRuledetail.setScrollbarFadingEnabled(false);
                    tvRuledetail.setMovementMethod(new ScrollingMovementMethod());
                    tvRuledetail.setVerticalScrollBarEnabled(false);
                    tvRuledetail.setText(Html.fromHtml(content));
                } catch (Exception e2) {
                    e2.printStackTrace();
                    ToastUtil.show(getApplicationContext(), "获取购买需知失败", Toast.LENGTH_SHORT);
                    finish();
                }
            }
        }).getSysConfig(key, "buy_Notes");
    }

    /**
     * Same flow for config item personAmBassrule, cached under "loadExtensionRule"; used for type
     * 1.
     */
    private void loadPromotionRule() {

        final String key = PrefUtil.getStringPref(this, "key", "");
        new SysConfigApi(this, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("code");
                    if (code == 200) {
                        String cacheKey = Md5Util.getMD5("loadExtensionRule");
                        cache.put(cacheKey, result);
                        String content = ((JSONObject) object.getJSONArray("datas").get(0)).getString("S_Value");
                        tvRuledetail.setScrollbarFadingEnabled(false);
                        tvRuledetail.setMovementMethod(new ScrollingMovementMethod());
                        tvRuledetail.setVerticalScrollBarEnabled(false);
                        tvRuledetail.setText(Html.fromHtml(content));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                try {
                    String cacheKey = Md5Util.getMD5("loadExtensionRule");
                    String cache2 = cache.getAsString(cacheKey);
                    JSONObject object2 = new JSONObject(cache2);
                    String content = ((JSONObject) object2.getJSONArray("datas").get(0)).getString("S_Value");
                    tvRuledetail.setScrollbarFadingEnabled(false);
                    tvRuledetail.setMovementMethod(new ScrollingMovementMethod());
                    tvRuledetail.setVerticalScrollBarEnabled(false);
                    tvRuledetail.setText(Html.fromHtml(content));
                } catch (Exception e2) {
                    e2.printStackTrace();
                    ToastUtil.show(getApplicationContext(), "获取推广规则失败", Toast.LENGTH_SHORT);
                    finish();
                }
            }
        }).getSysConfig(key, "personAmBassrule");
    }

    /**
     * Declared below the loaders but bound in the same ButterKnife.bind call as the other views;
     * unbind in the binder sets it back to null.
     */
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    /**
     * Set once from the intent in onCreate and read only there to pick the loader.
     */
    int ruleType = 0;

    /**
     * Same flow for config item walltRule, cached under "loadWalletRule"; used for type 0, which
     * is also the default.
     */
    private void loadWalletRule() {
        final String key = PrefUtil.getStringPref(this, "key", "");
        new SysConfigApi(this, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("code");
                    if (code == 200) {
                        String cacheKey = Md5Util.getMD5("loadWalletRule");
                        cache.put(cacheKey, result);
                        String content = ((JSONObject) object.getJSONArray("datas").get(0)).getString("S_Value");
                        tvRuledetail.setScrollbarFadingEnabled(false);
                        tvRuledetail.setMovementMethod(new ScrollingMovementMethod());
                        tvRuledetail.setVerticalScrollBarEnabled(false);
                        tvRuledetail.setText(Html.fromHtml(content));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                try {
                    String cacheKey = Md5Util.getMD5("loadWalletRule");
                    String cache2 = cache.getAsString(cacheKey);
                    JSONObject object2 = new JSONObject(cache2);
                    String content = ((JSONObject) object2.getJSONArray("datas").get(0)).getString("S_Value");
                    tvRuledetail.setScrollbarFadingEnabled(false);
                    tvRuledetail.setMovementMethod(new ScrollingMovementMethod());
                    tvRuledetail.setVerticalScrollBarEnabled(false);
                    tvRuledetail.setText(Html.fromHtml(content));
                } catch (Exception e2) {
                    e2.printStackTrace();
                    // Closing the page here means a wallet rule screen opened offline, with no
                    // earlier cached copy, shuts at once.
                    ToastUtil.show(getApplicationContext(), "获取钱包规则失败", Toast.LENGTH_SHORT);
                    finish();
                }
            }
        }).getSysConfig(key, "walltRule");
    }


    /**
     * Both tv_read and title_back send clicks here through debounced listeners, but only
     * title_back has a case; it finishes the activity, and a tv_read click falls through the
     * switch and does nothing.
     */
    @OnClick({R.id.tv_read, R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }
}
