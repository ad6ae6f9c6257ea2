/*
 * Exercises the Discover tab's article feed under Robolectric, with a signed-in user and a
 * BackendServer for each test. discover opens the main screen, switches to the tab and waits until
 * the adapter wrapped inside the XListView holds articles; articles reads that adapter's list
 * directly, and row scrolls a position into view before reading its laid-out child. The offline
 * tests switch off the active network through the ConnectivityManager shadow, once after a
 * successful load so the feed must come from what the app kept, and once before anything was
 * loaded.
 */
package so.laodao.snd.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.laodao.snd.TestSupport.await;
import static so.laodao.snd.TestSupport.click;
import static so.laodao.snd.TestSupport.follow;
import static so.laodao.snd.TestSupport.run;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import backend.BackendServer;
import event.Article;
import so.laodao.snd.R;
import so.laodao.snd.TestSupport;
import so.laodao.snd.activity.ArtShowActivity;
import so.laodao.snd.activity.MainActivity;
import so.laodao.snd.adapter.ArtAdapter;
import so.laodao.snd.widget.XListView;

/** The Discover tab: the article feed (banner, pages, offline copy) and an article's page. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = TestSupport.startBackend();
        TestSupport.signIn(backend, "13800019001");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Opens the main screen and its Discover tab; the feed's list once it shows articles. */
    private XListView discover(Activity[] main) throws InterruptedException {
        // The activity is stored in the array, so one call gives the caller both the main screen
        // and the list.
        main[0] = TestSupport.startMain().get();
        run(500);
        click(main[0], R.id.txt_channel);
        XListView list = (XListView) main[0].findViewById(R.id.art_list);
        // Waits until the first page has arrived.
        await(() -> articles(list).isEmpty() ? null : true);
        return list;
    }

    private static List<Article> articles(XListView list) {
        // XListView wraps the ArtAdapter in a HeaderViewListAdapter for its header and footer, so
        // the articles are read from the wrapped adapter.
        return ((ArtAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter()).getLists();
    }

    /** The list's row at this adapter position (0 is the pull-to-refresh header), laid out on screen. */
    private static View row(XListView list, int position) throws InterruptedException {
        // setSelection brings the row into view; getChildAt counts only visible children, so the
        // index is offset by the first visible position.
        list.setSelection(position);
        run(300);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    @Test
    public void theFeedShowsTheBannerAndPagesThenAnArticleOpensAndShares() throws Exception {
        Activity[] main = new Activity[1];
        XListView list = discover(main);
        List<Article> shown = articles(list);
        // The first page has 21 entries: entry 0 carries three art data items, and entry 1 is
        // article 27.
        assertEquals(21, shown.size());
        assertEquals(3, shown.get(0).getF_ImgT());
        assertEquals(3, shown.get(0).getArtDataList().size());
        assertEquals(27, shown.get(1).getID());
        assertEquals("职业规划：三年后的自己", ((TextView) row(list, 2).findViewById(R.id.art_title)).getText().toString());

        // the "查看更多" footer, below the rows on screen
        ViewGroup footer = (ViewGroup) list.getAdapter().getView(list.getCount() - 1, null, list);
        assertEquals("查看更多", ((TextView) footer.getChildAt(0)).getText().toString());
        // Clicking the footer loads the next page, and the list grows from 21 to 25 entries,
        // ending with article 4.
        footer.getChildAt(0).performClick();
        await(() -> articles(list).size() == 25 ? true : null);
        assertEquals(4, articles(list).get(24).getID());

        // Adapter position 1 is entry 0, because position 0 is the header; clicking its image
        // opens that item's URL.
        click(row(list, 1).findViewById(R.id.cotver_imges));
        assertEquals("http://www.recruit.example/fund/3.html", follow(main[0], ArtShowActivity.class).getIntent().getStringExtra("Url"));
        // Position 2 is article 27, and its page is loaded into the WebView.
        click(row(list, 2).findViewById(R.id.ll_item2));
        Activity art = follow(main[0], ArtShowActivity.class);
        assertEquals("职业规划：三年后的自己", art.getIntent().getStringExtra("Title"));
        String url = shadowOf((WebView) art.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals("http://www.recruit.example/fund/27.html", url);
        // The URL is fetched from the server, whose page carries the article's title as a heading.
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>职业规划：三年后的自己</h1>"));
        }

        // Picking WeChat in the share popup closes it.
        click(art, R.id.job_share);
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(sheet.getContentView().findViewById(R.id.ll_wxchat));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void offlineTheFeedShowsTheLastPageLoaded() throws Exception {
        Activity[] main = new Activity[1];
        discover(main);
        // After one successful load, both the server and the network are taken away.
        backend.stop();
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);

        // A second main screen still shows the same first page, which can only come from what the
        // app saved during the first load.
        List<Article> shown = articles(discover(main));
        assertEquals(21, shown.size());
        assertEquals(27, shown.get(1).getID());
    }

    @Test
    public void offlineWithNothingCachedAskingForMoreFindsNothing() throws Exception {
        // The network is off before anything has ever been loaded.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        Activity main = TestSupport.startMain().get();
        click(main, R.id.txt_channel);
        XListView list = (XListView) main.findViewById(R.id.art_list);
        TextView more = (TextView) ((ViewGroup) list.getAdapter().getView(list.getCount() - 1, null, list)).getChildAt(0);
        // With nothing saved and no network, asking for more leaves the footer text unchanged and
        // the list empty.
        click(more);
        assertEquals("查看更多", more.getText().toString());
        assertTrue(articles(list).isEmpty());
    }
}
