/*
 * Shows one job posting loaded from local storage and lets the company user publish it, take it
 * down or put it back up, or open it for editing. onCreate reads the Intent extras into jobId and
 * position, then loadJob fetches the PositionInfo and bindJob fills the text views and the company
 * header. The label and action of the bottom button depend on the same position value. A position
 * of 1 or 3 changes the job's status through PositionApi, and any other value sends the whole job.
 * Successful requests post to EventBus and finish the screen.
 */
package so.laodao.snd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.activeandroid.query.Delete;
import com.android.volley.VolleyError;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

import so.laodao.snd.R;
import api.PositionApi;
import so.laodao.snd.model.PositionInfo;
import so.laodao.snd.model.CompanyInfo2;
import callback.VolleyCallback;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.util.CityUtils;
import so.laodao.snd.util.NullCheckUtils;

public class JobPostingActivity extends AppCompatActivity {

    /**
     * Id of the job to show and act on, taken from the "pid" extra. It is 0 when the extra is
     * absent.
     */
    int jobId = 0;
    /**
     * Job loaded by loadJob. It stays null when the lookup finds nothing.
     */
    PositionInfo job = null;
    /**
     * Mode passed in the "position" extra, with -1 when absent. A value of 1 makes the button take
     * the job down, 3 makes it put the job back up, and anything else makes it publish.
     */
    int position = -1;
    @Bind(R.id.title_back)
    LinearLayout titleBack;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.jobinfo_name)
    TextView jobinfoname;
    @Bind(R.id.job_sal)
    TextView jobsal;
    @Bind(R.id.comp_position)
    TextView compposition;
    @Bind(R.id.job_exp)
    TextView jobexp;
    @Bind(R.id.job_edu)
    TextView jobedu;
    @Bind(R.id.job_type)
    TextView jobtype;
    @Bind(R.id.tv_temptation)
    TextView tvtemptation;
    @Bind(R.id.send_resume)
    Button sendresume;
    @Bind(R.id.comp_name)
    TextView compname;
    @Bind(R.id.jobinfo_comp_img)
    ImageView compimg;
    @Bind(R.id.comp_tip)
    TextView comptip;
    @Bind(R.id.job_details_req)
    TextView job_details_req;
    @Bind(R.id.job_details_need)
    TextView job_details_need;
    @Bind(R.id.temptationed_title)
    TextView temptationed_title;
    @Bind(R.id.job_details_temptation)
    TextView job_details_temptation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the theme providing a support action bar. Its default title area is replaced
        // by the custom activty_title layout, which holds title_back, tv_title_center and tv_read.
        ActionBar mActionBar = getSupportActionBar();
        mActionBar.setDisplayShowCustomEnabled(true);
        mActionBar.setDisplayShowHomeEnabled(false);
        mActionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_job_posting);
        // Must follow setContentView so the bound ids exist, and must precede any use of the
        // annotated fields below.
        ButterKnife.bind(this);

        tvTitleCenter.setText(R.string.jobpdetail);
        tvRead.setVisibility(View.GONE);
        Intent intent = this.getIntent();
        String tag = intent.getStringExtra("Tag");
        position = intent.getIntExtra("position", -1);
        int id = intent.getIntExtra("pid", 0);

        // Both branches end the same way: jobId becomes the "pid" extra, or 0 when the extra is
        // missing.
        if ("Send".equals(tag)) {
            jobId = intent.getIntExtra("pid", 0);
        } else {
            if (id != 0)
                jobId = id;
            else
                jobId = 0;
        }
        loadJob();
    }

    //显示job
    private void loadJob() {
        // Looks up the stored job by jobId. A null result goes to onNoJob, which leaves every view
        // as laid out.
        job = PositionInfo.getRandom(jobId);
        if (job == null) {
            onNoJob();
        } else {
            bindJob();
        }
    }

    private void bindJob() {
        // Status sets the label first, and position then overrides it. For example, status 0 with
        // position 1 ends with the take-down label. Status 0 or 2 only counts when jobId is
        // non-zero.
        int status = job.getStatus();
        if (status == 0 && jobId != 0) {
            sendresume.setText("修改职位");
        } else if (status == 2 && jobId != 0) {
            sendresume.setText("重新发布职位");
        }
        if (position == 1) {
            sendresume.setText("职位下架");
        } else if (position == 3) {
            sendresume.setText("职位上架");
        }
        String name = job.getName();
        // Java null and the literal text "null" are both shown as empty, and the same check is
        // repeated for the fields below.
        if ("null".equals(name) || name == null) {
            name = "";
        }
        jobinfoname.setText(name);

        String jobmsl = job.getPays();
        String jobmsh = job.getPaye();
        // Uses the range when both bounds are non-empty, e.g. pays "5" and paye "8" give
        // "【5K-8K】". Otherwise it falls back to the pay string in the same brackets.
        if (jobmsl != null && !jobmsl.isEmpty() && jobmsh != null && !jobmsh.isEmpty()) {
            jobsal.setText("【" + jobmsl + "K-" + jobmsh + "K】");
        } else {
            String salary = job.getPay();
            if ("null".equals(salary) || salary == null)
                salary = "";
            jobsal.setText("【" + salary + "】");
        }

        String cityinfo = job.getCity();
        // Only the first comma-separated part is shown, e.g. "A,B" passes "A" to
        // CityUtils.cityFilter. An empty value falls back to the nationwide label.
        if (NullCheckUtils.checkNullPoint(cityinfo)) {
            String cid[] = cityinfo.split(",");
            String cstri = CityUtils.cityFilter(cid[0]);
            compposition.setText(cstri);
        } else {
            compposition.setText("全国");
        }

        String jobexpmsl = job.getExp();
        if ("null".equals(jobexpmsl) || jobexpmsl == null)
            jobexpmsl = "";
        jobexp.setText(jobexpmsl);

        String jobeduc = job.getEducation();
        if ("null".equals(jobeduc) || jobeduc == null)
            jobeduc = "";
        jobedu.setText(jobeduc);

        String jobtyper = job.getNature();
        if ("null".equals(jobtyper) || jobtyper == null)
            jobtyper = "";
        jobtype.setText(jobtyper);

        String jobtemptation = job.getTemptation();
        // This default text is reused for job_details_temptation further down, so both views show
        // the same value.
        if ("null".equals(jobtemptation) || jobtemptation == null)
            jobtemptation = "具有竞争力的薪酬体系和福利保障制度";
        tvtemptation.setText("岗位诱惑：" + jobtemptation);

        String jobdetailsreq = job.getDescription();
        if ("null".equals(jobdetailsreq) || jobdetailsreq == null)
            jobdetailsreq = "";
        String jobdetailsneeds = job.getResponsibilities();
        if ("null".equals(jobdetailsneeds) || jobdetailsneeds == null)
            jobdetailsneeds = "";

        job_details_req.setText(jobdetailsreq);
        job_details_need.setText(jobdetailsneeds);
        job_details_temptation.setText(jobtemptation);

        // Looks up the company by the job's cid. If nothing is found, the company name, logo and
        // tip views keep their layout defaults.
        CompanyInfo2 company = CompanyInfo2.getRandombyCid(job.getCid());

        if (company != null) {
            String compyName = company.getName();
            compname.setText(compyName);
            String compLogo = company.getLogo();
            // Picasso loads the logo only when the URL is non-empty, scaled to 300x300.
            if (compLogo != null && !compLogo.isEmpty()) {
                Picasso.with(this).load(compLogo).resize(300, 300).into(compimg);
            }
            String compIndus = company.getTypename();
            if ("null".equals(compIndus) || compIndus == null) {
                compIndus = "";
            } else {
                compIndus = "/" + compIndus;
            }
            String compField = company.getIndziName();
            if ("null".equals(compField) || compField == null)
                compField = "";
            String compStage = company.getScale();
            if ("null".equals(compStage) || compStage == null) {
                compStage = "";
            } else {
                compStage = "/" + compStage;
            }
            // Only the second and third parts carry a leading slash. For example, field "A",
            // typename "B" and scale "C" give "A/B/C", while an empty field with typename "B"
            // gives "/B".
            String tip = compField + compIndus + compStage;
            comptip.setText(tip);
        }
    }

    private void onNoJob() {

    }

    @OnClick({R.id.title_back, R.id.tv_read, R.id.send_resume, R.id.edit_resume})
    public void onClick(View v) {
        // tv_read is listed in @OnClick but has no case, so its click does nothing here.
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.edit_resume:
                //编辑职位
                Intent intent = new Intent();
                // Opens the editor with Tag "Edit" and the current jobId.
                intent.setClass(JobPostingActivity.this, ActivityPositionSend.class);
                intent.putExtra("Tag", "Edit");
                intent.putExtra("pid", jobId);
                startActivity(intent);
                break;
            case R.id.send_resume:
                // Disabled so repeated taps cannot start a second request. Each path below
                // re-enables it, whether it returns early, fails or succeeds.
                sendresume.setClickable(false);
                // The company is looked up by the saved "Com_ID" preference, not by the job's cid,
                // and any action requires that company to have a logo.
                int cid = PrefUtil.getIntPref(this, "Com_ID", -1);
                CompanyInfo2 company = CompanyInfo2.getRandombyCid(cid);
                if (company == null || !NullCheckUtils.checkNullPoint(company.getLogo())) {
                    ToastUtil.show(this, "请先上传企业LOGO", Toast.LENGTH_SHORT);
                    sendresume.setClickable(true);
                    return;
                }
                // An empty "key" preference means no login, and each mode then shows the login
                // prompt instead of calling the API.
                String key = PrefUtil.getStringPref(this, "key", "");
                if (position == 1) {
                    if (!key.isEmpty()) {
                        PositionApi mPositionApi = new PositionApi(this, new VolleyCallback() {
                            @Override
                            public void onSuccess(String result) {
                                try {
                                    JSONObject obj = new JSONObject(result);
                                    // getInt throws when "code" is missing or not a number, and
                                    // the catch shows the same failure toast as a non-200 code.
                                    int code = obj.getInt("code");
                                    if (code == 200) {
                                        // Posts an empty PositionInfo on the default EventBus,
                                        // then closes this screen.
                                        EventBus.getDefault().post(new PositionInfo());
                                        finish();
                                    } else {
                                        ToastUtil.show(JobPostingActivity.this, "下线失败", Toast.LENGTH_SHORT);
                                    }
                                } catch (Exception e) {
                                    ToastUtil.show(JobPostingActivity.this, "下线失败", Toast.LENGTH_SHORT);
                                }
                                sendresume.setClickable(true);
                            }

                            @Override
                            public void onError(VolleyError error) {
                                ToastUtil.show(JobPostingActivity.this, "下线失败", Toast.LENGTH_SHORT);
                                sendresume.setClickable(true);
                            }
                        });
                        // Position mode 1 sends status 1 for this jobId under the logged-in
                        // company.
                        mPositionApi.setJobStatus(key, cid, jobId, 1);
                    } else {
                        Toast.makeText(getApplicationContext(), "请登陆", Toast.LENGTH_SHORT).show();
                        sendresume.setClickable(true);
                    }
                } else if (position == 3) {
                    if (!key.isEmpty()) {
                        PositionApi mPositionApi = new PositionApi(this, new VolleyCallback() {
                            @Override
                            public void onSuccess(String result) {
                                try {
                                    JSONObject obj = new JSONObject(result);
                                    int code = obj.getInt("code");
                                    if (code == 200) {
                                        EventBus.getDefault().post(new PositionInfo());
                                        finish();
                                    } else {
                                        ToastUtil.show(JobPostingActivity.this, "上线失败", Toast.LENGTH_SHORT);
                                    }
                                } catch (Exception e) {
                                    ToastUtil.show(JobPostingActivity.this, "上线失败", Toast.LENGTH_SHORT);
                                }
                                sendresume.setClickable(true);
                            }

                            @Override
                            public void onError(VolleyError error) {
                                ToastUtil.show(JobPostingActivity.this, "上线失败", Toast.LENGTH_SHORT);
                                sendresume.setClickable(true);
                            }
                        });
                        // Position mode 3 sends status 0 for this jobId.
                        mPositionApi.setJobStatus(key, cid, jobId, 0);
                    } else {
                        Toast.makeText(getApplicationContext(), "请登陆", Toast.LENGTH_SHORT).show();
                        sendresume.setClickable(true);
                    }
                } else {
                    if (!key.isEmpty()) {
                        PositionApi sendPositionApi = new PositionApi(this, new VolleyCallback() {
                            @Override
                            public void onSuccess(String result) {
                                try {
                                    JSONObject obj = new JSONObject(result);
                                    // optInt gives 0 when "code" is missing, so neither branch
                                    // runs and only the button is re-enabled. Codes other than 200
                                    // and -1 behave the same way.
                                    int code = obj.optInt("code");
                                    if (code == 200) {
                                        // Order on success: save the job locally, post it on
                                        // EventBus, delete the stored PositionInfo rows whose pid
                                        // is 0, then return result 800 to the caller and finish.
                                        job.save();
                                        Toast.makeText(getApplicationContext(), "职位发布成功", Toast.LENGTH_SHORT).show();
                                        EventBus.getDefault().post(job);
                                        //删除本地编辑数据
                                        new Delete().from(PositionInfo.class).where("pid=?", 0).execute();
                                        setResult(800);
                                        finish();
                                    } else if (code == -1) {
                                        // For code -1 the server's "message" text is shown as it
                                        // arrives.
                                        String error = obj.getString("message");
                                        Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                sendresume.setClickable(true);
                            }

                            @Override
                            public void onError(VolleyError error) {
                                ToastUtil.show(JobPostingActivity.this, "请检查您的网络是否连接", Toast.LENGTH_SHORT);
                                sendresume.setClickable(true);
                            }
                        });
                        // Publishing sends the whole loaded job object rather than just its id.
                        sendPositionApi.sendv1Position(key, job);
                    } else {
                        Toast.makeText(getApplicationContext(), "请登陆", Toast.LENGTH_SHORT).show();
                        sendresume.setClickable(true);
                    }
                }
                break;
        }
    }
}
