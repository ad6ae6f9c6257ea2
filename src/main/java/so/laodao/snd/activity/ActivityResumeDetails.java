/*
 * Shows a job seeker's resume to a company and offers actions that depend on which list opened it.
 * onCreate reads the ids and the Opt mode from the intent and sets which buttons show. It then
 * starts three independent requests: collect status, contact details and the resume itself. Each
 * callback fills its own views, so they may finish in any order. The buttons toggle the
 * collection, forward to an invite screen, or change the application status through setAriStatus,
 * and results reach other screens as EventBus events before this screen closes.
 */
package so.laodao.snd.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

import so.laodao.snd.R;
import so.laodao.snd.adapter.EduExpAdapter;
import so.laodao.snd.adapter.WorkExpAdapter;
import so.laodao.snd.api.ApiClient;
import callback.VolleyCallback;
import event.Event;
import so.laodao.snd.model.EducationExp;
import so.laodao.snd.model.ResumeExpect;
import so.laodao.snd.model.ResumeMessage;
import so.laodao.snd.model.SelfDescribe;
import so.laodao.snd.model.UserInfo;
import so.laodao.snd.model.WorkExperience;
import so.laodao.snd.resume.ResumeLoader;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.widget.NoScrollListView;

/**
 * 企业查看求职者简历。extras: ID 用户id, RID 简历id, Opt 操作方式(1 待联系, 2 收藏夹, 3 待邀面,
 * 4 已邀面, 5 不匹配, 无 = 人才列表), PID 职位id, aid 投递id, position 列表位置。
 */
public class ActivityResumeDetails extends AppCompatActivity {
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.img_head)
    SimpleDraweeView imgHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_info)
    TextView tvInfo;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_email)
    TextView tvEmail;
    @Bind(R.id.tv_hope)
    TextView tvHope;
    @Bind(R.id.list_work)
    NoScrollListView listWork;
    @Bind(R.id.list_edu)
    NoScrollListView listEdu;
    @Bind(R.id.tv_self)
    TextView tvSelf;
    @Bind(R.id.tv_collect)
    TextView tvCollect;
    @Bind(R.id.tv_invite)
    TextView tvInvite;
    @Bind(R.id.tv_unsuit)
    TextView tvUnsuit;
    @Bind(R.id.tv_suit)
    TextView tvSuit;

    int userId;
    int resumeId;
    int opt;
    int aid;
    int position;
    String key;
    int cid;
    /**
     * Holds 0 while the resume is not collected; otherwise it holds the id of this company's
     * collection record, which collect() needs in order to delete it.
     */
    int collectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_resume_details);
        ButterKnife.bind(this);
        tvTitleCenter.setText("简历详情");
        tvRead.setVisibility(View.GONE);
        Intent intent = getIntent();
        userId = intent.getIntExtra("ID", 0);
        resumeId = intent.getIntExtra("RID", 0);
        opt = intent.getIntExtra("Opt", 0);
        aid = intent.getIntExtra("aid", 0);
        position = intent.getIntExtra("position", -1);
        key = PrefUtil.getStringPref(this, "key", "");
        cid = PrefUtil.getIntPref(this, "Com_ID", -1);
        // 人才列表和收藏夹可邀请面试；待联系可标为合适/不合适；待邀面可邀请面试/不合适；已邀面、不匹配只查看
        tvInvite.setVisibility(opt == 0 || opt == 2 || opt == 3 ? View.VISIBLE : View.GONE);
        // Example: Opt 1 shows suitable and not-suitable; Opt 3 shows invite and not-suitable; Opt
        // 0 and 2 show invite only; Opt 4, 5 or any other value hides all three. tvCollect's
        // visibility is left as the layout sets it.
        tvUnsuit.setVisibility(opt == 1 || opt == 3 ? View.VISIBLE : View.GONE);
        tvSuit.setVisibility(opt == 1 ? View.VISIBLE : View.GONE);
        loadCollectStatus();
        loadContacts(intent.getIntExtra("PID", 0));
        // The result string is not parsed; showResume reads the resume back from the local model
        // classes by resume id and user id.
        new ResumeLoader(this).getResumeInfoDetails(resumeId, new ResumeLoader.ResumeCallback() {
            @Override
            public void onSuccess(String result) {
                showResume();
            }

            @Override
            public void onError(String result) {
                ToastUtil.show(ActivityResumeDetails.this, "简历加载失败", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * datas 为本公司对该简历的收藏记录id，0 表示未收藏
     */
    private void loadCollectStatus() {
        new ApiClient(this, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    // Only a positive datas updates the button. A zero or failed reply leaves
                    // collectId at 0 and the label as laid out.
                    if (json.optInt("code") == 200 && json.optInt("datas") > 0) {
                        showCollected(json.optInt("datas"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
            }
        }).getresumem(key, cid, resumeId);
    }

    /**
     * This is the only place that changes collectId, which keeps the label and the stored record
     * id in step: 0 shows the collect label, and any positive id shows the cancel label.
     */
    private void showCollected(int id) {
        collectId = id;
        tvCollect.setText(id > 0 ? "取消收藏" : "收藏");
    }

    /**
     * 联系方式：datas{R_Phone, R_Email}；企业的简历查看次数不足时显示后台的提示
     */
    private void loadContacts(int pid) {
        new ApiClient(this, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.optInt("code") == 200) {
                        // getJSONObject throws when datas is missing; that lands in the catch and
                        // leaves both fields unchanged.
                        tvPhone.setText("电话： " + json.getJSONObject("datas").optString("R_Phone"));
                        tvEmail.setText("邮箱： " + json.getJSONObject("datas").optString("R_Email"));
                    } else {
                        // On any other code, the server's message replaces the phone line and the
                        // email line is left as is.
                        tvPhone.setText(json.optString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
            }
        }).getcontacts(key, cid, resumeId, pid);
    }

    private void showResume() {
        // Each lookup may return null, and each part of the screen is filled only when its record
        // is there, so a missing record leaves its views as laid out.
        ResumeMessage message = ResumeMessage.getRandom(resumeId);
        UserInfo user = UserInfo.getRandom(userId);
        if (message != null) {
            tvName.setText(message.getName());
            String city = message.getCity();
            tvCity.setText(NullCheckUtils.checkNullPoint(city) ? city : "");
        }
        if (user != null) {
            if (NullCheckUtils.checkNullPoint(user.getHeadpath())) {
                imgHead.setImageURI(Uri.parse(user.getHeadpath()));
            }
            // Age is turned into text only when present. A null age becomes a null part, which
            // join drops together with its separator.
            tvInfo.setText(join(" | ", user.getSex(), user.getAge() == null ? null : user.getAge() + "岁",
                    user.getEducation(), user.getWorktime()));
        }
        ResumeExpect expect = ResumeExpect.getRandom(resumeId);
        if (expect != null) {
            tvHope.setText(join(" / ", expect.getPosition(), expect.getNature(), expect.getRcity(), expect.getPay()));
        }
        // The work and education lists are looked up by user id, while the other records use the
        // resume id.
        WorkExpAdapter workAdapter = new WorkExpAdapter(this);
        workAdapter.setWorkExperienceDatas(WorkExperience.getAll(userId));
        workAdapter.setWrok_Tag("IsPrevie");
        listWork.setAdapter(workAdapter);
        EduExpAdapter eduAdapter = new EduExpAdapter(this);
        eduAdapter.setEducationExpData(EducationExp.getAll(userId));
        eduAdapter.setEdu_Tag("IsPreview");
        listEdu.setAdapter(eduAdapter);
        SelfDescribe self = SelfDescribe.getRandom(resumeId);
        if (self != null && NullCheckUtils.checkNullPoint(self.getDescribe())) {
            tvSelf.setText(self.getDescribe());
        }
    }

    /**
     * Joins the parts that pass checkNullPoint, putting the separator only between kept parts. For
     * example, with parts a, b and c where b fails, the result is "a | c"; when no part passes, it
     * is empty.
     */
    private static String join(String separator, String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (NullCheckUtils.checkNullPoint(part)) {
                if (builder.length() > 0) {
                    builder.append(separator);
                }
                builder.append(part);
            }
        }
        return builder.toString();
    }

    @OnClick({R.id.title_back, R.id.tv_collect, R.id.tv_invite, R.id.tv_unsuit, R.id.tv_suit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_collect:
                collect();
                break;
            case R.id.tv_invite:
                Intent intent = new Intent();
                // Opt 3 already has an application, so the interview-details screen gets its id
                // and list position. Every other mode picks a job first and passes position -1, so
                // the job screen posts no list event.
                if (opt == 3) {
                    // 待邀面：填写面试信息
                    intent.putExtra("AID", aid);
                    intent.putExtra("position", position);
                    intent.setClass(this, ActivityConfirmInvite.class);
                } else {
                    intent.putExtra("UID", userId);
                    intent.putExtra("RID", resumeId);
                    intent.putExtra("position", -1);
                    intent.setClass(this, ActivitySelectJob.class);
                }
                startActivity(intent);
                // This screen closes as soon as the next one starts, so the outcome of the invite
                // is handled there.
                finish();
                break;
            case R.id.tv_unsuit:
                setStatus(5);
                break;
            case R.id.tv_suit:
                setStatus(2);
                break;
        }
    }

    /**
     * Chooses delete or add from collectId at the moment of the tap, and the reply flips collectId
     * to match.
     */
    private void collect() {
        ApiClient api = new ApiClient(this, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.optInt("code") == 200) {
                        // Worked example: with collectId 0 the tap sends resumeCollection; a reply
                        // with datas 57 makes collectId 57, and since the toast below reads the
                        // updated value it reports a successful collect. Tapping again sends the
                        // delete with 57; showCollected(0) runs and the toast reports the cancel.
                        // Event 532 is posted in both cases.
                        showCollected(collectId > 0 ? 0 : json.optInt("datas"));
                        ToastUtil.show(ActivityResumeDetails.this, collectId > 0 ? "收藏成功" : "已取消收藏", Toast.LENGTH_SHORT);
                        EventBus.getDefault().post(new Event(532, null));
                    } else {
                        ToastUtil.show(ActivityResumeDetails.this, json.optString("message"), Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                ToastUtil.show(ActivityResumeDetails.this, "请检查您的网络是否连接", Toast.LENGTH_SHORT);
            }
        });
        if (collectId > 0) {
            api.delResumeCollectionList(key, cid, resumeId, collectId);
        } else {
            api.resumeCollection(key, cid, resumeId);
        }
    }

    /**
     * 2 合适(待联系 → 待邀面, 事件147带列表位置)；5 不合适(事件533 刷新列表)
     */
    private void setStatus(final int status) {
        // Reuses the invite screen's status call with no interview details: "无" as the message and
        // empty name, time, address and phone.
        new ApiClient(this, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    // A non-200 reply shows the server message and keeps the screen open; an
                    // unparsable reply returns silently.
                    if (json.optInt("code") != 200) {
                        ToastUtil.show(ActivityResumeDetails.this, json.optString("message"), Toast.LENGTH_SHORT);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                if (status == 2) {
                    // Status 2 posts the list position without a toast; when the intent had no
                    // position extra, the event carries -1.
                    EventBus.getDefault().post(new Event(147, position));
                } else {
                    Toast.makeText(ActivityResumeDetails.this, "已添加到不匹配中~", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new Event(533, null));
                }
                finish();
            }

            @Override
            public void onError(VolleyError error) {
                ToastUtil.show(ActivityResumeDetails.this, "请检查您的网络是否连接", Toast.LENGTH_SHORT);
            }
        }).setAriStatus(key, aid, cid, status, "无", "", "", "", "");
    }
}
