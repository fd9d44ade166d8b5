package com.r631124414.wde;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import com.amap.api.location.AMapLocation;
import com.r631124414.wde.app.Constants;
import com.r631124414.wde.mvp.ui.activity.ConfirmedOrderActivity;
import com.r631124414.wde.mvp.ui.activity.ProjectDetailsActivity;
import com.r631124414.wde.widget.RxShoppingView;
import com.r631124414.wde.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import wendu.dsbridge.DWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BuyTest {

    /**
     * Package name the fake install uses, and the one sentToWeChat requires every pay request to
     * target.
     */
    private static final String WECHAT = "com.tencent.mm";
    /**
     * Session cookie of this test's user, used to read the order list as that user.
     */
    private String mCookie;

    @Before
    public void setUp() throws Exception {
        // PAY_ID outlives a test in the same class loader; if it were left set, submit's wait
        // would pass at once on the previous test's bill.
        Constants.PAY_ID = null;
        mCookie = logIn();
        // Must come before any submit, since sentToWeChat waits for an intent addressed to this
        // package.
        installWeChat();
    }

    /** 去结算 on an item's page, two more units, 提交订单: an unpaid bill of three and WeChat's pay request. */
    @Test
    public void confirmAnOrderAndSendThePayRequest() throws Exception {
        Activity confirm = confirm("1001");
        assertEquals("丽人美容院", text(confirm, R.id.tv_name));
        ImageView cover = confirm.findViewById(R.id.iv_photo);
        AppHost.until(() -> cover.getDrawable() instanceof GlideDrawable);
        assertEquals("￥99.0", text(confirm, R.id.tv_price));
        assertEquals("￥99.00", text(confirm, R.id.tv_amount_of_real_pay));
        RxShoppingView stepper = confirm.findViewById(R.id.shop_view);
        // Child 2 adds a unit and child 0 removes one: starting from 1, the four taps give
        // 1+1+1-1+1 = 3.
        stepper.getChildAt(2).performClick();
        stepper.getChildAt(2).performClick();
        stepper.getChildAt(0).performClick();
        stepper.getChildAt(2).performClick();
        // 3 units at ￥99.0 give ￥297.00, shown with two decimals, unlike the unit price.
        assertEquals("￥297.00", text(confirm, R.id.tv_amount_of_real_pay));
        assertEquals("￥297.00 提交订单", text(confirm, R.id.btn_pay));

        PayReq req = submit(confirm);
        assertTrue(req.prepayId.startsWith("wx"));
        // Queried with type=1 as this user; the whole answer is the assert message, so a failure
        // shows what the server returned.
        String unpaid = AppHost.call("app/order/orderList?_f=2&type=1&p=1", null, mCookie);
        assertTrue(unpaid, unpaid.contains("\"id\":\"" + Constants.PAY_ID + "\"") && unpaid.contains("\"total\":\"297.00\""));
    }

    /** An item no longer sold: its buy info fails, and the stepper and the shop and item rows still take taps. */
    @Test
    public void aFailedBuyInfoLeavesTheScreenUsable() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmedOrderActivity.class).putExtra("item_id", "9999");
        Activity confirm = AppHost.start(ConfirmedOrderActivity.class, intent);
        AppHost.until(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        RxShoppingView stepper = confirm.findViewById(R.id.shop_view);
        stepper.getChildAt(2).performClick();
        stepper.getChildAt(0).performClick();
        // With no buy info loaded, neither row may start an activity; run(50) lets any work the
        // taps posted run before the check.
        confirm.findViewById(R.id.rl_order_title).performClick();
        AppHost.run(50);
        confirm.findViewById(R.id.rl_project).performClick();
        AppHost.run(50);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** WeChat answers; the server says unpaid, 重新支付 asks again; once the test pays the bill, paid. */
    @Test
    public void payResultComesFromTheServer() throws Exception {
        // Uses item 1002 so this bill is separate from the one confirmAnOrderAndSendThePayRequest
        // makes.
        submit(confirm("1002"));
        String bill = Constants.PAY_ID;
        // The controller is kept so that a second response can be delivered later through
        // newIntent.
        ActivityController<WXPayEntryActivity> result = Robolectric.buildActivity(WXPayEntryActivity.class,
                fromWeChat(BaseResp.ErrCode.ERR_OK)).setup();
        WXPayEntryActivity screen = result.get();
        // The screen says 正在确认支付结果 until the server answers; although WeChat reported ERR_OK, the
        // bill is still unpaid on the server, so the result is 支付失败.
        AppHost.until(() -> !"正在确认支付结果".equals(text(screen, R.id.tv_pay_result)));
        AppHost.show(screen);
        assertEquals("支付失败", text(screen, R.id.tv_pay_result));

        // 重新支付 sends a new pay request for the same bill, which is why PAY_ID is checked to be
        // unchanged.
        screen.findViewById(R.id.btn_pay_lock).performClick();
        assertTrue(sentToWeChat().prepayId.startsWith("wx"));
        assertEquals(bill, Constants.PAY_ID);

        AppHost.server().markPaid(bill);
        Intent again = fromWeChat(BaseResp.ErrCode.ERR_OK);
        // singleTop is what makes a second response reach this same screen through onNewIntent;
        // result.newIntent performs that delivery.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, screen.getPackageManager().getActivityInfo(again.getComponent(), 0).launchMode);
        result.newIntent(again);
        AppHost.until(() -> "支付成功".equals(text(screen, R.id.tv_pay_result)));
        AppHost.show(screen);
        assertEquals(View.GONE, screen.findViewById(R.id.btn_pay_lock).getVisibility());
    }

    /**
     * Acts as the item page's script would: it opens the detail screen, calls its toPay bridge
     * method with JSON arguments and empty group fields, then starts whatever activity the app
     * asked for.
     */
    private Activity confirm(String itemId) {
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailsActivity.class)
                .putExtra("item_id", itemId).putExtra("type", "project");
        Activity page = AppHost.start(ProjectDetailsActivity.class, detail);
        DWebView web = find(page.getWindow().getDecorView(), DWebView.class);
        web.callFromPage("toPay", "{\"item_id\":\"" + itemId + "\",\"is_group\":\"\",\"group_id\":\"\"}", null);
        Activity confirm = AppHost.next();
        assertTrue(confirm instanceof ConfirmedOrderActivity);
        // A non-empty order title marks the buy info as shown, so callers can read prices right
        // away.
        AppHost.until(() -> text(confirm, R.id.tv_order_title).length() > 0);
        AppHost.show(confirm);
        return confirm;
    }

    /**
     * The app sets PAY_ID once the server has created the bill, and only then sends the pay
     * request, so the wait comes before reading it.
     */
    private static PayReq submit(Activity confirm) {
        confirm.findViewById(R.id.btn_pay).performClick();
        AppHost.until(() -> Constants.PAY_ID != null);
        return sentToWeChat();
    }

    /** The pay request the SDK handed to WeChat's pay entry. */
    private static PayReq sentToWeChat() {
        Application app = RuntimeEnvironment.getApplication();
        // The request reaches the shadow only after the server answers on a background thread, so
        // the test peeks without taking it until one is there.
        AppHost.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WECHAT, intent.getComponent().getPackageName());
        PayReq req = new PayReq();
        // Rebuilds the request from the extras with the SDK's own fromBundle, the counterpart of
        // how the app packed it.
        req.fromBundle(intent.getExtras());
        return req;
    }

    /** The intent WeChat starts the pay entry with, carrying its pay response. */
    private static Intent fromWeChat(int errCode) {
        // Sends the response through the SDK's own sender, as WeChat would, then takes the intent
        // it started, which is addressed to this app's WXPayEntryActivity.
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = bundle;
        // A false result here would leave no intent to return, so the send is asserted first.
        assertTrue(MMessageActV2.send(app, args));
        return shadowOf(app).getNextStartedActivity();
    }

    /** WeChat as the device holds it: its package, signed as the SDK expects, naming its pay entry. */
    private static void installWeChat() throws Exception {
        // Reads the signature the SDK compares against by reflection, so the fake package carries
        // exactly that value.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo info = new PackageInfo();
        info.packageName = WECHAT;
        info.signatures = new Signature[]{new Signature((String) signature.get(null))};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = WECHAT;
        info.applicationInfo.metaData = new Bundle();
        // The meta-data entry names the pay entry inside the WeChat package; sentToWeChat checks
        // only the package of the resulting intent.
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", WECHAT + ".PayEntry");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search that also checks the root and returns the first view of the class, or
     * null when there is none.
     */
    private static <T extends View> T find(View view, Class<T> cls) {
        if (cls.isInstance(view)) {
            return cls.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Registers a fresh phone on the server and keeps its session as a login does; the user is in 深圳市. */
    static String logIn() throws Exception {
        AMapLocation location = new AMapLocation("test");
        location.setLatitude(22.5431);
        location.setLongitude(114.0579);
        location.setCity("深圳市");
        // The location is static and set before login, so every screen started afterwards sees 深圳市
        // at these coordinates.
        Constants.AMAPLOCATION = location;
        AppHost.logIn();
        // Read back from preferences, this is the same cookie AppHost.logIn stored from the
        // register answer.
        return AppHost.cookie();
    }
}
