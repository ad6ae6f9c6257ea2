/*
 * Robolectric tests in which a signed-in user with a company chooses the recruiter role, buys a
 * service package, and goes through WeChat payment results built with the WeChat SDK's own message
 * channel. The order number comes from the "psn" preference that the purchase screen writes, and
 * quota changes show on the Me tab only once the test backend has been told the order is paid.
 * After that the tests go through the order list: asking for an invoice on a paid order, and
 * paying again or cancelling an unpaid one.
 */
package so.laodao.snd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static so.laodao.snd.TestSupport.await;
import static so.laodao.snd.TestSupport.click;
import static so.laodao.snd.TestSupport.follow;
import static so.laodao.snd.TestSupport.run;
import static so.laodao.snd.TestSupport.signIn;
import static so.laodao.snd.TestSupport.type;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import so.laodao.snd.TestSupport;
import so.laodao.snd.R;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.wxapi.WXPayEntryActivity;

/** A recruiter buys a service package from the Me hub, pays with WeChat, sees the order and asks for an invoice. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseOrderTest {
    /**
     * The Robolectric application, used for preferences, the package name and the record of
     * started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** A signed-in user whose company is in the stand-in, who chooses the recruiter role on the Me tab. */
    private Activity meTab(String phone) throws Exception {
        signIn(backend, phone);
        // The company row holds only its name; backend.put returns the stored row with its ID.
        JSONObject company = new JSONObject();
        company.put("C_Name", "老刀科技");
        company = backend.put("Company", company);
        // No break: every User row with this phone gets the company's ID.
        for (Object u : backend.rows("User")) {
            if (phone.equals(((JSONObject) u).getString("U_Lphone"))) {
                ((JSONObject) u).put("U_ComID", company.getIntValue("ID"));
            }
        }
        Activity main = TestSupport.startMain().get();
        // Opens the Me tab before the role choice.
        click(main, R.id.txt_person);
        click(main, R.id.ll_talent); // the role overlay: recruiter
        // Gives the hub one second to load the company-side figures.
        run(1000);
        return main;
    }

    /** The intent WeChat starts the app's WXPayEntryActivity with after a payment, made by the SDK's own channel. */
    private Intent wechatPayResult(int errCode) {
        PayResp resp = new PayResp();
        // WeChat SDK result codes: 0 means the payment succeeded and -2 that the user cancelled,
        // as the asserted result texts show.
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.bundle = new Bundle();
        // The response is written into the bundle the channel carries, which is how WeChat
        // delivers a payment result.
        resp.toBundle(args.bundle);
        // Fixed token value that goes into the carried bundle with the response.
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        MMessageActV2.send(app, args);
        // The SDK starts WXPayEntryActivity through the context; Robolectric records that start,
        // and taking the next started activity returns its intent.
        return shadowOf(app).getNextStartedActivity();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void buyAPackagePayWithWeChatThenAskForAnInvoice() throws Exception {
        Activity main = meTab("13800015001");
        click(main, R.id.llPurchase);
        Activity purchase = follow(main, PurchaseServiceActivity.class);
        // Waits until the package list has loaded and the middle package shows 50 views.
        await(() -> text(purchase, R.id.sec).contains("50次") ? true : null);
        assertEquals("简历查看50次\n可发布职位3个", text(purchase, R.id.sec));
        click(purchase, R.id.sec);
        assertEquals("￥135.0", text(purchase, R.id.money));
        click(purchase, R.id.button);
        // Waits until the purchase screen stores a non-empty order number under "psn".
        String orderNo = await(() -> PrefUtil.getStringPref(app, "psn", "").isEmpty() ? null : PrefUtil.getStringPref(app, "psn", ""));
        run(500);

        // WeChat reports success but the stand-in's billing was not paid: the quota stays as it was
        Activity result = Robolectric.buildActivity(WXPayEntryActivity.class, wechatPayResult(0)).setup().get();
        assertEquals("支付结果：支付成功！", text(result, R.id.pay_result));
        run(1000);
        // The result screen reports success, but the view count on the Me tab stays "0" because
        // the backend has not marked the order paid.
        assertEquals("0", text(main, R.id.tv_num));

        // The backend now marks this order paid, so the next payment result leads to a refresh
        // that shows the bought quota.
        backend.wxPayNotify(orderNo);
        Robolectric.buildActivity(WXPayEntryActivity.class, wechatPayResult(0)).setup();
        await(() -> text(main, R.id.tv_num).equals("50") ? true : null);
        assertEquals("50", text(main, R.id.tv_seenumall));
        // The package's 3 positions are added to the company's CyNum.
        assertEquals(3, backend.rows("Company").getJSONObject(0).getIntValue("CyNum"));

        click(main, R.id.llmyorder);
        Activity orders = follow(main, MyOrderListActivity.class);
        ExpandableListView list = (ExpandableListView) orders.findViewById(R.id.expandableListView);
        // The single order forms one group, and its row is only laid out after expanding it.
        await(() -> list.getExpandableListAdapter().getGroupCount() == 1 ? true : null);
        list.expandGroup(0);
        run(200);
        assertEquals("已付款", text(orders, R.id.left_txt));
        assertEquals(orderNo, text(orders, R.id.tv_order_num));
        click(orders, R.id.tv_invoice);
        Activity invoice = follow(orders, InvoiceActivity.class);
        type(invoice, R.id.et_title, "老刀科技有限公司");
        click(invoice, R.id.tv_read);
        // A title alone is refused, with the toast asking for an addressee.
        assertEquals("收件人不能为空", ShadowToast.getTextOfLatestToast());
        type(invoice, R.id.et_addressee, "王经理");
        type(invoice, R.id.et_address, "北京市海淀区中关村大街1号");
        type(invoice, R.id.et_zipcode, "100080");
        type(invoice, R.id.et_phone, "13800015001");
        click(invoice, R.id.tv_read);
        await(() -> invoice.isFinishing() ? true : null);
        run(200);
        // After a saved request the order's invoice button reads "已索取".
        assertEquals("已索取", text(orders, R.id.tv_invoice));
        click(orders, R.id.tv_invoice);
        Activity saved = follow(orders, InvoiceActivity.class);
        // Waits until the reopened invoice form has loaded the saved address.
        await(() -> text(saved, R.id.et_address).isEmpty() ? null : true);
        assertEquals("北京市海淀区中关村大街1号", text(saved, R.id.et_address));
        assertEquals("100080", text(saved, R.id.et_zipcode));
        // The saved invoice title can no longer be edited.
        assertFalse(saved.findViewById(R.id.et_title).isEnabled());
    }

    @Test
    public void anUnpaidOrderIsPaidAgainOrCancelled() throws Exception {
        Activity main = meTab("13800015002");
        click(main, R.id.llPurchase);
        Activity purchase = follow(main, PurchaseServiceActivity.class);
        // Waits until the first package (10 views) has loaded; buying then uses the default
        // selection.
        await(() -> text(purchase, R.id.first).contains("10次") ? true : null);
        click(purchase, R.id.button);
        String orderNo = await(() -> PrefUtil.getStringPref(app, "psn", "").isEmpty() ? null : PrefUtil.getStringPref(app, "psn", ""));
        // Code -2 is a user cancel, so the order stays unpaid.
        Activity result = Robolectric.buildActivity(WXPayEntryActivity.class, wechatPayResult(-2)).setup().get();
        assertEquals("支付结果：用户取消！", text(result, R.id.pay_result));
        click(purchase, R.id.purchase);
        // The purchase link opens the rule screen with type 3.
        assertEquals(3, follow(purchase, RuleActivity.class).getIntent().getIntExtra("type", 0));

        // Clearing the stored order number lets the later check show that paying from the order
        // list stores it again.
        PrefUtil.savePref(app, "psn", "");
        click(main, R.id.llmyorder);
        Activity orders = follow(main, MyOrderListActivity.class);
        ExpandableListView list = (ExpandableListView) orders.findViewById(R.id.expandableListView);
        await(() -> list.getExpandableListAdapter().getGroupCount() == 1 ? true : null);
        list.expandGroup(0);
        run(200);
        // The cancelled payment leaves the order as "待付款".
        assertEquals("待付款", text(orders, R.id.left_txt));
        click(orders, R.id.tv_wxpay);
        run(1000);
        assertEquals(orderNo, PrefUtil.getStringPref(app, "psn", ""));
        assertFalse(orders.findViewById(R.id.tv_wxpay).isClickable()); // handed to WeChat, which never answers here

        // Cancelling removes the order from the list.
        click(orders, R.id.cancel_order);
        await(() -> list.getExpandableListAdapter().getGroupCount() == 0 ? true : null);
        assertEquals(0, list.getExpandableListAdapter().getGroupCount());
        click(main, R.id.llmyorder);
        Activity again = follow(main, MyOrderListActivity.class);
        run(1000);
        // Reopening the order list confirms that the cancelled order stays removed.
        assertEquals(0, ((ExpandableListView) again.findViewById(R.id.expandableListView)).getExpandableListAdapter().getGroupCount());
    }
}
