/*
 * Robolectric tests of the seeker side: browsing and filtering the home list, searching, opening a
 * position or its company, saving positions and applying with a resume. setUp starts a backend,
 * signs in an HR and uses PositionPostingTest helpers to seed a company with three positions (two
 * in Zhejiang, one in Beijing) and a welfare row. The seeker signs in last, so the device session
 * is the seeker's, and gets a complete resume. The tests drive the screens and then assert on the
 * rows the backend records, such as SeeRecord, Collection and ApplyRecord, waiting on asynchronous
 * loads through TestSupport.await and finding views by their text.
 */
package so.laodao.snd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.laodao.snd.TestSupport.await;
import static so.laodao.snd.TestSupport.call;
import static so.laodao.snd.TestSupport.click;
import static so.laodao.snd.TestSupport.follow;
import static so.laodao.snd.TestSupport.run;
import static so.laodao.snd.TestSupport.signIn;
import static so.laodao.snd.TestSupport.started;
import static so.laodao.snd.activity.PositionPostingTest.find;
import static so.laodao.snd.activity.PositionPostingTest.post;
import static so.laodao.snd.activity.PositionPostingTest.seedCompany;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendServer;
import so.laodao.snd.TestSupport;
import so.laodao.snd.R;
import so.laodao.snd.fragment.HomeFragment;
import so.laodao.snd.model.JobInfo;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.widget.PullToRefreshLayout;

/** A seeker browses and searches positions, opens a position or its company, saves it and applies. */
@RunWith(RobolectricTestRunner.class)
public class PositionSeekingTest {
    private static final String HR = "13800012101", SEEKER = "13800012102";
    private BackendServer backend;
    /**
     * Ids kept from setUp so the tests can match intent extras and backend rows against them.
     */
    private int cid, java, androidJob, resume;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        signIn(backend, HR);
        cid = seedCompany(backend, HR, "浙江省杭州市西湖区文三路1号");
        // Name and mail go onto the live User row, so the job details page shows them as the HR's
        // contact.
        JSONObject hr = user(HR);
        hr.put("U_Name", "王经理");
        hr.put("U_Email", "hr@example.com");
        // id() reads the newest Position row, so each post must come right before its id call.
        java = id(post(cid, "Java开发", 1, 2, "浙江省", "杭州市"));
        androidJob = id(post(cid, "Android开发", 1, 3, "浙江省", "宁波市"));
        post(cid, "产品经理", 6, 7, "北京市", "北京市");
        // The welfare row feeds the company page's welfare tab.
        JSONObject welfare = new JSONObject();
        welfare.put("C_ID", cid);
        welfare.put("CW_Type", "五险一金,年终奖");
        welfare.put("CW_Path", "");
        backend.put("ComWelfare", welfare);

        // Signed in last, the seeker holds the session the screens use.
        signIn(backend, SEEKER);
        resume = resume("Java开发", 2);
        // U_ResID ties the resume to the seeker's account.
        user(SEEKER).put("U_ResID", resume);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private JSONObject user(String phone) {
        // Finds the account by phone with a linear scan, returning null when no row has it.
        for (Object o : backend.rows("User")) {
            if (phone.equals(((JSONObject) o).getString("U_Lphone"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The ID of the newest position (the one just posted). */
    private int id(JSONObject answer) {
        // A failed post would leave the newest row belonging to an earlier post, so the answer
        // code is checked first.
        assertEquals(200, answer.getIntValue("code"));
        JSONArray rows = backend.rows("Position");
        return rows.getJSONObject(rows.size() - 1).getIntValue("ID");
    }

    /** A complete resume of the seeker, with the fields "Job: build and edit my resume" leaves for its list. */
    private int resume(String name, int type) {
        // An ordered JSONObject keeps the fields in the order they are put.
        JSONObject r = new JSONObject(true);
        r.put("U_ID", user(SEEKER).getIntValue("ID"));
        r.put("R_Type", 1);
        r.put("R_Types", type);
        r.put("R_Province", "浙江省");
        r.put("R_City", "杭州市");
        r.put("P_Name", name);
        r.put("P_Namep", "技术");
        // 100 marks the resume complete; the banner test lowers it to 60 to bring up the
        // completeness prompt.
        r.put("R_Full", 100);
        return backend.put("Resume", r).getIntValue("ID");
    }

    /** The main screen as a seeker (role chosen on the Me hub), showing the home tab. */
    private Activity seekerHome() throws InterruptedException {
        Activity main = TestSupport.startMain().get();
        // Each pause lets pending main-thread work run before the next tap: ll_job switches the
        // role on the Me hub and txt_main returns to home.
        run(500);
        click(main, R.id.ll_job);
        run(500);
        click(main, R.id.txt_main);
        // Clearing the started list leaves only the starts that come later for follow() and
        // started() to read.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** The list's data rows once at least this many have come. */
    private static ListView rows(Activity screen, int id, int count) throws InterruptedException {
        ListView list = screen.findViewById(id);
        // Header and footer views are subtracted so that only data rows count toward the target.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount()
                - list.getHeaderViewsCount() >= count ? true : null);
        return list;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the item of an adapter view that shows this text. */
    private static void tapItem(View root, String text) throws InterruptedException {
        // Climbs from the matching view to the direct child of its AdapterView, the view the list
        // knows a position for.
        View item = await(() -> find(root, text));
        assertNotNull(text, item);
        View child = item;
        while (!(child.getParent() instanceof AdapterView)) {
            child = (View) child.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) child.getParent();
        int position = list.getPositionForView(child);
        list.performItemClick(child, position, list.getItemIdAtPosition(position));
        // Idling the main looper runs the work the click posted before the caller continues.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the row of the position with this name (rows off the screen included). */
    private static void tapPosition(ListView list, String name) {
        // Walks the adapter's items rather than its child views, so rows scrolled off screen are
        // found too; the click passes a null view with the index as both position and id.
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof JobInfo && name.equals(((JobInfo) item).getJob_name())) {
                list.performItemClick(null, i, i);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** The seeker picks this resume in ChooseResumeActivity, opened by the click. */
    private static void chooseResume(Activity from, View button, int row) throws InterruptedException {
        click(button);
        Activity choose = follow(from, ChooseResumeActivity.class);
        // Waits for row + 1 resumes, so that the chosen row exists before it is clicked.
        ListView list = rows(choose, R.id.resumelist, row + 1);
        list.performItemClick(list.getChildAt(row), row, row);
        assertTrue(choose.isFinishing());
        // The chooser's result is handed back to the opening screen as the system would deliver
        // it.
        shadowOf(from).receiveResult(choose.getIntent(), shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
    }

    private PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void aSeekerOpensAPositionFromHomeSavesItAndApplies() throws Exception {
        Activity main = seekerHome();
        ListView home = rows(main, R.id.mylist, 3);
        tapPosition(home, "Java开发");
        ActivityJobdetails details = follow(main, ActivityJobdetails.class);
        assertEquals(java, details.getIntent().getIntExtra("ID", 0));
        // The HR's name appears only after the detail answer has come in.
        await(() -> "王经理".equals(text(details, R.id.tv_name1)) ? true : null);
        assertEquals("Java开发", text(details, R.id.jobinfo_name));
        assertEquals("星海科技", text(details, R.id.comp_name));
        assertEquals("8K-12K", text(details, R.id.job_sal));
        assertEquals("hr@example.com", text(details, R.id.tv_email1));
        // Opening the details writes one view record tying this position to the seeker.
        JSONObject seen = backend.rows("SeeRecord").getJSONObject(0);
        assertEquals(java, seen.getIntValue("P_ID"));
        assertEquals(user(SEEKER).getIntValue("ID"), seen.getIntValue("U_ID"));

        // The button toggles: the first tap saves the position and switches its label, and the
        // second removes the Collection row.
        click(details, R.id.resumecollection);
        await(() -> "取消收藏".equals(text(details, R.id.resumecollection)) ? true : null);
        assertEquals(java, backend.rows("Collection").getJSONObject(0).getIntValue("P_ID"));
        click(details, R.id.resumecollection);
        await(() -> backend.rows("Collection").isEmpty() ? true : null);

        chooseResume(details, details.findViewById(R.id.send_resume), 0);
        // The pause lets the confirmation popup show before its confirm button is tapped.
        run(1500);
        click(popup().getContentView().findViewById(R.id.to_complete_resume2));
        // After applying, a result popup lists other positions, here the Android one, which opens
        // its own details.
        PopupWindow result = await(() -> find(popup().getContentView(), "简历投递成功") != null ? popup() : null);
        assertNotNull(find(result.getContentView(), "Android开发"));
        JSONObject applied = backend.rows("ApplyRecord").getJSONObject(0);
        assertEquals(resume, applied.getIntValue("R_ID"));
        assertEquals(java, applied.getIntValue("P_ID"));
        // A fresh application has A_Back 0.
        assertEquals(0, applied.getIntValue("A_Back"));
        tapItem(result.getContentView(), "Android开发");
        assertEquals(androidJob, follow(details, ActivityJobdetails.class).getIntent().getIntExtra("ID", 0));

        chooseResume(details, details.findViewById(R.id.send_resume), 0);
        run(1500);
        click(popup().getContentView().findViewById(R.id.to_complete_resume2));
        // A second application to the same position is refused with a toast and adds no row.
        await(() -> "您已投递过该职位，请勿重复投递".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        assertEquals(1, backend.rows("ApplyRecord").size());
    }

    @Test
    public void theHomeBannerAndTheSearchWithHotWordsHistoryAndAChosenCity() throws Exception {
        // Dropping completeness to 60 brings up the home banner asking the seeker to complete the
        // resume.
        backend.rows("Resume").getJSONObject(0).put("R_Full", 60);
        Activity main = seekerHome();
        View home = null;
        // The loop keeps the view of the HomeFragment among the attached fragments.
        for (android.app.Fragment f : main.getFragmentManager().getFragments()) {
            home = f instanceof HomeFragment ? f.getView() : home;
        }
        View banner = home.findViewById(R.id.rl_perfect);
        await(() -> banner.isShown() ? true : null);
        assertEquals("简历完整度60%，完善简历更容易获得面试机会",
                ((TextView) home.findViewById(R.id.tv_integrity)).getText().toString());
        click(banner);
        assertNotNull(started(PersonInfoEditActivity.class));
        click(main, R.id.main_to_search);
        ActivitySearch search = follow(main, ActivitySearch.class);
        View hot = search.findViewById(R.id.hot_search);
        await(() -> find(hot, "Android开发"));
        // Tapping a hot word runs the search and lists the matching position.
        tapItem(hot, "Android开发");
        ListView results = rows(search, R.id.lv_search_job, 1);
        assertNotNull(find(results, "Android开发"));
        assertTrue(PrefUtil.getSetPref(search, "defaultSearchPerson", null).contains("Java开发"));

        EditText keyword = (EditText) search.findViewById(R.id.edit_search);
        keyword.setText("");
        // An empty keyword leaves the results page hidden.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse(search.findViewById(R.id.search_select_page).isShown());
        keyword.setText("开发");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // 开发 matches both development positions, so two rows are awaited.
        rows(search, R.id.lv_search_job, 2);
        assertNotNull(find(search.findViewById(R.id.main_rl), "Android开发"));

        click(search, R.id.choose_position);
        Activity cities = follow(search, ActivityCityPostion.class);
        // Choosing 杭州 narrows the two matches to one, because the Android position is in 宁波.
        find(cities.getWindow().getDecorView(), "杭州").performClick();
        await(() -> results.getAdapter().getCount() == 1 ? true : null);
        assertEquals("杭州", text(search, R.id.tv_choosed_position));
        tapPosition(results, "Java开发");
        assertEquals(java, follow(search, ActivityJobdetails.class).getIntent().getIntExtra("ID", 0));

        // back on the search, the user empties the keyword and clears the history
        keyword.setText("");
        click(search, R.id.clearbuttom);
        // Clearing the history empties the container of history entries.
        assertEquals(0, ((ViewGroup) search.findViewById(R.id.main_rl)).getChildCount());

        // Logged in elsewhere, the seeker refreshes and leaves the app before the refused prompt comes.
        ActivityController<MainActivity> again = TestSupport.startMain();
        // A fresh login for the same account replaces the server session, so the key held on the
        // device is refused.
        call(api -> api.login(SEEKER, "secret1"));
        HomeFragment fragment = (HomeFragment) again.get().getFragmentManager().findFragmentByTag("home");
        // The refresh and the screen's teardown both run while the test holds the backend object's
        // lock.
        synchronized (backend) {
            fragment.onRefresh((PullToRefreshLayout) fragment.getView().findViewById(R.id.pull_to_refresh_person));
            again.pause().stop().destroy();
        }
        // The wait lets the refused answer be handled after the screen is gone; the test passes
        // when nothing throws.
        run(1000);
    }

    @Test
    public void theCompanyPageShowsItsProfilePositionsAndWelfare() throws Exception {
        Intent open = new Intent().putExtra("ID", java);
        // The details page is opened directly with the position id, with no home screen before it.
        ActivityJobdetails details = Robolectric.buildActivity(ActivityJobdetails.class, open).setup().get();
        await(() -> "星海科技".equals(text(details, R.id.comp_name)) ? true : null);
        click(details, R.id.comp_details);
        Intent page = started(ActivityCompdetails.class);
        assertEquals(cid, page.getIntExtra("ID", 0));
        // left at once: the profile tab's delayed scroll must not meet its unbound views
        Robolectric.buildActivity(ActivityCompdetails.class, page).setup().pause().stop().destroy();
        run(300);

        ActivityCompdetails company = Robolectric.buildActivity(ActivityCompdetails.class, page).setup().get();
        await(() -> "星海科技".equals(text(company, R.id.lv_msg_title)) ? true : null);
        // Tab 2 holds the welfare names and tab 1 the company's positions.
        company.viewPager.setCurrentItem(2);
        assertNotNull(await(() -> find(company.getWindow().getDecorView(), "年终奖")));
        company.viewPager.setCurrentItem(1);
        assertNotNull(await(() -> find(company.getWindow().getDecorView(), "产品经理")));
        // the company posts a sales position; the jobs tab narrowed to its category shows it alone
        JSONObject sales = (JSONObject) backend.rows("Position").getJSONObject(0).clone();
        sales.put("P_Name", "大客户销售");
        sales.put("P_Type", 15);
        sales.put("P_Types", 16);
        backend.put("Position", sales);
        View jobs = company.findViewById(R.id.rv_comp_joblist);
        // Tapping the 销售代表 category narrows the jobs list to the new position.
        tapItem(company.findViewById(R.id.fg_comp_jobtip), "销售代表");
        assertNotNull(await(() -> find(jobs, "大客户销售")));
        ((EasyRecyclerView) jobs).scrollToPosition(1);
        // After the scroll and a pause the list has loaded all it will, so a missing product
        // position shows it was filtered out.
        run(1000);
        assertNull(find(jobs, "产品经理"));
    }

    @Test
    public void savedPositionsAreListedUnsavedAndAppliedToWithTheChosenResume() throws Exception {
        String key = PrefUtil.getStringPref(RuntimeEnvironment.getApplication(), "key", "");
        // Both positions are saved through the API with the seeker's key before the screen opens.
        call(api -> api.jobCollected(key, java));
        call(api -> api.jobCollected(key, androidJob));
        int second = resume("Android开发", 3);
        Activity main = seekerHome();
        click(main, R.id.txt_person);
        click(main, R.id.person_collect);
        ActivityPersonalcollect saved = follow(main, ActivityPersonalcollect.class);
        ListView list = rows(saved, R.id.lv_person_collect, 2);

        // The row at adapter position 1, offset by the first visible position, is the Android
        // position, as the assertions on P_ID show.
        View first = await(() -> list.getChildAt(1 - list.getFirstVisiblePosition()));
        // Row 1 in the chooser picks the second resume, which the application then records.
        chooseResume(saved, first.findViewById(R.id.send_col_resume), 1);
        click(popup().getContentView().findViewById(R.id.to_complete_resume2));
        await(() -> "简历投递成功！".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        JSONObject applied = backend.rows("ApplyRecord").getJSONObject(0);
        assertEquals(androidJob, applied.getIntValue("P_ID"));
        assertEquals(second, applied.getIntValue("R_ID"));

        // Unsaving that row leaves only the Java position saved.
        click(first.findViewById(R.id.cancel_collect));
        await(() -> backend.rows("Collection").size() == 1 ? true : null);
        assertEquals(java, backend.rows("Collection").getJSONObject(0).getIntValue("P_ID"));
    }

    @Test
    public void aGuestFiltersTheHomeListAndIsSentToLoginOnTappingAPosition() throws Exception {
        // An empty key makes the app treat the user as a guest.
        PrefUtil.savePref(RuntimeEnvironment.getApplication(), "key", "");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The stroll button enters the main screen without logging in.
        click(login, R.id.btn_stroll);
        Activity main = follow(login, MainActivity.class);
        click(main, R.id.txt_main);
        ListView home = rows(main, R.id.mylist, 3);
        View menu = main.findViewById(R.id.dropDownMenu_person);
        find(menu, "职位类别").performClick();
        // The 产品 category leaves one position; 不限 lifts the filter again, and 浙江省 then leaves the
        // two Zhejiang positions.
        tapItem(menu, "产品");
        await(() -> home.getAdapter().getCount() - home.getFooterViewsCount() == 1 ? true : null);
        find(menu, "产品").performClick();
        tapItem(menu, "不限");
        find(menu, "工作区域").performClick();
        tapItem(menu, "浙江省");
        await(() -> home.getAdapter().getCount() - home.getFooterViewsCount() == 2 ? true : null);
        shadowOf(main).clearNextStartedActivities();
        tapPosition(home, "Android开发");
        // Tapping a position as a guest starts the login screen.
        assertNotNull(started(LoginActivity.class));

        // filtered to nothing, the footer shows alone; at rest it asks the guest to log in
        find(menu, "职位类别").performClick();
        tapItem(menu, "产品");
        // With every row filtered out, only the footer is left.
        await(() -> home.getAdapter().getCount() == home.getFooterViewsCount() ? true : null);
        // The list's private scroll listener is fetched and called directly, first with the last
        // item in view and then coming to rest, which makes the guest list ask for a login.
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(home, "mOnScrollListener");
        scroll.onScroll(home, 0, home.getCount(), home.getCount());
        scroll.onScrollStateChanged(home, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertNotNull(await(() -> ShadowToast.showedToast("请重新登陆") ? true : null));
    }
}
