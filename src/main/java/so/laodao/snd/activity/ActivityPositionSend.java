/*
 * Lets the user compose a new job position or edit an existing one, then preview and publish it.
 * onCreate reads the position id from the intent, and loadPosition either loads that PositionInfo
 * row or saves a fresh pid 0 draft. loadPosition then fills the views and shows either each
 * section's filled panel or its "add" placeholder. Those panel visibilities are the shared state
 * that gates preview, sending and the exit prompt. Editors and the city chooser run as activities
 * for result, and their results trigger a reload from the database. An MD5 of position.toString()
 * taken at creation lets confirmExit detect unsaved changes.
 */
package so.laodao.snd.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;

import java.security.NoSuchAlgorithmException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.laodao.snd.R;
import api.PositionApi;
import so.laodao.snd.adapter.CityGridAdapter;
import so.laodao.snd.model.PositionInfo;
import so.laodao.snd.model.UserInfo;
import so.laodao.snd.model.CompanyInfo2;
import so.laodao.snd.model.HopeTempCity;
import callback.VolleyCallback;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.util.Md5Util;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.widget.ColorTextView;
import so.laodao.snd.widget.NoScrollGridView;

public class ActivityPositionSend extends AppCompatActivity {
    /**
     * Request codes for the child activities. onActivityResult pairs them with the result codes
     * 200 (editor saved), 800 (published) and 307 (cities chosen).
     */
    public static final int REQUEST_INFO_EDIT = 401;
    public static final int REQUEST_REQUIREMENT_EDIT = 402;
    public static final int REQUEST_DES_EDIT = 403;
    public static final int REQUEST_JOB_POSTING = 404;
    public static final int REQUEST_CHOOSE_CITY = 306;

    @Bind(R.id.title_back)
    LinearLayout titleBack;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.rl_baseposinfo)
    LinearLayout rlbaseposinfo;
    @Bind(R.id.rl_posirequest)
    RelativeLayout rlposirequest;
    @Bind(R.id.rl_position_des)
    RelativeLayout rlpositiondes;
    @Bind(R.id.hopecitygridview)
    NoScrollGridView hopecitygridview;
    @Bind(R.id.rl_add_job_requirements_des)
    RelativeLayout rl_add_job_requirements_des;
    @Bind(R.id.rl_add_job_requirement)
    RelativeLayout rl_add_job_requirement;
    @Bind(R.id.rl_add_position_des)
    RelativeLayout rl_add_position_des;
    @Bind(R.id.tvComName)
    TextView tvComName;
    @Bind(R.id.tv_sale)
    TextView tvsale;
    @Bind(R.id.tv_work)
    TextView tvwork;
    @Bind(R.id.num_req)
    TextView numreq;
    @Bind(R.id.tv_position_temptation)
    TextView tv_position_temptation;
    @Bind(R.id.rl_add_position_request)
    RelativeLayout rl_add_position_request;
    @Bind(R.id.rl_add_position_temptation)
    RelativeLayout rl_add_position_temptation;
    @Bind(R.id.rl_add_position_temptations)
    RelativeLayout rl_add_position_temptations;
    @Bind(R.id.tv_work_quest)
    TextView tvworkquest;
    @Bind(R.id.lab_education_quest)
    TextView labeducationquest;
    @Bind(R.id.tv_des)
    TextView tvdes;
    @Bind(R.id.tv_yaoqiu)
    TextView tvyaoqiu;

    /*内部变量*/
    CityGridAdapter hopeCityAdapter;
    /**
     * Recreated on each tv_net click; the field only keeps the latest popup.
     */
    NetHintPopup netPopup;
    /**
     * 0 means a new, unsaved draft; any other value is the pid of an existing position passed with
     * Tag "Edit".
     */
    int positionId = 0;
    /**
     * The record on screen. It is replaced on every loadPosition call and is non-null once
     * onCreate has run, because loadPosition assigns it on both branches.
     */
    PositionInfo position;
    String citysJson;
    /**
     * Baseline hash of the position as first loaded. If MD5 is unavailable it stays null, and
     * compareStr.equals(null) is false, so an edited position then always counts as changed.
     */
    String md5Hash = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //自定义标题布局
        ActionBar mActionBar = getSupportActionBar();
        mActionBar.setDisplayShowCustomEnabled(true);
        mActionBar.setDisplayShowHomeEnabled(false);
        mActionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_activity_position_send);
        // Must follow setContentView, because binding looks up views in the inflated layout.
        ButterKnife.bind(this);
        initTitle();
        // Runs before setupViews because loadPosition reads positionId to choose which row to
        // load.
        initPositionId();
        setupViews();
        try {
            // Taken after setupViews so position is already loaded and the hash reflects the
            // stored state, not an empty object.
            md5Hash = Md5Util.getMD5(position.toString());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    private void initTitle() {
        tvTitleCenter.setText(R.string.editposition);
        tvRead.setText(R.string.send);
    }

    //初始化 positionId
    private void initPositionId() {
        // Only Tag "Edit" uses the pid extra. A missing pid there also falls back to 0 and behaves
        // like a new draft.
        Intent intent = getIntent();
        String type = intent.getStringExtra("Tag");
        if ("Edit".equals(type))
            positionId = intent.getIntExtra("pid", 0);
        else
            positionId = 0;
    }

    private void setupViews() {
        // The adapter must exist before loadPosition, which hands it the parsed city list.
        initAdapter();
        loadPosition();
    }

    private void initAdapter() {
        hopeCityAdapter = new CityGridAdapter(this);
        hopecitygridview.setAdapter(hopeCityAdapter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acting only on the first key-down keeps a held back key from stacking dialogs. Returning
        // true stops the default finish so confirmExit decides.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.img_info_edit, R.id.img_job_requirements_edit, R.id.img_post_qualification_edit, R.id.img_position_temptation_edit,
            R.id.rl_add_job_requirements_des, R.id.rl_add_position_temptations, R.id.rl_add_position_des,
            R.id.rl_add_position_request, R.id.img_city_edit, R.id.rl_add_position, R.id.sendjob, R.id.tv_net, R.id.preview, R.id.title_back,
            R.id.tv_read})
    public void onClick(View view) {
        // Preview, tv_read and sendjob share one gate: all five filled panels must be visible. For
        // example, if responsibilities are empty, rl_add_job_requirement is GONE and the user only
        // gets a toast.
        switch (view.getId()) {
            case R.id.title_back:
                confirmExit();
                break;
            case R.id.tv_read:
                if (rlbaseposinfo.getVisibility() == View.VISIBLE
                        && rlposirequest.getVisibility() == View.VISIBLE
                        && rlpositiondes.getVisibility() == View.VISIBLE
                        && rl_add_position_temptation.getVisibility() == View.VISIBLE
                        && rl_add_job_requirement.getVisibility() == View.VISIBLE) {
                    openPreview();
                } else {
                    ToastUtil.show(this, "请先完善职位详情后预览发布", Toast.LENGTH_SHORT);
                }
                break;
            // The edit icon and the empty-state placeholder open the same chooser.
            case R.id.img_city_edit:
            case R.id.rl_add_position_request:
                openCityChooser();
                break;
            case R.id.preview:
                if (rlbaseposinfo.getVisibility() == View.VISIBLE
                        && rlposirequest.getVisibility() == View.VISIBLE
                        && rlpositiondes.getVisibility() == View.VISIBLE
                        && rl_add_position_temptation.getVisibility() == View.VISIBLE
                        && rl_add_job_requirement.getVisibility() == View.VISIBLE) {
                    openPreview();
                } else {
                    ToastUtil.show(this, "请先完善职位详情后预览", Toast.LENGTH_SHORT);
                }
                break;
            case R.id.img_info_edit:
            case R.id.rl_add_position:
                openInfoEdit();
                break;
            case R.id.img_job_requirements_edit:
            case R.id.rl_add_job_requirements_des:
                // The index tells PositionDesEditActivity which text to edit: 1 for
                // responsibilities, 2 for temptation, 0 for description. These match the panels
                // loadPosition toggles for each field.
                openDesEdit(1);
                break;
            case R.id.img_position_temptation_edit:
            case R.id.rl_add_position_temptations:
                openDesEdit(2);
                break;
            case R.id.img_post_qualification_edit:
            case R.id.rl_add_position_des:
                openDesEdit(0);
                break;
            case R.id.tv_net: //显示网络提示
                // Shown centred over lin_sendjob, which must exist in the current layout.
                netPopup = new NetHintPopup(this);
                netPopup.showAtLocation(findViewById(R.id.lin_sendjob), Gravity.CENTER, 0, 0);
                break;
            case R.id.sendjob:
                if (rlbaseposinfo.getVisibility() == View.VISIBLE
                        && rlposirequest.getVisibility() == View.VISIBLE
                        && rlpositiondes.getVisibility() == View.VISIBLE
                        && rl_add_position_temptation.getVisibility() == View.VISIBLE
                        && rl_add_job_requirement.getVisibility() == View.VISIBLE) {
                    sendPosition();
                } else {
                    ToastUtil.show(this, "请先完善职位详情后发布", Toast.LENGTH_SHORT);
                }
                break;
        }
    }

    private void openCityChooser() {
        Intent intent = new Intent();
        intent.setClass(this, ChoserHopeCityActivity.class);
        startActivityForResult(intent, REQUEST_CHOOSE_CITY);
    }

    /**
     * Uses only three panels, unlike the five checked before sending. With all three filled, an
     * existing position whose hash is unchanged closes at once, while a new draft (positionId 0)
     * always prompts to publish. An existing position with a different hash prompts too. "确定"
     * calls sendPosition, which finishes the screen only on a 200 reply. When a panel is missing,
     * "确定" just dismisses so the user keeps editing and "取消" leaves.
     */
    private void confirmExit() {
        try {
            //基本信息、城市和描述都已填写
            if (rlbaseposinfo.getVisibility() == View.VISIBLE
                    && rlposirequest.getVisibility() == View.VISIBLE
                    && rlpositiondes.getVisibility() == View.VISIBLE) {


                // Rehashes the current position and compares it with the snapshot from onCreate.
                // For example, editing pid 5 and changing its name makes the hashes differ and
                // takes the third branch.
                String compareStr = Md5Util.getMD5(position.toString());
                if (compareStr.equals(md5Hash) && positionId != 0) {
                    finish();
                } else if (positionId == 0) {
                    new AlertDialog.Builder(this)
                            .setMessage("您的职位没有发布，是否需要发布职位？")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    finish();
                                }
                            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sendPosition();
                        }
                    }).create().show();
                } else {
                    new AlertDialog.Builder(this)
                            .setMessage("您的职位有变更，是否需要发布职位？")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    finish();
                                }
                            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sendPosition();
                        }
                    }).create().show();
                }
            } else {
                new AlertDialog.Builder(this)
                        .setMessage("您的职位没有编辑完成，是否继续编辑职位？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                finish();
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            finish();
        }
    }

    private void sendPosition() {
        // Company id -1 is the default when none is stored. A missing company record counts as a
        // missing logo, because the publish call is refused without a logo.
        int cid = PrefUtil.getIntPref(this, "Com_ID", -1);
        CompanyInfo2 company = CompanyInfo2.getRandombyCid(cid);
        if (company == null || !NullCheckUtils.checkNullPoint(company.getLogo())) {
            ToastUtil.show(this, "请先上传企业LOGO", Toast.LENGTH_SHORT);
            return;
        }

        // The stored "key" preference is the login token. The default "" means not logged in, and
        // no request is made.
        String token = PrefUtil.getStringPref(this, "key", "");
        if (!token.isEmpty()) {
            new PositionApi(this, new VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.optInt("code");
                        // 200 means published, and -1 carries a server message to show. Any other
                        // code leaves the screen open with no feedback.
                        if (code == 200) {
                            // Saved locally before the EventBus post so subscribers reading the
                            // database see the published version.
                            position.save();
                            Toast.makeText(getApplicationContext(), "职位发布成功", Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(position);
                            //删除pid为0的临时职位
                            if (positionId == 0) {
                                // Clears every row with pid 0, which is the id loadPosition gives
                                // a new draft.
                                new Delete().from(PositionInfo.class).where("pid=?", 0).execute();
                            }
                            // 800 is the same code onActivityResult treats as "close" after the
                            // preview screen, so whichever screen publishes, both close.
                            setResult(800);
                            finish();
                        } else if (code == -1) {
                            String fail_des = jsonObject.getString("message");
                            Toast.makeText(getApplicationContext(), fail_des, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError result) {
                    ToastUtil.show(ActivityPositionSend.this, "请检查您的网络是否连接", Toast.LENGTH_SHORT);
                }
            }).sendv1Position(token, position);
        } else {
            Toast.makeText(getApplicationContext(), "请登陆", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The preview gets only the pid and reads the position itself. If it returns 800,
     * onActivityResult closes this screen as well.
     */
    private void openPreview() {
        Intent intent = new Intent();
        intent.putExtra("pid", positionId);
        intent.setClass(this, JobPostingActivity.class);
        startActivityForResult(intent, REQUEST_JOB_POSTING);
    }

    //打开职位管理界面
    private void openJobManage() {
        Intent intent = new Intent();
        intent.setClass(this, ActivityJobMange.class);
        startActivity(intent);
    }

    private void openDesEdit(int type) {
        Intent intent = new Intent();
        intent.putExtra("pid", this.positionId);
        intent.putExtra("index", type);
        intent.setClass(this, PositionDesEditActivity.class);
        startActivityForResult(intent, REQUEST_DES_EDIT);
    }

    private void openRequirementEdit() {
        Intent intent = new Intent();
        intent.putExtra("pid", this.positionId);
        intent.setClass(this, PositionRequstEditActivity.class);
        startActivityForResult(intent, REQUEST_REQUIREMENT_EDIT);
    }

    private void openInfoEdit() {
        Intent intent = new Intent();
        intent.putExtra("pid", this.positionId);
        intent.setClass(this, PositionInfoEditActivity.class);
        startActivityForResult(intent, REQUEST_INFO_EDIT);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result codes are checked per request: only 200 from an editor reloads, and only 800 from
        // the preview finishes.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_INFO_EDIT:
            case REQUEST_REQUIREMENT_EDIT:
            case REQUEST_DES_EDIT:
                // A reload re-reads the row for positionId and refreshes every section and panel.
                if (resultCode == 200)
                    loadPosition();
                break;
            case REQUEST_JOB_POSTING:
                if (resultCode == 800) {
                    finish();
                }
                break;
            case REQUEST_CHOOSE_CITY:
                // On 307 the HopeTempCity table holds the chosen cities. They are copied into
                // position as a JSON array and as a comma list. For example, cities A and B give
                // citys [{"provice":…,"city":"A"},{"provice":…,"city":"B"}] and city "A,B,", with
                // a trailing comma.
                if (resultCode == 307) //返回清单
                {
                    List<HopeTempCity> hopes = HopeTempCity.getAll();

                    //转为字符串
                    JSONArray list = new JSONArray();
                    for (HopeTempCity city : hopes) {
                        JSONObject jsoncity = new JSONObject();
                        try {
                            jsoncity.put("provice", city.getProvion());
                            jsoncity.put("city", city.getCity());
                            list.put(jsoncity);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    citysJson = list.toString();
                    position.setCitys(citysJson);
                    String citys = "";
                    for (HopeTempCity city : hopes) {
                        citys += city.getCity() + ",";
                    }
                    position.setCity(citys);
                    // Saved before loadPosition, because loadPosition re-reads the row and
                    // rebuilds the temp table from citysJson.
                    position.save();
                    loadPosition();
                } else  //返回之前清空缓存
                {
                    // On any other result the temp table is rebuilt from the stored comma list so
                    // it matches the saved choice. split drops the trailing empty item, so "A,B,"
                    // yields two rows, A and B. Only city is restored, not the province.
                    Delete del = new Delete();
                    del.from(HopeTempCity.class).execute();
                    String positionCity = position.getCity();
                    if (positionCity != null) {  //保存希望城市
                        String[] citys = positionCity.split(",");
                        // One transaction for all inserts. endTransaction in finally rolls back if
                        // setTransactionSuccessful was not reached.
                        ActiveAndroid.beginTransaction();
                        try {
                            for (String cityite : citys) {
                                HopeTempCity ite = new HopeTempCity();
                                ite.city = cityite;
                                ite.save();
                            }
                            ActiveAndroid.setTransactionSuccessful();
                        } finally {
                            ActiveAndroid.endTransaction();
                        }
                    }
                }
                break;
        }
    }

    private void loadPosition() {
        // Looks up the row for positionId; null means no stored row, and a new draft is made
        // below.
        position = PositionInfo.getRandom(positionId);
        if (position != null) {
            UserInfo userinfo = UserInfo.getRandom(PrefUtil.getIntPref(getApplicationContext(), "User_ID", -1));
            if (userinfo != null) {
                // Stamps the row with the logged-in user's company id, when the user record
                // exists, before saving it back.
                position.setCid(userinfo.getCom_id());
            }
            position.save();
            String title = position.getName();
            tvComName.setText(title);
            String companyname = position.getType();
            String paysString = position.getPays();
            String payeString = position.getPaye();
            // If either bound is missing, the free-text pay is shown. With pays "10" and paye "20"
            // the label reads "10K - 20K".
            if (paysString == null || paysString.isEmpty() || payeString == null || payeString.isEmpty()) {
                String paysale = position.getPay();
                tvsale.setText(paysale);
            } else {
                String apayString = paysString + "K - " + payeString + "K";
                tvsale.setText(apayString);
            }
            String nature = position.getNature();
            tvwork.setText(nature);
            String requstnum = position.getRequsetnum();
            numreq.setText(requstnum);
            String exp = position.getExp();
            tvworkquest.setText(exp);
            String education = position.getEducation();
            labeducationquest.setText(education);

            // The basic info panel hides only when all six fields are empty. The type is read just
            // for this check.
            if ((title == null || title.isEmpty()) && (companyname == null || companyname.isEmpty())
                    && (nature == null || nature.isEmpty()) && (requstnum == null || requstnum.isEmpty())
                    && (exp == null || exp.isEmpty()) && (education == null || education.isEmpty())) {
                rlbaseposinfo.setVisibility(View.GONE);
            } else {
                rlbaseposinfo.setVisibility(View.VISIBLE);
            }

            /*hopecitygridview*/
            citysJson = position.getCitys();
            // The temp table is cleared before refilling. If citysJson is null it stays empty, and
            // the adapter keeps its previous list.
            Delete del = new Delete();
            del.from(HopeTempCity.class).execute();
            if (citysJson != null) {  //保存希望城市
                // fastjson turns the stored array into HopeTempCity objects. Saving them seeds the
                // table the city chooser reads.
                List<HopeTempCity> cityselect = JSON.parseArray(citysJson, HopeTempCity.class);
                ActiveAndroid.beginTransaction();
                try {
                    for (HopeTempCity city : cityselect) {
                        city.save();
                    }
                    ActiveAndroid.setTransactionSuccessful();
                } finally {
                    ActiveAndroid.endTransaction();
                }
                hopeCityAdapter.setList(cityselect);
                hopeCityAdapter.notifyDataSetChanged();
            }
            // Only null or "" shows the placeholder. A stored "[]" shows the filled panel with an
            // empty grid.
            if (citysJson == null || citysJson.isEmpty()) {
                rl_add_position_request.setVisibility(View.VISIBLE);
                rlposirequest.setVisibility(View.GONE);
            } else {
                rlposirequest.setVisibility(View.VISIBLE);
                rl_add_position_request.setVisibility(View.GONE);
            }

            String description = position.getDescription();
            // When checkNullPoint accepts the text, the filled panel shows and the placeholder
            // hides; otherwise they swap.
            if (NullCheckUtils.checkNullPoint(description)) {
                tvdes.setText(description);
                rl_add_position_des.setVisibility(View.GONE);
                rlpositiondes.setVisibility(View.VISIBLE);
            } else {
                rl_add_position_des.setVisibility(View.VISIBLE);
                rlpositiondes.setVisibility(View.GONE);
            }

            String responsibilities = position.getResponsibilities();
            if (NullCheckUtils.checkNullPoint(responsibilities)) {
                tvyaoqiu.setText(responsibilities);
                rl_add_job_requirement.setVisibility(View.VISIBLE);
                rl_add_job_requirements_des.setVisibility(View.GONE);
            } else {
                rl_add_job_requirement.setVisibility(View.GONE);
                rl_add_job_requirements_des.setVisibility(View.VISIBLE);
            }

            String positiontemptation = position.getTemptation();
            if (NullCheckUtils.checkNullPoint(positiontemptation)) {
                tv_position_temptation.setText(positiontemptation);
                rl_add_position_temptation.setVisibility(View.VISIBLE);
                rl_add_position_temptations.setVisibility(View.GONE);
            } else {
                rl_add_position_temptation.setVisibility(View.GONE);
                rl_add_position_temptations.setVisibility(View.VISIBLE);
            }
        } else {
            // No stored row: a pid 0 draft is saved so a row exists for the pid passed to the
            // editors. The company id is filled when known.
            position = new PositionInfo();
            position.setPid(0);
            UserInfo userinfo = UserInfo.getRandom(PrefUtil.getIntPref(getApplicationContext(), "User_ID", -1));
            if (userinfo != null) {
                position.setCid(userinfo.getCom_id());
            }
            Delete del = new Delete();
            del.from(HopeTempCity.class).execute();
            position.save();
            rlbaseposinfo.setVisibility(View.GONE);
            rlposirequest.setVisibility(View.GONE);
            rlpositiondes.setVisibility(View.GONE);
        }
    }

    /**
     * A full-screen, focusable popup with a hint. Releasing a touch outside pop_layout dismisses
     * it.
     */
    class NetHintPopup extends PopupWindow {
        private View contentView;
        private ColorTextView hintView;

        public NetHintPopup(Activity context) {
            super(context);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.popup_net, null);
            hintView = (ColorTextView) contentView.findViewById(R.id.tvHint);
            // Colours the given substring of the hint text with the given colour.
            hintView.setSpecifiedTextsColor("可登陆“http://www.recruit.example”进行编辑", "http://www.recruit.example", Color.parseColor("#00b58b"), false);
            setContentView(contentView);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setFocusable(true);
            setBackgroundDrawable(new ColorDrawable(80000000));
            contentView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Compares the touch point with pop_layout's bounds, so only a release outside
                    // the card closes the popup.
                    View pl = contentView.findViewById(R.id.pop_layout);
                    int top = pl.getTop();
                    int left = pl.getLeft();
                    int right = pl.getRight();
                    int bottom = pl.getBottom();
                    int y = (int) event.getY();
                    int x = (int) event.getX();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < top || y > bottom || x < left || x > right) {
                            dismiss();
                        }
                    }
                    // Consuming every touch keeps events from reaching the activity behind the
                    // popup.
                    return true;
                }
            });
        }
    }

}
