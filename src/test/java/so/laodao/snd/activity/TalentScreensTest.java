package so.laodao.snd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static so.laodao.snd.TestSupport.await;
import static so.laodao.snd.TestSupport.click;
import static so.laodao.snd.TestSupport.follow;
import static so.laodao.snd.TestSupport.run;
import static so.laodao.snd.TestSupport.shown;
import static so.laodao.snd.TestSupport.signIn;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import so.laodao.snd.R;
import so.laodao.snd.TestSupport;
import so.laodao.snd.model.CompanyInfo2;

/** HR finds talent on the home tab, opens a resume (contacts within the view quota), saves it and invites it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN") // the app's locale: ResumeLoader reads the year from the locale's date text
public class TalentScreensTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** A seeker signed up through the stand-in, with a listed resume as the resume screens leave it; returns the resume. */
    static JSONObject seeker(BackendServer backend, String phone, String name, String education, String province) throws Exception {
        signIn(backend, phone);
        JSONObject user = row(backend, "User", "U_Lphone", phone);
        user.put("U_Name", name);
        user.put("U_Sex", "男");
        user.put("U_Birthday", "1995-03-01T00:00:00");
        user.put("U_Age", 31);
        JSONObject r = new JSONObject(true);
        r.put("U_ID", user.getIntValue("ID"));
        r.put("R_Phone", phone);
        r.put("R_Email", phone + "@mail.example");
        r.put("R_Nature", "全职");
        r.put("R_Pay", "8K-12K");
        r.put("R_Province", province);
        r.put("R_City", province);
        r.put("R_Education", education);
        r.put("R_Majorse", "计算机");
        r.put("E_School", "浙江大学");
        r.put("R_WorkDate", "2019-07-01T00:00:00");
        r.put("R_WorkTime", 7);
        r.put("P_Name", "Android开发");
        r.put("R_NowState", 2);
        r.put("R_SelfEvaluation", "热爱编程");
        r.put("UpdateDate", "2026-12-01T09:00:00");
        r = backend.put("Resume", r);
        user.put("U_ResID", r.getIntValue("ID"));
        return r;
    }

    static JSONObject row(BackendServer backend, String table, String field, Object value) {
        for (Object o : backend.rows(table)) {
            if (String.valueOf(value).equals(((JSONObject) o).getString(field))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The signed-in HR's company (with this many resume views) and one online position of it; returns the company. */
    static JSONObject company(BackendServer backend, String phone, int views) {
        JSONObject company = row(backend, "Company", "ID", PositionPostingTest.seedCompany(backend, phone, "杭州市西湖区文三路1号"));
        company.put("C_SeeNum", views);
        JSONObject position = new JSONObject(true);
        position.put("C_ID", company.getIntValue("ID"));
        position.put("P_Name", "Android工程师");
        position.put("P_Status", 0);
        backend.put("Position", position);
        return company;
    }

    /** The main screen as a recruiter (role chosen on the Me tab), on the home tab. */
    static Activity hrHome(int cid) throws InterruptedException {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(shown(main, R.id.ll_talent));
        assertNotNull(await(() -> CompanyInfo2.getRandombyCid(cid)));
        click(main, R.id.txt_main);
        return main;
    }

    @Test
    public void hrOpensATalentFromTheHomeTabSeesItsContactsSavesAndInvitesIt() throws Exception {
        JSONObject resume = seeker(backend, "13800013001", "李雷", "本科", "浙江省");
        signIn(backend, "13800013101");
        JSONObject company = company(backend, "13800013101", 1);
        Activity main = hrHome(company.getIntValue("ID"));
        ListView talents = (ListView) shown(main, R.id.lv_home_list);
        TextView name = await(() -> talents.getChildCount() > 0 ? (TextView) talents.getChildAt(0).findViewById(R.id.main_item_name) : null);
        assertEquals("李雷", name.getText().toString());
        talents.performItemClick(talents.getChildAt(0), 0, 0);
        ActivityResumeDetails details = follow(main, ActivityResumeDetails.class);
        TextView phone = (TextView) details.findViewById(R.id.tv_phone);
        await(() -> phone.getText().toString().contains("1380") ? true : null);
        assertEquals("电话： 13800013001", phone.getText().toString());
        TextView who = (TextView) details.findViewById(R.id.tv_name);
        assertEquals("李雷", await(() -> who.getText().length() > 0 ? who.getText().toString() : null));
        // the view used up the company's one resume view, and the seeker sees the company among its viewers
        assertEquals(0, company.getIntValue("C_SeeNum"));
        assertEquals(company.getIntValue("ID"), backend.rows("SeeRecord").getJSONObject(0).getIntValue("C_ID"));

        click(details, R.id.tv_collect);
        await(() -> ShadowToast.showedToast("收藏成功") ? true : null);
        assertEquals("取消收藏", ((TextView) details.findViewById(R.id.tv_collect)).getText().toString());
        assertEquals(resume.getIntValue("ID"), backend.rows("CollectionR").getJSONObject(0).getIntValue("R_ID"));

        click(details, R.id.tv_invite);
        Activity select = follow(details, ActivitySelectJob.class);
        ListView jobs = (ListView) select.findViewById(R.id.lv_job);
        await(() -> jobs.getChildCount() > 0 ? true : null);
        jobs.performItemClick(jobs.getChildAt(0), 0, 0);
        await(() -> ShadowToast.showedToast("邀请成功") ? true : null);
        JSONObject invite = backend.rows("PositionInvite").getJSONObject(0);
        assertEquals(resume.getIntValue("ID"), invite.getIntValue("R_ID"));
        assertEquals(0, invite.getIntValue("PI_Status"));
    }
}
