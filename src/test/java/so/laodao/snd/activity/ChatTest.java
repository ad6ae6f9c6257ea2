/*
 * Tests chat and pushes between two accounts on one BackendServer: the HR account exists only on
 * the backend and acts through ChatApi calls made with its key, while the seeker logs in through
 * LoginActivity on this device. The setup runs in a fixed order: the HR signs up, posts a position
 * and gets a display name; then the seeker signs up, the app finishes its post-consent init, and
 * the seeker logs in on the screen. Each test then compares what the seeker's screens list with
 * what the backend stores and returns to the HR side, and with the notifications raised here.
 */
package so.laodao.snd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.laodao.snd.TestSupport.await;
import static so.laodao.snd.TestSupport.call;
import static so.laodao.snd.TestSupport.click;
import static so.laodao.snd.TestSupport.follow;
import static so.laodao.snd.TestSupport.shown;
import static so.laodao.snd.TestSupport.signIn;
import static so.laodao.snd.TestSupport.type;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;

import java.util.List;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import api.ChatApi;
import backend.BackendServer;
import callback.VolleyCallback;
import so.laodao.snd.BaseApplication;
import so.laodao.snd.R;
import so.laodao.snd.TestSupport;
import so.laodao.snd.model.ChatMessage;
import so.laodao.snd.model.ChatRecord;
import so.laodao.snd.model.VivArticle;
import so.laodao.snd.util.PrefUtil;

/**
 * Chat between a seeker (logged in on this device) and a position's HR user (on another device):
 * messages kept by the stand-in and pushed to the receiver, blocking, and the push receiver's commands.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Two fixed phone numbers; each test's fresh backend lets them register again.
     */
    private static final String SEEKER = "13800017001", HR = "13800017002";
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer backend;
    /**
     * Filled in by the setup: the two users' backend IDs, the company ID and the posted position's
     * ID.
     */
    private int hrId, seekerId, cid, position;
    /**
     * The HR's session key; requests made with it count as coming from the other device.
     */
    private String hrKey;
    /**
     * The main screen the seeker's login leads to; the forced-logout test follows the next start
     * from it.
     */
    private MainActivity main;

    @Before
    public void startBackend() throws Exception {
        backend = TestSupport.startBackend();
        signIn(backend, HR);
        position = postedPosition();
        // The backend row is edited in place, and the chat title checks later rely on that name.
        JSONObject hr = user(HR);
        hr.put("U_Name", "王经理"); // the HR profile job names the recruiter
        hrId = hr.getIntValue("ID");
        // The HR's key is taken from its row before the seeker's signIn overwrites the key kept in
        // the prefs.
        hrKey = hr.getString("_key");
        // the seeker agreed at the first start, and logs in on this device (which binds it for pushes)
        signIn(backend, SEEKER);
        ((BaseApplication) app).initAfterPrivacyAgreement();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.ev_phone_log, SEEKER);
        type(login, R.id.ev_passworld_log, "secret1");
        click(login, R.id.btn_login);
        main = follow(login, MainActivity.class);
        seekerId = user(SEEKER).getIntValue("ID");
        // The login counts as done only once the seeker's row has _equimenum set; await yields
        // null after 10 s and the assertion fails.
        assertNotNull(await(() -> user(SEEKER).getString("_equimenum")));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Linear scan of the backend's User rows by U_Lphone; null when no row matches, which await
     * reads as "not yet".
     */
    private JSONObject user(String phone) {
        for (Object o : backend.rows("User")) {
            if (phone.equals(((JSONObject) o).getString("U_Lphone"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** A position of the HR user's company, as "Job: HR posts positions" leaves it; returns its ID. */
    private int postedPosition() throws Exception {
        // seedCompany creates the HR's company at this address; post then adds a position to it.
        cid = PositionPostingTest.seedCompany(backend, HR, "浙江省杭州市西湖区文三路1号");
        PositionPostingTest.post(cid, "Java开发", 1, 2, "浙江省", "杭州市");
        JSONArray rows = backend.rows("Position");
        // The new position is taken as the last row of the Position table, which holds if post
        // appends.
        return rows.getJSONObject(rows.size() - 1).getIntValue("ID");
    }

    /** The chat with the HR user, opened as a position's "talk" button opens it. */
    private ChatActivity openChat(int yourId) {
        Intent intent = new Intent();
        intent.setClass(app, ChatActivity.class);
        // Only yourid is passed; ChatActivity finds or creates the room itself, as the
        // unknown-user test relies on.
        intent.putExtra("yourid", yourId);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    /** One request of the HR user's app (on its own device), answered by the stand-in. */
    private JSONObject hrChat(Consumer<ChatApi> request) throws InterruptedException {
        String[] answer = new String[1];
        request.accept(new ChatApi(app, new VolleyCallback() {
            public void onSuccess(String result) {
                answer[0] = result;
            }

            public void onError(VolleyError error) {
                // An error turns into an empty object so the wait ends; fastjson's getIntValue
                // then gives 0 for code, which fails the equality checks instead of hanging.
                answer[0] = "{}";
            }
        }));
        return JSON.parseObject(await(() -> answer[0]));
    }

    private static String row(ListView list, int i) {
        // The list's items are ChatRecord objects; getText is the message text of that row.
        return ((ChatRecord) list.getAdapter().getItem(i)).getText();
    }

    @Test
    public void seekerAndHrTalkAndTheAnswerArrivesByPush() throws Exception {
        ActivityJobdetails details = Robolectric.buildActivity(ActivityJobdetails.class,
                new Intent().putExtra("ID", position)).setup().get(); // as a position row opens it
        // userId is filled in once the position's answer arrives; it must equal hrId before the
        // talk click, or the chat would open with someone else.
        assertNotNull(await(() -> details.userId == hrId ? details : null));
        // ActivityJobdetails.onCreate hides its "talk" button in this version: its click, as the code has it
        details.findViewById(R.id.tv_talkwith).performClick();
        ChatActivity chat = follow(details, ChatActivity.class);
        TextView title = (TextView) chat.findViewById(R.id.tv_title_center);
        // The title fills in only after the backend answers with the HR's name.
        assertNotNull(await(() -> title.getText().length() > 0 ? title : null));
        assertEquals("王经理", title.getText().toString());
        ListView list = (ListView) chat.findViewById(R.id.list_chat);
        type(chat, R.id.et_message, "您好，这个职位还在招人吗？");
        click(chat, R.id.send);
        // The sent message must be the only row, since this room had no messages before.
        assertNotNull(await(() -> list.getCount() == 1 ? list : null));
        assertEquals("您好，这个职位还在招人吗？", row(list, 0));
        // The input box is cleared once the message is sent.
        assertEquals("", ((TextView) chat.findViewById(R.id.et_message)).getText().toString());

        // the HR user finds the same room, reads the message and answers; the answer is pushed here
        int room = hrChat(api -> api.getChatRoomID(hrKey, seekerId, "")).getIntValue("CMID");
        assertEquals(chat.roomId, room);
        assertEquals("您好，这个职位还在招人吗？", hrChat(api -> api.getMsgInfoByRoomID(hrKey, room, 0, 20))
                .getJSONArray("datas").getJSONObject(0).getString("CR_Contents"));
        // This send from the HR's key is what the backend pushes to the seeker's bound device.
        assertEquals(200, hrChat(api -> api.sendMsg(hrKey, room, seekerId, 0, "还在招，欢迎投递简历")).getIntValue("code"));
        assertNotNull(await(() -> list.getCount() == 2 ? list : null));
        assertEquals("还在招，欢迎投递简历", row(list, 1));
        assertEquals(0, list.getAdapter().getItemViewType(1)); // a received bubble
        ChatMessage summary = ChatMessage.getChatMessage(room);
        assertEquals("王经理", summary.getTitle());
        assertEquals(0, summary.getCountnum()); // read, since the chat is open
        // Exactly one notification is raised for the received message, with its text as content.
        List<Notification> shown = notifications();
        assertEquals(1, shown.size());
        assertEquals("还在招，欢迎投递简历", shadowOf(shown.get(0)).getContentText().toString());

        // a later visit shows the earlier messages, each once
        ChatActivity later = openChat(hrId);
        ListView earlier = (ListView) later.findViewById(R.id.list_chat);
        assertNotNull(await(() -> earlier.getCount() == 2 ? earlier : null));
        assertEquals("您好，这个职位还在招人吗？", row(earlier, 0));
    }

    @Test
    public void blockingTheHrRefusesItsMessagesUntilUnblocked() throws Exception {
        ChatActivity chat = openChat(hrId);
        // shieldStatus 0 with a room other than -1 means the screen has loaded its room unblocked.
        assertNotNull(await(() -> chat.shieldStatus == 0 && chat.roomId != -1 ? chat : null));
        // The chatsettings view shows only while the HR is blocked.
        assertFalse(chat.findViewById(R.id.chatsettings).isShown());
        click(chat, R.id.settings);
        // The settings button opens a popup; its receive-settings row toggles the block, reached
        // through Robolectric's latest popup window.
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_receive_settings));
        shown(chat, R.id.chatsettings);
        int room = chat.roomId;
        JSONObject refused = hrChat(api -> api.sendMsg(hrKey, room, seekerId, 0, "在吗？"));
        // The backend refuses the HR's message with code -102 and a message to the sender.
        assertEquals(-102, refused.getIntValue("code"));
        assertEquals("对方已屏蔽你的消息", refused.getString("message"));

        // a later visit knows the block, and lifts it
        ChatActivity again = openChat(hrId);
        // While blocked, the screen offers the modify button, and its popup's checkbox starts
        // checked from the block the backend kept.
        click(shown(again, R.id.modify));
        PopupWindow settings = shadowOf(app).getLatestPopupWindow();
        assertTrue(((CheckBox) settings.getContentView().findViewById(R.id.receive_settings)).isChecked());
        click(settings.getContentView().findViewById(R.id.ll_receive_settings));
        // Clicking the row again lifts the block; shieldStatus returns to 0 once the backend
        // answers.
        assertNotNull(await(() -> again.shieldStatus == 0 ? again : null));
        assertFalse(again.findViewById(R.id.chatsettings).isShown());
        assertEquals(200, hrChat(api -> api.sendMsg(hrKey, room, seekerId, 0, "在吗？")).getIntValue("code"));
    }

    @Test
    public void aChatWithAnUnknownUserCloses() throws Exception {
        // hrId + 100 matches no user here, so the room request fails, a toast is shown and the
        // screen finishes.
        ChatActivity chat = openChat(hrId + 100);
        assertNotNull(await(() -> chat.isFinishing() ? chat : null));
        assertTrue(ShadowToast.showedToast("创建房间失败"));
    }

    @Test
    public void pushedNewsAndViewNoticesAreKeptAndShown() throws Exception {
        // The push arrives as a broadcast with the action so.laodao.snd.action.PUSH, limited to
        // this package, with its JSON under the com.avos.avoscloud.Data extra; command 1 carries
        // an article.
        app.sendBroadcast(new Intent("so.laodao.snd.action.PUSH").setPackage(app.getPackageName())
                .putExtra("com.avos.avoscloud.Data", "{\"Command\":1,\"ID\":9,\"Title\":\"面试技巧\",\"LinkUrl\":"
                        + "\"http://www.share.example/a.html\",\"Description\":\"三个要点\",\"CreateDate\":\"2024-05-01\",\"ImgUrl\":\"\"}"));
        // The article is kept locally under its ID 9 and read back with VivArticle.getRandom.
        assertNotNull(await(() -> VivArticle.getRandom(9)));
        assertEquals("面试技巧", VivArticle.getRandom(9).getArttitil());

        // the HR user opens the seeker's resume (one of its company's resume views)
        JSONObject resume = new JSONObject();
        resume.put("U_ID", seekerId);
        // The resume row ties the seeker to a resume ID that the view request can name.
        int rid = backend.put("Resume", resume).getIntValue("ID");
        for (Object company : backend.rows("Company")) {
            ((JSONObject) company).put("C_SeeNum", 1);
        }
        assertEquals(200, call(api -> api.setSeeRecordListqy(hrKey, cid, seekerId, rid)).getInt("code"));
        // One recorded view raises two notifications; await gives null after 10 s if they do not
        // both arrive.
        List<Notification> shown = await(() -> notifications().size() == 2 ? notifications() : null);
        assertNotNull(shown); // the notice, and one that opens "who viewed me"
        for (Notification n : shown) {
            assertEquals("星海科技查看了你的简历", shadowOf(n).getContentText().toString());
        }
        // The one with a content intent is the notice that opens ActivityLogsew.
        Notification toSee = shown.get(0).contentIntent != null ? shown.get(0) : shown.get(1);
        assertEquals(ActivityLogsew.class.getName(),
                shadowOf(toSee.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aLoginOnAnotherPhoneIsToldToThisOne() throws Exception {
        // A second login of the seeker through the API gives a new key; binding that key to
        // another device makes the backend tell this device.
        String other = call(api -> api.login(SEEKER, "secret1")).getString("datas");
        call(api -> api.bindDevice(other, "another-phone", 1));
        // Cast to the support AlertDialog so that its positive button can be fetched.
        AlertDialog told = await(() -> (AlertDialog) ShadowDialog.getLatestDialog());
        assertEquals("你的账户已经在别的手机上登陆!请重新登陆",
                ((TextView) told.findViewById(android.R.id.message)).getText().toString());
        click(told.getButton(AlertDialog.BUTTON_POSITIVE));
        // Confirming clears the stored key, and the main screen then starts LoginActivity.
        assertEquals("", PrefUtil.getStringPref(app, "key", ""));
        follow(main, LoginActivity.class);
    }

    /**
     * All notifications the app posted, read from Robolectric's shadow of the NotificationManager.
     */
    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

}
