/*
 * Robolectric tests that drive the recruiter screens against a BackendServer started fresh before
 * each test and stopped after it. Static helpers write seeker, company, position and application
 * rows straight into the backend's tables. hrHome then opens the main screen in the recruiter
 * role. Each test clicks through lists, follows the activities they start, and asserts both on
 * views and on the seeded JSONObjects. Those assertions read the backend's later changes, such as
 * C_SeeNum or A_Back, through the same objects the helpers returned, so the helpers hand those
 * objects back rather than copies of them.
 */
package so.laodao.snd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static so.laodao.snd.TestSupport.await;
import static so.laodao.snd.TestSupport.click;
import static so.laodao.snd.TestSupport.follow;
import static so.laodao.snd.TestSupport.run;
import static so.laodao.snd.TestSupport.shown;
import static so.laodao.snd.TestSupport.signIn;
import static so.laodao.snd.TestSupport.started;
import static so.laodao.snd.TestSupport.type;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import event.Event;
import event.TypedMessage;
import so.laodao.snd.R;
import so.laodao.snd.TestSupport;
import so.laodao.snd.adapter.MessageAdapter;
import so.laodao.snd.model.CompanyInfo2;

/** HR finds talent on the home tab, opens a resume (contacts within the view quota), saves it and invites it. */
@RunWith(RobolectricTestRunner.class)
public class TalentScreensTest {
    /**
     * One server per test, so rows seeded or written in one test cannot reach the next; the static
     * helpers take it as a parameter instead of reading this field.
     */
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
        // signIn creates the user row for this phone, and row finds it again by U_Lphone.
        signIn(backend, phone);
        JSONObject user = row(backend, "User", "U_Lphone", phone);
        // These edits are never put back, so they take effect only through the object that
        // backend.rows handed out.
        user.put("U_Name", name);
        user.put("U_Sex", "男");
        user.put("U_Birthday", "1995-03-01T00:00:00");
        user.put("U_Age", 31);
        // The fastjson flag true makes the object keep its fields in insertion order.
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
        // The value 2 keeps the resume on the talent list; the filter test sets it to 0 to take
        // one resume off the list.
        r.put("R_NowState", 2);
        r.put("R_SelfEvaluation", "热爱编程");
        // These text fields are present but empty rather than absent.
        for (String f : new String[]{"R_Explain", "R_SelfEimg", "R_Lifeimg", "R_Description", "P_Namep"}) {
            r.put(f, "");
        }
        r.put("R_Type", 0);
        r.put("R_Types", 0);
        r.put("R_Full", 90);
        r.put("UpdateDate", "2026-12-01T09:00:00");
        // r is reassigned to the stored row, which carries the ID the backend gave it; that ID
        // links the user to the resume on the next line and is what callers use.
        r = backend.put("Resume", r);
        user.put("U_ResID", r.getIntValue("ID"));
        return r;
    }

    /**
     * Linear scan that returns the first row whose field matches, or null when none does. Both
     * sides are compared as strings, so an int value matches however the row stores it: for value
     * 7, "7" equals getString("ID") of "7".
     */
    static JSONObject row(BackendServer backend, String table, String field, Object value) {
        for (Object o : backend.rows(table)) {
            if (String.valueOf(value).equals(((JSONObject) o).getString(field))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /**
     * The signed-in HR's company with its profile complete (with this many resume views) and one online
     * position of it; returns the company.
     */
    static JSONObject company(BackendServer backend, String phone, int views) {
        // seedCompany returns the new company's ID, which is looked up here to get the row itself.
        // The put calls below then complete the company's profile on that row.
        JSONObject company = row(backend, "Company", "ID", PositionPostingTest.seedCompany(backend, phone, "杭州市西湖区文三路1号"));
        // C_SeeNum is the number of resume views left; a view uses one, as the first and last
        // tests show by counting down from 1 to 0.
        company.put("C_SeeNum", views);
        company.put("C_Phone", "0571-88886666");
        company.put("C_Mails", "hr@xinghai.example");
        company.put("W_Name", "王经理");
        company.put("C_Introdution", "星海科技专注移动互联网");
        // The position is not returned; callers find it again with row by C_ID, which works
        // because each company gets exactly one position here.
        JSONObject position = new JSONObject(true);
        position.put("C_ID", company.getIntValue("ID"));
        position.put("P_Name", "Android工程师");
        position.put("P_City", "杭州市");
        position.put("P_Pay", "8K-12K");
        position.put("P_Exp", "3-5年");
        position.put("P_Education", "本科");
        // P_Status 0 is the state the doc comment calls online, so the select-job screen and the
        // listing both offer this position.
        position.put("P_Status", 0);
        backend.put("Position", position);
        return company;
    }

    /** The main screen as a recruiter (role chosen on the Me tab), on the home tab. */
    static Activity hrHome(int cid) throws InterruptedException {
        // startMain returns a controller, and get gives the running activity.
        Activity main = TestSupport.startMain().get();
        // ll_talent chooses the recruiter role on the Me tab.
        click(shown(main, R.id.ll_talent));
        // The home tab is opened only after the company record for cid can be found locally, so
        // the home tab never loads before that record exists.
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
        // Polls until the list has laid out at least one row, then takes that row's name view.
        TextView name = await(() -> talents.getChildCount() > 0 ? (TextView) talents.getChildAt(0).findViewById(R.id.main_item_name) : null);
        assertEquals("李雷", name.getText().toString());
        talents.performItemClick(null, talents.getCount() - 1, 0); // the loading footer opens nothing
        talents.performItemClick(talents.getChildAt(0), 0, 0);
        ActivityResumeDetails details = follow(main, ActivityResumeDetails.class);
        TextView phone = (TextView) details.findViewById(R.id.tv_phone);
        // The contacts arrive after the details load, so the test waits for a phone number before
        // comparing the full label.
        await(() -> phone.getText().toString().contains("1380") ? true : null);
        assertEquals("电话： 13800013001", phone.getText().toString());
        TextView who = (TextView) details.findViewById(R.id.tv_name);
        assertEquals("李雷", await(() -> who.getText().length() > 0 ? who.getText().toString() : null));
        // the view used up the company's one resume view, and the seeker sees the company among its viewers
        assertEquals(0, company.getIntValue("C_SeeNum"));
        // The single SeeRecord row belongs to this company, which is what lists it among the
        // seeker's viewers.
        assertEquals(company.getIntValue("ID"), backend.rows("SeeRecord").getJSONObject(0).getIntValue("C_ID"));

        click(details, R.id.tv_collect);
        await(() -> ShadowToast.showedToast("收藏成功") ? true : null);
        // After a successful save, the same button switches to offer cancelling the save.
        assertEquals("取消收藏", ((TextView) details.findViewById(R.id.tv_collect)).getText().toString());
        assertEquals(resume.getIntValue("ID"), backend.rows("CollectionR").getJSONObject(0).getIntValue("R_ID"));

        click(details, R.id.tv_invite);
        // Inviting first asks which position to use; row 0 is the company's only position.
        Activity select = follow(details, ActivitySelectJob.class);
        ListView jobs = (ListView) select.findViewById(R.id.lv_job);
        await(() -> jobs.getChildCount() > 0 ? true : null);
        jobs.performItemClick(jobs.getChildAt(0), 0, 0);
        await(() -> ShadowToast.showedToast("邀请成功") ? true : null);
        JSONObject invite = backend.rows("PositionInvite").getJSONObject(0);
        assertEquals(resume.getIntValue("ID"), invite.getIntValue("R_ID"));
        // A new invitation starts with PI_Status 0; the viewers test sets it to 1 to mimic a
        // seeker's acceptance.
        assertEquals(0, invite.getIntValue("PI_Status"));
    }

    /**
     * Remembers the home tab's prompt (event 531) that the introduction is missing, and no other:
     * a home tab of an earlier test may still answer with its own.
     */
    public static class Prompt {
        /**
         * The field is written by the subscriber and read by await's poll, so volatile makes the
         * write visible to whichever thread reads it.
         */
        volatile Object prompt;

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void on(Event event) {
            // The cast assumes that any event of type 531 carries a TypedMessage.
            boolean noIntroduction = event.getType() == 531
                    && "公司简介信息异常,请先修改信息".equals(((TypedMessage) event.getObject()).getMessage());
            // Any other event keeps the earlier value, so once the prompt has been seen it stays
            // set.
            prompt = noIntroduction ? event : prompt;
        }
    }

    @Test
    public void aCompanyWithoutItsIntroductionIsSentToCompleteItsProfileInsteadOfOpeningATalent() throws Exception {
        seeker(backend, "13800013011", "孙一", "本科", "浙江省");
        signIn(backend, "13800013106");
        JSONObject company = company(backend, "13800013106", 1);
        // An empty introduction is what makes the home tab raise the 531 prompt.
        company.put("C_Introdution", "");
        Prompt prompt = new Prompt();
        // Registered before hrHome, because the prompt is sent while the home tab loads.
        EventBus.getDefault().register(prompt);
        Activity main = hrHome(company.getIntValue("ID"));
        assertNotNull(await(() -> prompt.prompt));
        ListView talents = (ListView) shown(main, R.id.lv_home_list);
        clickRow(talents, 0);
        // The click opens a tip popup instead of the resume; it is read as the application's
        // latest popup.
        PopupWindow tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("企业信息未完善，请前往完善", ((TextView) tip.getContentView().findViewById(R.id.tv_message)).getText().toString());
        tip.getContentView().findViewById(R.id.btn_yes).performClick();
        assertNotNull(started(CompanyInfoEditActivity.class));
        // Declining to open the resume used no view: the quota is still 1, and no SeeRecord was
        // written.
        assertEquals(1, company.getIntValue("C_SeeNum"));
        assertEquals(0, backend.rows("SeeRecord").size());

        // Offline, the prompt is asked again on resuming and the app is left before its failure comes.
        ActivityController<MainActivity> again = TestSupport.startMain();
        // Stopping the server before resuming makes the prompt request fail. The lifecycle then
        // runs through to destroy, so that failure can only arrive after the screen is gone.
        backend.stop();
        again.pause().resume().pause().stop().destroy();
        // run lets the failed call complete after destroy; the test passes as long as nothing
        // throws meanwhile.
        run(1000);
    }

    /** An application as Resume sendresume leaves it. */
    static JSONObject apply(BackendServer backend, JSONObject resume, JSONObject company) {
        JSONObject a = new JSONObject(true);
        a.put("U_ID", resume.getIntValue("U_ID"));
        a.put("R_ID", resume.getIntValue("ID"));
        // P_ID is the company's first position, and here its only one.
        a.put("P_ID", row(backend, "Position", "C_ID", company.getIntValue("ID")).getIntValue("ID"));
        a.put("C_ID", company.getIntValue("ID"));
        // A_Back 0 is an unhandled application. The message-tab test walks it to 1 when the resume
        // is opened, 2 when it is marked as suitable, and 3 when an interview is sent.
        a.put("A_Back", 0);
        // IsSee 0 is what makes the message tab count this application as new.
        a.put("IsSee", 0);
        a.put("CreateDate", "2026-12-10T10:00:00");
        a.put("UpdateDate", "2026-12-10T10:00:00");
        return backend.put("ApplyRecord", a);
    }

    /** Clicks the list's data row i (past its header rows) once the list has it. */
    static void clickRow(ListView list, int i) throws InterruptedException {
        // Adapter positions include the header rows, so data row i sits at i plus the header
        // count.
        int position = i + list.getHeaderViewsCount();
        // The adapter must hold more than position plus the footer rows. For example, with one
        // header and one footer, i = 0 gives position 1, and the wait needs a count of at least 3.
        assertNotNull("no row " + i, await(() -> list.getAdapter() != null && list.getAdapter().getCount() > position + list.getFooterViewsCount() ? true : null));
        // The row view is passed as null, so the click relies only on the list's item-click
        // listener and the position; the id argument repeats the position.
        list.performItemClick(null, position, position);
        // Idling the main looper runs whatever the click posted, such as starting an activity,
        // before the caller checks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the list's data row i, as its adapter makes it (with its buttons' listeners). */
    static View rowView(ListView list, int i) throws InterruptedException {
        int position = i + list.getHeaderViewsCount();
        assertNotNull("no row " + i, await(() -> list.getAdapter().getCount() > position + list.getFooterViewsCount() ? true : null));
        // Asking the adapter for a fresh view with no convertView gives a row wired with its
        // buttons' listeners, even when the list has not laid that row out.
        return list.getAdapter().getView(position, null, list);
    }

    /** The list of the screen's pager page. */
    static ListView page(Activity screen, int pagerId, int page) {
        // The pager's child index is taken as the page number; each page's list has the id
        // resume_status.
        return (ListView) ((android.support.v4.view.ViewPager) screen.findViewById(pagerId)).getChildAt(page).findViewById(R.id.resume_status);
    }

    static MessageAdapter rows(Activity main) throws InterruptedException {
        ListView list = (ListView) shown(main, R.id.lv_msg);
        // The cast relies on the message tab's list using MessageAdapter; the tests index getMdata
        // as 0 viewers, 1 applications, 2 invitations and 3 saved resumes.
        return (MessageAdapter) list.getAdapter();
    }

    @Test
    public void hrHandlesAReceivedApplicationFromTheMessageTab() throws Exception {
        JSONObject resume = seeker(backend, "13800013002", "韩梅梅", "硕士", "北京");
        signIn(backend, "13800013102");
        // With a quota of 0, seeing the applicant's phone below shows that applications do not
        // need a view.
        JSONObject company = company(backend, "13800013102", 0);
        JSONObject application = apply(backend, resume, company);
        Activity main = hrHome(company.getIntValue("ID"));
        click(main, R.id.txt_message);
        MessageAdapter rows = rows(main);
        // Waits until the applications row counts the one new application, then checks that the
        // count is exactly 1.
        assertEquals(Integer.valueOf(1), await(() -> rows.getMdata().get(1).getCountnum() > 0 ? rows.getMdata().get(1).getCountnum() : null));
        clickRow((ListView) main.findViewById(R.id.lv_msg), 1);
        Activity inbox = follow(main, ActivityResumeStatusQY.class);
        // Page 0 holds the unhandled applications; opening the first one opens its resume.
        clickRow(page(inbox, R.id.vpager_four, 0), 0);
        // the new application was counted as seen once the list came
        assertEquals(Integer.valueOf(0), await(() -> rows.getMdata().get(1).getCountnum() == 0 ? 0 : null));
        ActivityResumeDetails details = follow(inbox, ActivityResumeDetails.class);
        // Opening the resume from the inbox moves the application from 0 to 1.
        assertEquals(Integer.valueOf(1), await(() -> application.getIntValue("A_Back") == 1 ? 1 : null));
        // an applicant's contacts are open to the company without using up a view
        TextView phone = (TextView) details.findViewById(R.id.tv_phone);
        assertEquals("电话： 13800013002", await(() -> phone.getText().toString().contains("1380") ? phone.getText().toString() : null));
        // tv_suit marks the applicant as suitable, moving A_Back to 2, which puts the application
        // on the in-progress page.
        click(details, R.id.tv_suit);
        assertEquals(Integer.valueOf(2), await(() -> application.getIntValue("A_Back") == 2 ? 2 : null));

        ListView processing = page(inbox, R.id.vpager_four, 1);
        click(inbox, R.id.tv_two);
        // The row's send_col_resume button on the in-progress page opens the interview form.
        rowView(processing, 0).findViewById(R.id.send_col_resume).performClick();
        Activity confirm = follow(inbox, ActivityConfirmInvite.class);
        type(confirm, R.id.et_name, "王经理");
        type(confirm, R.id.et_phone, "0571-88888888");
        type(confirm, R.id.et_time, "2026-12-20 14:00");
        type(confirm, R.id.et_address, "文三路1号");
        // tv_read submits the form; the backend then sets A_Back to 3 and stores the form's fields
        // on the application.
        click(confirm, R.id.tv_read);
        assertEquals(Integer.valueOf(3), await(() -> application.getIntValue("A_Back") == 3 ? 3 : null));
        synchronized (backend) { // the stand-in has finished writing the invitation
            assertEquals("2026-12-20 14:00", application.getString("AR_JobDate"));
            assertEquals("王经理", application.getString("AR_Name"));
        }

        // opened again, the invited one is under the passed tab, no longer in progress
        clickRow((ListView) main.findViewById(R.id.lv_msg), 1);
        Activity again = follow(main, ActivityResumeStatusQY.class);
        click(again, R.id.tv_two);
        ListView inProgress = page(again, R.id.vpager_four, 1);
        ListView passed = page(again, R.id.vpager_four, 2);
        click(again, R.id.tv_three);
        assertEquals("韩梅梅", ((TextView) rowView(passed, 0).findViewById(R.id.main_item_name)).getText().toString());
        // The in-progress adapter holds only its header and footer rows, so no data row is left
        // there.
        assertEquals(inProgress.getHeaderViewsCount() + inProgress.getFooterViewsCount(), inProgress.getAdapter().getCount());
    }

    @Test
    public void hrSeesItsViewersTheAnswersToItsInvitationsAndItsSavedResumes() throws Exception {
        JSONObject viewer = seeker(backend, "13800013003", "张三", "本科", "上海");
        JSONObject invited = seeker(backend, "13800013004", "李四", "专科", "上海");
        String key = signIn(backend, "13800013103");
        JSONObject company = company(backend, "13800013103", 0);
        int pid = row(backend, "Position", "C_ID", company.getIntValue("ID")).getIntValue("ID");
        // IsSee 0 makes this view count as new on the viewers row.
        JSONObject view = new JSONObject(true); // as SeeRecord seerecordc leaves a seeker's view of the position
        view.put("U_ID", viewer.getIntValue("U_ID"));
        view.put("R_ID", viewer.getIntValue("ID"));
        view.put("C_ID", company.getIntValue("ID"));
        view.put("P_ID", pid);
        view.put("IsSee", 0);
        view.put("CreateDate", "2026-12-11T08:00:00");
        backend.put("SeeRecord", view);
        // sendDpi goes through the app's API, so the PositionInvite row is the backend's own, as
        // the first test's invitation is.
        TestSupport.call(api -> api.sendDpi(key, invited.getIntValue("U_ID"), invited.getIntValue("ID"), company.getIntValue("ID"), pid));
        JSONObject invitation = backend.rows("PositionInvite").getJSONObject(0);
        invitation.put("PI_Status", 1); // as the seeker's acceptance (updpi) leaves it
        // A _NewC of 1 makes the accepted invitation count as new on the invitations row; opening
        // it later resets this to 0.
        invitation.put("_NewC", 1);
        // Saves the viewer's resume, giving the saved-resumes page one data row.
        TestSupport.call(api -> api.resumeCollection(key, company.getIntValue("ID"), viewer.getIntValue("ID")));

        Activity main = hrHome(company.getIntValue("ID"));
        click(main, R.id.txt_message);
        MessageAdapter rows = rows(main);
        // Both counters must reach exactly 1 before any row is opened, because opening a row
        // clears its counter.
        assertNotNull(await(() -> rows.getMdata().get(0).getCountnum() == 1 && rows.getMdata().get(2).getCountnum() == 1 ? true : null));
        ListView centre = (ListView) main.findViewById(R.id.lv_msg);

        clickRow(centre, 0);
        Activity viewers = follow(main, ActivityLogsew.class);
        clickRow((ListView) viewers.findViewById(R.id.lv_sew_log), 0);
        // Each list opens the resume details with the resume's ID as the RID extra.
        assertEquals(viewer.getIntValue("ID"), started(ActivityResumeDetails.class).getIntExtra("RID", 0));
        assertNotNull(await(() -> rows.getMdata().get(0).getCountnum() == 0 ? true : null));

        clickRow(centre, 2);
        Activity invitations = follow(main, ActivityResumeInviteQY.class);
        // Accepted invitations are on the second tab, page 1.
        click(invitations, R.id.tv_two);
        clickRow(page(invitations, R.id.vpager_four, 1), 0);
        assertEquals(invited.getIntValue("ID"), started(ActivityResumeDetails.class).getIntExtra("RID", 0));
        assertNotNull(await(() -> invitation.getIntValue("_NewC") == 0 ? true : null));

        clickRow(centre, 3);
        Activity saved = follow(main, ActivityPersonalcollect.class);
        ListView list = (ListView) saved.findViewById(R.id.lv_person_collect);
        clickRow(list, 0);
        assertEquals(viewer.getIntValue("ID"), started(ActivityResumeDetails.class).getIntExtra("RID", 0));
        rowView(list, 0).findViewById(R.id.send_col_resume).performClick();
        assertEquals(viewer.getIntValue("ID"), started(ActivitySelectJob.class).getIntExtra("RID", 0));
        // Unsaving removes the CollectionR row, and the list then drops the row.
        rowView(list, 0).findViewById(R.id.cancel_collect).performClick();
        assertNotNull(await(() -> backend.rows("CollectionR").isEmpty() ? true : null));
        // The adapter count falls to 2 once the unsaved resume is gone.
        assertEquals(2, await(() -> list.getAdapter().getCount() == 2 ? 2 : null).intValue());
    }

    @Test
    public void hrSearchesResumesByKeywordAndWithoutViewsLeftSeesNoContacts() throws Exception {
        JSONObject android = seeker(backend, "13800013005", "王五", "本科", "浙江省");
        JSONObject other = seeker(backend, "13800013006", "赵六", "本科", "浙江省");
        // Renaming the second seeker's wanted position makes the keyword match only the first
        // resume.
        other.put("P_Name", "会计");
        signIn(backend, "13800013104");
        JSONObject company = company(backend, "13800013104", 0);
        Activity main = hrHome(company.getIntValue("ID"));
        click(shown(main, R.id.main_to_searchQY));
        Activity search = follow(main, ActivitySearch.class);
        EditText keyword = (EditText) search.findViewById(R.id.edit_search);
        keyword.setText("Android");
        // The search runs on the editor's search action, not on text changes.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView found = (ListView) search.findViewById(R.id.lv_search_job);
        assertEquals(1, await(() -> found.getAdapter().getCount() > 0 ? found.getAdapter().getCount() : null).intValue());
        clickRow(found, 0);
        ActivityResumeDetails details = follow(search, ActivityResumeDetails.class);
        assertEquals(android.getIntValue("ID"), details.getIntent().getIntExtra("RID", 0));
        TextView phone = (TextView) details.findViewById(R.id.tv_phone);
        // With no views left, the phone label shows the used-up-views message instead of a number.
        assertEquals("您的简历查看次数已用完，请购买服务", await(() -> phone.getText().length() > 0 ? phone.getText().toString() : null));
        // A refused view writes no SeeRecord row.
        assertEquals(0, backend.rows("SeeRecord").size());
    }

    /** The talent list's filters and the view quota, as the home tab and the resume screen ask the stand-in. */
    @Test
    public void theTalentListFiltersAndLeavesOutShieldingSeekersWhoseResumesUseNoViews() throws Exception {
        JSONObject senior = seeker(backend, "13800013007", "周七", "本科", "浙江省");
        JSONObject fresh = seeker(backend, "13800013008", "吴八", "专科", "北京");
        // An empty work date and zero years mark this seeker as a new graduate for the experience
        // filter.
        fresh.put("R_WorkDate", "");
        fresh.put("R_WorkTime", 0);
        JSONObject shielding = seeker(backend, "13800013009", "郑九", "本科", "浙江省");
        seeker(backend, "13800013010", "钱十", "本科", "浙江省").put("R_NowState", 0); // taken off the list
        String key = signIn(backend, "13800013105");
        JSONObject company = company(backend, "13800013105", 1);
        int cid = company.getIntValue("ID");
        JSONObject shield = new JSONObject(true);
        shield.put("U_ID", shielding.getIntValue("U_ID"));
        shield.put("C_ID", cid);
        shield.put("Cname", "星海科技");
        // A ShiledCompany row linking this seeker to the company hides the seeker from it.
        backend.put("ShiledCompany", shield);

        // An empty province and -1 for education and experience mean no filter. The shielded
        // seeker and the one taken off the list are both absent, and the expected string fixes the
        // order the server returns.
        assertEquals("[吴八, 周七]", names(cid, "", -1, -1));
        // A province narrows the list to seekers whose R_Province matches it.
        assertEquals("[吴八]", names(cid, "北京", -1, -1));
        // The value 全国 counts as no province limit, so only the education code filters here.
        assertEquals("[周七]", names(cid, "全国", 1, -1)); // 本科
        assertEquals("[吴八]", names(cid, "", -1, 0)); // 应届毕业生
        assertEquals("[周七]", names(cid, "", -1, 3)); // 7年及以上

        // a seeker who shields the company is not shown to it, and uses up no view
        assertEquals(-1, TestSupport.call(api -> api.setSeeRecordListqy(key, cid, shielding.getIntValue("U_ID"), shielding.getIntValue("ID"))).getInt("code"));
        assertEquals(-1, TestSupport.call(api -> api.getcontacts(key, cid, shielding.getIntValue("ID"), 0)).getInt("code"));
        assertEquals(1, company.getIntValue("C_SeeNum"));
        // one view per resume: opening it again is free, the next resume needs a view left
        for (int i = 0; i < 2; i++) {
            // The first call uses the one view, and the second call on the same resume returns 200
            // without using another.
            assertEquals(200, TestSupport.call(api -> api.setSeeRecordListqy(key, cid, senior.getIntValue("U_ID"), senior.getIntValue("ID"))).getInt("code"));
        }
        assertEquals(0, company.getIntValue("C_SeeNum"));
        assertEquals(200, TestSupport.call(api -> api.getcontacts(key, cid, senior.getIntValue("ID"), 0)).getInt("code"));
        // The second resume was never viewed and the quota is 0, so its contacts are refused with
        // the used-up-views message.
        assertEquals("您的简历查看次数已用完，请购买服务", TestSupport.call(api -> api.getcontacts(key, cid, fresh.getIntValue("ID"), 0)).getString("message"));
        // Two calls on one resume still leave a single SeeRecord row.
        assertEquals(1, backend.rows("SeeRecord").size());
        // the whole resume carries the contacts only for a company that may see them
        assertEquals("13800013007", phoneOf(senior));
        assertEquals("", phoneOf(fresh));
        // a resume is invited once to a position
        int pid = row(backend, "Position", "C_ID", cid).getIntValue("ID");
        assertEquals(200, TestSupport.call(api -> api.sendDpi(key, fresh.getIntValue("U_ID"), fresh.getIntValue("ID"), cid, pid)).getInt("code"));
        // A second invitation of the same resume to the same position is refused by message.
        assertEquals("已邀请，请勿重新邀请~", TestSupport.call(api -> api.sendDpi(key, fresh.getIntValue("U_ID"), fresh.getIntValue("ID"), cid, pid)).getString("message"));
    }

    private static String phoneOf(JSONObject resume) throws Exception {
        // The details call takes only the resume ID; the phone is read from the first object of
        // datas0.
        return TestSupport.call(api -> api.getResumeInfoDetails(resume.getIntValue("ID"))).getJSONArray("datas0").getJSONObject(0).getString("R_Phone");
    }

    private static String names(int cid, String province, int education, int experience) throws Exception {
        // This uses org.json's JSONArray, not fastjson's. The arguments after cid pass 0 and 20
        // and empty strings for the unused filters.
        org.json.JSONArray rows = TestSupport.call(api -> api.getResumeList(cid, 0, 20, "", province, "", education, experience)).getJSONArray("datas");
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            names.add(rows.getJSONObject(i).getString("U_Name"));
        }
        // List.toString gives the "[a, b]" form the assertions compare against, and "[]" when no
        // row comes back.
        return names.toString();
    }
}
