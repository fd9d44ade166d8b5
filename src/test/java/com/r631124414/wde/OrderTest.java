/*
 * Drives the order screens of the app under Robolectric against the HTTP server that
 * AppHost.server() gives. Each test first puts bills on that server with direct calls (logIn, buy,
 * post). It then opens an activity, waits on its views with AppHost.until, and checks what they
 * show, which intents their clicks start and what the server holds afterwards. The helpers share
 * one piece of state, mCookie: logIn fills it, and call sends it and updates it on every request,
 * so logIn must come before any buy, get or post that needs a session. Static Constants fields act
 * as the app's global state; setUp resets them before each test, and tests read PAY_ID to see that
 * a pay button fired.
 */
package com.r631124414.wde;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.r631124414.wde.app.App;
import com.r631124414.wde.app.Constants;
import com.r631124414.wde.mvp.ui.activity.ConfirmedOrderActivity;
import com.r631124414.wde.mvp.ui.activity.LoginActivity;
import com.r631124414.wde.mvp.ui.activity.MainActivity;
import com.r631124414.wde.mvp.ui.activity.MyReviewActivity;
import com.r631124414.wde.mvp.ui.activity.OrderActivity;
import com.r631124414.wde.mvp.ui.activity.OrderDetailActivity;
import com.r631124414.wde.mvp.ui.activity.ProblemActivity;
import com.r631124414.wde.mvp.ui.activity.SerachDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order tab, the order lists, the order search and the order detail, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class OrderTest {

    /**
     * Session cookie as name=value, null until logIn; call sends it on every request and replaces
     * it whenever a response carries Set-Cookie.
     */
    private String mCookie;

    /**
     * Resets the static Constants the app reads as global state, so nothing carries over between
     * tests: logged out, no pending payment, and a known location with a city so screens that need
     * a place can load; tests that need no place set AMAPLOCATION to null afterwards.
     */
    @Before
    public void setUp() throws Exception {
        AppHost.server();
        Constants.IS_LOGIN = false;
        // Tests wait for PAY_ID to equal a bill id after a pay click; starting from null means
        // that wait only ends once the click has set it.
        Constants.PAY_ID = null;
        AMapLocation location = new AMapLocation("gps");
        location.setLongitude(114.0579);
        location.setLatitude(22.5431);
        location.setCity("深圳市");
        Constants.AMAPLOCATION = location;
    }

    /** Logged out, a return hides the recent orders, the server's login message empties them, and the nav asks for a login. */
    @Test
    public void orderTabLoggedOutClearsRecentOrdersAndNavOpensLogin() {
        logIn();
        // One unpaid bill, so the recent list has a row to hide later.
        buy("1001", 1);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View tab = orderTab(main);
        RecyclerView recent = tab.findViewById(R.id.recycler_view);
        // One status button means the bought bill is shown before the logout is mimicked.
        AppHost.until(() -> views(recent, R.id.tv_btn_status).size() == 1);

        // Empties the app's stored cookie and clears the login flag, as a logout would leave them,
        // while the activity stays open.
        App.getAppComponent().preferencesHelper().putCookie("");
        Constants.IS_LOGIN = false;
        controller.pause().stop().restart().start().resume(); // back from 设置 after 退出登录
        assertEquals(View.GONE, recent.getVisibility());
        AppHost.pull(tab.findViewById(R.id.smart_refresh), false);
        AppHost.until(() -> recent.getAdapter().getItemCount() == 2); // only the header and the footer
        assertTrue(ShadowToast.getTextOfLatestToast().contains("登录"));
        // With IS_LOGIN false the second nav row starts LoginActivity rather than an order list.
        click(tab.findViewById(R.id.rl_order_nav_2));
        assertEquals(LoginActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    /** With no place known yet, a pull on the order tab ends at once. */
    @Test
    public void orderTabWithoutAPlaceEndsAPull() {
        // No location at all; the pull below must end without waiting for one.
        Constants.AMAPLOCATION = null;
        View refresh = orderTab(AppHost.start(MainActivity.class, null)).findViewById(R.id.smart_refresh);
        AppHost.pull(refresh, false);
        AppHost.run(500);
        // Zero translation on the refresh layout's first child, 500 ms after the pull, is taken as
        // the sign that the pull ended without a load.
        assertEquals(0f, ((ViewGroup) refresh).getChildAt(0).getTranslationY(), 0.01f);
    }

    /** Logged in: the two newest bills with their buttons (pay, code, delete), the nearby list paged, the nav rows. */
    @Test
    public void orderTabLoggedInShowsRecentOrdersRecommendationsAndNav() {
        logIn();
        // Three bills, oldest to newest: 1009 left unpaid, 1004 paid, 1001 unpaid; the recent list
        // shows only the two newest, so the 1009 bill stays hidden until one of them is deleted.
        buy("1009", 1);
        String paid = buy("1004", 1);
        AppHost.server().markPaid(paid);
        String unpaid = buy("1001", 1);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View tab = orderTab(main);
        RecyclerView recent = tab.findViewById(R.id.recycler_view);
        // Newest first: the unpaid 1001 bill gives 去付款, the paid 1004 bill 查看码券.
        AppHost.until(() -> texts(recent, R.id.tv_btn_status).equals(Arrays.asList("去付款", "查看码券")));
        // Views captured once; they are clicked before any reload binds the list again.
        List<View> buttons = views(recent, R.id.tv_btn_status);

        click(buttons.get(0));
        // The pay button marks the newest bill as the one being paid through Constants.PAY_ID.
        AppHost.until(() -> unpaid.equals(Constants.PAY_ID));
        click(buttons.get(1));
        // The code button must open the consumer code dialog of the paid bill.
        assertCoupon(paid);

        RecyclerView near = tab.findViewById(R.id.recycler_affix);
        // The nearby list's adapter is set only after its first answer, so it is checked for null
        // before counting; ten items make page 1.
        AppHost.until(() -> near.getAdapter() != null && near.getAdapter().getItemCount() == 10);
        AppHost.pull(tab.findViewById(R.id.smart_refresh), true);
        // One load-more adds the next page, here two more items: 10 becomes 12.
        AppHost.until(() -> near.getAdapter().getItemCount() == 12);
        controller.pause().stop().restart().start().resume(); // back from another screen: both lists from page 1
        AppHost.until(() -> near.getAdapter().getItemCount() == 10
                && texts(recent, R.id.tv_btn_status).equals(Arrays.asList("去付款", "查看码券")));

        // A tap on the first row opens the detail of the newest, unpaid bill.
        click(row(views(recent, R.id.tv_title).get(0)));
        assertEquals(unpaid, nextIntent().getStringExtra("id"));
        // The cancel goes straight to the server, so only a pull-down refresh shows it.
        post("app/order/cancelOrder", "id=" + unpaid + "&info=其他原因");
        AppHost.pull(tab.findViewById(R.id.smart_refresh), false);
        // The cancelled bill's button turns into 删除订单; the paid bill keeps 查看码券.
        AppHost.until(() -> texts(recent, R.id.tv_btn_status).equals(Arrays.asList("删除订单", "查看码券")));
        click(views(recent, R.id.tv_btn_status).get(0));
        // After the delete, the two newest bills left are the paid 1004 bill and the older unpaid
        // 1009 bill, so the buttons read 查看码券 then 去付款.
        AppHost.until(() -> texts(recent, R.id.tv_btn_status).equals(Arrays.asList("查看码券", "去付款")));
        // Each nav row opens OrderActivity with order_type equal to its index in this array: the
        // title row 0, rows 1 to 4 the types 1 to 4.
        int[] nav = {R.id.rl_order_nav_title, R.id.rl_order_nav_1, R.id.rl_order_nav_2, R.id.rl_order_nav_3, R.id.rl_order_nav_4};
        for (int i = 0; i < nav.length; i++) {
            click(tab.findViewById(nav[i]));
            // nextIntent removes the intent it returns, so each pass sees only the one its own
            // click started.
            Intent intent = nextIntent();
            assertEquals(OrderActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(i, intent.getIntExtra("order_type", -1));
        }
    }

    /** With 24 deals nearby, deleting a recent order after 推荐's page 2 leaves its paging: the next pull-up brings page 3. */
    @Test
    public void deletingARecentOrderKeepsTheRecommendationPages() throws Exception {
        logIn();
        // One cancelled bill, so the recent list holds a single 删除订单 row to delete.
        post("app/order/cancelOrder", "id=" + buy("1001", 1) + "&info=其他原因");
        // The server's item map is reached by reflection; it is keyed by the item id as a string.
        Field field = StubServer.class.getDeclaredField("items");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<String, JsonObject> items = (Map<String, JsonObject>) field.get(AppHost.server());
        for (int i = 1001; i <= 1012; i++) {
            // Each item is copied by parsing its JSON again, so changing the copy's id leaves the
            // original untouched; ids 1001 to 1012 give copies 2001 to 2012, 24 items in all.
            JsonObject copy = new JsonParser().parse(items.get(String.valueOf(i)).toString()).getAsJsonObject();
            copy.addProperty("id", String.valueOf(i + 1000));
            items.put(String.valueOf(i + 1000), copy);
        }
        try {
            View tab = orderTab(AppHost.start(MainActivity.class, null));
            RecyclerView recent = tab.findViewById(R.id.recycler_view);
            RecyclerView near = tab.findViewById(R.id.recycler_affix);
            View refresh = tab.findViewById(R.id.smart_refresh);
            // At ten per page, 24 items come as 10, 20 and 24 over three loads.
            AppHost.until(() -> near.getAdapter() != null && near.getAdapter().getItemCount() == 10);
            AppHost.pull(refresh, true);
            AppHost.until(() -> near.getAdapter().getItemCount() == 20);
            // The recent list is read after page 2, so the delete below happens with the nearby
            // paging at page 2.
            AppHost.until(() -> texts(recent, R.id.tv_btn_status).equals(Arrays.asList("删除订单")));
            click(views(recent, R.id.tv_btn_status).get(0));
            // With its only bill deleted, the recent list is hidden.
            AppHost.until(() -> recent.getVisibility() == View.GONE);
            ((ViewGroup) refresh).getChildAt(0).scrollTo(0, 10000); // to the end of the list
            AppHost.pull(refresh, true);
            // 24 is reached only by loading page 3 on top of the 20 already shown.
            AppHost.until(() -> near.getAdapter().getItemCount() == 24);
        } finally {
            // The added copies are removed even when an assertion fails, leaving the map with just
            // its earlier entries.
            for (int i = 2001; i <= 2012; i++) {
                items.remove(String.valueOf(i));
            }
        }
    }

    /** Swiping the pages moves the tab; a tap on the first tab then brings its page back. */
    @Test
    public void orderTabsFollowTheSwipedPage() {
        OrderActivity orders = AppHost.start(OrderActivity.class, null);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) orders.findViewById(R.id.view_pager);
        // The page is moved in code, not by a tab tap; the tabs must follow the pager.
        pager.setCurrentItem(1);
        AppHost.run(100);
        // The first child of my_tab is taken as the first tab; its tap must bring the pager back
        // to page 0.
        click(((ViewGroup) orders.findViewById(R.id.my_tab)).getChildAt(0));
        assertEquals(0, pager.getCurrentItem());
    }

    /** Each tab lists its bills, paged; pay again, delete, the shop header and a bill's detail. */
    @Test
    public void orderListsPageByTabAndActOnBills() {
        logIn();
        String cancelled = buy("1004", 1);
        // One cancelled 1004 bill, older than every unpaid bill, so it ends up last in the
        // all-orders tab.
        post("app/order/cancelOrder", "id=" + cancelled + "&info=不想买了");
        List<String> unpaid = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            // Inserting at 0 keeps the ids newest first, matching the list's order, so
            // unpaid.get(0) is the top row.
            unpaid.add(0, buy("1001", 1));
        }
        // order_type 1 opens the screen on the page that lists the 11 unpaid bills.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("order_type", 1);
        ActivityController<OrderActivity> screen = Robolectric.buildActivity(OrderActivity.class, intent).setup();
        OrderActivity orders = screen.get();
        View page = page(orders, 1);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // Page 1 shows ten of them; tv_name counts one per bill.
        AppHost.until(() -> views(list, R.id.tv_name).size() == 10);
        // Height of the first bill's inner line list, kept to compare after the rows are bound
        // again.
        int lines = views(list, R.id.chird_recycler_view).get(0).getHeight();
        AppHost.pull(page.findViewById(R.id.smart_refresh), true);
        // Page 2 holds the one remaining bill: 10 + 1 = 11.
        AppHost.until(() -> views(list, R.id.tv_name).size() == 11);
        AppHost.pull(page.findViewById(R.id.smart_refresh), true); // page 2 was short: the last
        AppHost.run(300);
        // The shown snackbar text tells that no more pages follow.
        assertEquals("没有更多数据了！", text(orders.findViewById(R.id.snackbar_text)));
        AppHost.show(orders);

        // The pay button on the first bill sets PAY_ID to that bill.
        click(views(list, R.id.tv_summation_status).get(0));
        AppHost.until(() -> unpaid.get(0).equals(Constants.PAY_ID));
        // Nothing was paid, so the server still lists the bill under type 1.
        assertTrue(get("app/order/orderList", "type=1").contains(unpaid.get(0)));

        // The shop header opens the shop with type shop and item id 101.
        click(views(list, R.id.rl_order_title).get(0));
        Intent shop = nextIntent();
        assertEquals("shop", shop.getStringExtra("type"));
        assertEquals("101", shop.getStringExtra("item_id"));
        // The second bill's row opens its own detail, not the first's.
        click(row(views(list, R.id.tv_title).get(1)));
        assertEquals(unpaid.get(1), nextIntent().getStringExtra("id"));
        screen.pause().stop().restart().start().resume(); // back from the bill: the tab reloads from page 1
        AppHost.until(() -> views(list, R.id.tv_name).size() == 10);
        AppHost.run(100);
        assertEquals(lines, views(list, R.id.chird_recycler_view).get(0).getHeight()); // rebound rows keep one divider

        // Tab 0 lists every bill: 11 unpaid plus the cancelled one, 12 in all.
        click(((ViewGroup) orders.findViewById(R.id.my_tab)).getChildAt(0));
        View all = page(orders, 0);
        RecyclerView allList = all.findViewById(R.id.recycler_view);
        AppHost.until(() -> views(allList, R.id.tv_name).size() == 10);
        AppHost.pull(all.findViewById(R.id.smart_refresh), true);
        // Page 2 brings the last two: 10 + 2 = 12.
        AppHost.until(() -> views(allList, R.id.tv_name).size() == 12);
        // Index 11 is the oldest bill, the cancelled one, whose button deletes it.
        View delete = views(allList, R.id.tv_summation_status).get(11);
        assertEquals("删除订单", text(delete));
        click(delete);
        // After the delete the list reloads from page 1, back to ten rows.
        AppHost.until(() -> views(allList, R.id.tv_name).size() == 10);
        // Page 2 of the server's full list no longer holds the deleted bill.
        assertFalse(get("app/order/orderList", "type=0&p=2").contains(cancelled));
    }

    /** A typed keyword is saved once and shown as a tag; a tag searches again; results act as lines do. */
    @Test
    public void orderSearchKeepsHistoryTagsAndListsMatchingBills() {
        logIn();
        buy("1001", 1);
        // Two bills, an unpaid 1001 and a paid 1004; 精剪 matches only the paid one and 补水 only the
        // unpaid one.
        String paid = buy("1004", 1);
        AppHost.server().markPaid(paid);
        OrderActivity orders = AppHost.start(OrderActivity.class, null);
        click(orders.findViewById(R.id.iv_share));
        Activity search = AppHost.next();
        // Clearing the history first makes the tag count below depend only on this test's
        // keywords.
        click(search.findViewById(R.id.tv_clear));
        search(search, "精剪");
        // peekNextStartedActivity reads the intent without removing it from Robolectric's queue.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals("精剪", detail.getStringExtra("kw"));
        Activity results = AppHost.next();
        RecyclerView list = results.findViewById(R.id.recycler_view);
        AppHost.until(() -> views(list, R.id.tv_name).size() == 1);
        View button = views(list, R.id.tv_btn_status).get(0);
        // The results screen labels a paid line 查看券码, where the order tab shows 查看码券.
        assertEquals("查看券码", text(button));
        click(button);
        assertCoupon(paid);

        search(search, "补水");
        RecyclerView unpaid = AppHost.next().findViewById(R.id.recycler_view);
        // The 补水 match is the unpaid bill, shown with 去付款.
        AppHost.until(() -> texts(unpaid, R.id.tv_summation_status).equals(Arrays.asList("去付款")));
        click(views(unpaid, R.id.tv_summation_status).get(0));
        // Paying from the search results starts a screen for the item, 1001, rather than setting
        // PAY_ID.
        assertEquals("1001", nextIntent().getStringExtra("item_id"));

        search(search, "精剪");
        // The results intent is consumed so the tag click below reads its own intent.
        nextIntent();
        ViewGroup tags = search.findViewById(R.id.id_flowlayout);
        // Searching 精剪 twice leaves two tags, not three: a repeated keyword is not added again.
        assertEquals(2, tags.getChildCount());
        String tag = text(tags.getChildAt(1));
        // The tag order is not asserted, only that the second tag is one of the two keywords.
        assertTrue(Arrays.asList("精剪", "补水").contains(tag));
        click(tags.getChildAt(1));
        assertEquals(tag, nextIntent().getStringExtra("kw"));

        for (int i = 0; i < 10; i++) {
            // Ten more unpaid 1001 bills make eleven 补水 matches, one more than a page.
            buy("1001", 1);
        }
        search(search, "补水");
        // The results screen is built from the intent so it can be restarted through its
        // controller.
        ActivityController<SerachDetailActivity> screen = Robolectric.buildActivity(SerachDetailActivity.class, nextIntent()).setup();
        Activity more = screen.get();
        RecyclerView moreList = more.findViewById(R.id.recycler_view);
        AppHost.until(() -> moreList.getAdapter() != null && moreList.getAdapter().getItemCount() == 10);
        AppHost.pull(more.findViewById(R.id.smart_refresh), true);
        // Page 2 holds the eleventh match.
        AppHost.until(() -> moreList.getAdapter().getItemCount() == 11);
        screen.pause().stop().restart().start().resume(); // back from a bill: page 1 again
        AppHost.until(() -> moreList.getAdapter().getItemCount() == 10);
        search(more, "精剪"); // a keyword typed on the results screen starts at page 1
        AppHost.until(() -> texts(moreList, R.id.tv_name).equals(Arrays.asList("发艺空间")));
        screen.pause().stop().restart().start().resume(); // and is kept on a return
        assertEquals("精剪", text(more.findViewById(R.id.et_serach)));
    }

    /** An unpaid bill in full; it is cancelled with a reason from the wheel, then rebought and deleted; a bill left early. */
    @Test
    public void orderDetailShowsTheBillCancelsItThenDeletesIt() {
        // The phone is kept to check the masked number shown on the bill.
        String phone = logIn();
        String bill = buy("1001", 1);
        AMapLocation fix = Constants.AMAPLOCATION;
        Constants.AMAPLOCATION = null; // the app starts again on this screen, with no fix yet
        OrderDetailActivity detail = detail(bill);
        // This pull happens with no location and must not load the bill.
        AppHost.pull(detail.findViewById(R.id.smart_refresh), false);
        Constants.AMAPLOCATION = fix;
        AppHost.pull(detail.findViewById(R.id.smart_refresh), false); // with the fix, a pull loads the bill
        // The shop name appears once the pulled answer is bound.
        AppHost.until(() -> text(detail.findViewById(R.id.tv_order_detail_shop_name)).equals("丽人美容院"));
        AppHost.show(detail);
        assertEquals("深圳市福田区车公庙泰然九路8号", text(detail.findViewById(R.id.tv_order_detail_navigation)));
        assertTrue(text(detail.findViewById(R.id.tv_order_detail_distance)).startsWith("距您"));
        assertEquals("【美容】 深层补水护理", text(views(detail.findViewById(R.id.recycler_view), R.id.tv_title).get(0)));
        // The item price and the total differ: 198.00 is shown as the price and 99.00 as the sum
        // to pay.
        assertEquals("￥ 198.00", text(detail.findViewById(R.id.tv_order_detail_commodity_price)));
        assertEquals("￥ 99.00", text(detail.findViewById(R.id.tv_order_detail_totle_money)));
        assertEquals(View.GONE, detail.findViewById(R.id.rl_platform_volume).getVisibility());
        // The expected order number is read from the server's detail answer, not from the screen.
        assertEquals("订单号：" + orderNo(bill), text(detail.findViewById(R.id.tv_order_detail_order_num)));
        assertTrue(text(detail.findViewById(R.id.tv_order_detail_time)).startsWith("下单时间：20"));
        // Only the middle digits are masked: 12345678901 shows as 123****8901.
        assertEquals("下单手机：" + phone.substring(0, 3) + "****" + phone.substring(7), text(detail.findViewById(R.id.tv_order_detail_phone)));
        // A validity range of two yyyy-MM-dd dates joined by 至.
        assertTrue(text(detail.findViewById(R.id.tv_order_detail_validity)).matches("\\d{4}-\\d\\d-\\d\\d至\\d{4}-\\d\\d-\\d\\d"));
        assertEquals("10:00-22:00", text(detail.findViewById(R.id.tv_order_detail_usable_time)));
        assertEquals("￥99.00　去付款", text(detail.findViewById(R.id.tv_goto_pay)));

        // Cancel opens the reason wheel as the latest dialog.
        click(detail.findViewById(R.id.tv_cancel_order));
        Dialog wheel = ShadowDialog.getLatestDialog();
        View wheelView = wheel.findViewById(R.id.wheelview);
        // The tap lands 2 × 40 dp below the wheel's middle; at density 2 on a 400 px wheel that is
        // y = 200 + 160 = 360 px, which picks the reason checked in the server text below.
        tap(wheelView, wheelView.getHeight() / 2f + 2 * 40 * wheelView.getResources().getDisplayMetrics().density);
        click(wheel.findViewById(R.id.ok));
        // Confirming the cancel closes the detail screen.
        AppHost.until(detail::isFinishing);
        assertTrue(get("app/order/getOrderDetail", "bill_id=" + bill).contains("已取消（不想买了）"));

        OrderDetailActivity cancelled = detail(bill);
        // A cancelled bill's bottom button reads 重新购买.
        AppHost.until(() -> text(cancelled.findViewById(R.id.tv_goto_pay)).equals("重新购买"));
        click(cancelled.findViewById(R.id.tv_goto_pay));
        Intent rebuy = nextIntent();
        // 重新购买 opens ConfirmedOrderActivity for the same item.
        assertEquals(ConfirmedOrderActivity.class.getName(), rebuy.getComponent().getClassName());
        assertEquals("1001", rebuy.getStringExtra("item_id"));
        // On a cancelled bill the cancel button turns into 删除订单, confirmed by the dialog's ok.
        assertEquals("删除订单", text(cancelled.findViewById(R.id.tv_cancel_order)));
        click(cancelled.findViewById(R.id.tv_cancel_order));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        AppHost.until(cancelled::isFinishing);
        // The deleted bill is gone from the server's full list.
        assertFalse(get("app/order/orderList", "type=0").contains(bill));

        // Left before the answers come: the detail, then pay and cancel, reach no closed screen.
        Intent again = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("id", buy("1001", 1));
        // The first screen is closed right after setup, before its detail answer can come; the
        // list of errors that AppHost.answersAfterLeaving returns must be empty.
        assertEquals(new ArrayList<Throwable>(), AppHost.answersAfterLeaving(() ->
                Robolectric.buildActivity(OrderDetailActivity.class, again).setup().pause().stop().destroy()));
        ActivityController<OrderDetailActivity> screen = Robolectric.buildActivity(OrderDetailActivity.class, again).setup();
        // The second screen is allowed to load first, so its pay and cancel buttons act on a bound
        // bill.
        AppHost.until(() -> text(screen.get().findViewById(R.id.tv_goto_pay)).endsWith("去付款"));
        // Pay, cancel and the cancel's confirm are sent, then the screen is destroyed before their
        // answers are handled.
        assertEquals(new ArrayList<Throwable>(), AppHost.answersAfterLeaving(() -> {
            click(screen.get().findViewById(R.id.tv_goto_pay));
            click(screen.get().findViewById(R.id.tv_cancel_order));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
            screen.pause().stop().destroy();
        }));
    }

    /** A paid bill: its consumer code and QR, copying, the state log, calling, the shop and the help pages. */
    @Test
    public void paidOrderDetailShowsCodeLogAndLinks() {
        logIn();
        String bill = buy("1001", 1);
        ActivityController<OrderDetailActivity> screen = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("id", bill)).setup();
        OrderDetailActivity detail = screen.get();
        // The bill is still unpaid when first shown.
        AppHost.until(() -> text(detail.findViewById(R.id.tv_goto_pay)).endsWith("去付款"));
        // Paid on the server while the screen stays open; only the restart below shows the change.
        AppHost.server().markPaid(bill);
        screen.pause().stop().restart().start().resume(); // back from paying: the screen reloads
        RecyclerView items = (RecyclerView) detail.findViewById(R.id.recycler_view);
        AppHost.until(() -> views(items, R.id.tv_btn_status).size() == 1);
        // With the bill paid, the bottom bar that held 去付款 is gone.
        assertEquals(View.GONE, detail.findViewById(R.id.rl_btn).getVisibility());
        View button = views(items, R.id.tv_btn_status).get(0);
        assertEquals("查看码券", text(button));
        // The line's 查看码券 opens the consumer code dialog checked next.
        click(button);
        assertCoupon(bill);

        // Copy puts the bare order number, without the 订单号 prefix, on the clipboard.
        click(detail.findViewById(R.id.tv_order_detail_copy));
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(orderNo(bill), clip.getPrimaryClip().getItemAt(0).getText().toString());

        click(views(items, R.id.rl_examine_order).get(0));
        // The state log dialog lists the states oldest first.
        RecyclerView log = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view_pom);
        List<View> states = views(log, R.id.tv_title);
        assertEquals("已下单", text(states.get(0)));
        assertEquals("已付款", text(states.get(1)));

        click(detail.findViewById(R.id.iv_phone));
        Dialog call = ShadowDialog.getLatestDialog();
        // The call dialog shows the shop's number; its ok dials that number as a tel: URI.
        assertEquals("075583000101", text(call.findViewById(R.id.tv_dialog_msg)));
        click(call.findViewById(R.id.ok));
        assertEquals("tel:075583000101", nextIntent().getData().toString());
        // The go-to link opens the shop, item 101.
        click(detail.findViewById(R.id.tv_order_detail_go_to));
        assertEquals("101", nextIntent().getStringExtra("item_id"));
        // The refund link asks first, then dials Constants.SERVICE_PHONE.
        click(detail.findViewById(R.id.tv_order_detial_refund));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        assertEquals("tel:" + Constants.SERVICE_PHONE, nextIntent().getData().toString());
        // The first problem head dials the service phone without a dialog.
        click(views(detail.findViewById(R.id.rl_problem), R.id.tv_order_detial_problem_head).get(0));
        assertEquals("tel:" + Constants.SERVICE_PHONE, nextIntent().getData().toString());
        ViewGroup problems = (ViewGroup) detail.findViewById(R.id.rl_problem);
        // The last child of rl_problem is a group whose first child opens ProblemActivity.
        click(((ViewGroup) problems.getChildAt(problems.getChildCount() - 1)).getChildAt(0));
        Activity problem = AppHost.next();
        assertTrue(problem instanceof ProblemActivity);
    }

    /** The line button of each state: its label, its date, and what it does. */
    @Test
    public void eachLineShowsTheButtonOfItsState() {
        logIn();
        String reviewed = buy("1009", 1);
        AppHost.server().markPaid(reviewed);
        AppHost.server().markUsed(reviewed);
        // Used bills are listed under type 3; the first order_info_id found there is the only used
        // line so far, the 1009 one.
        Matcher line = Pattern.compile("\"order_info_id\":\"(\\w+)\"").matcher(get("app/order/orderList", "type=3"));
        assertTrue(line.find());
        // Rating that line through saveModal moves the 1009 bill to the rated state.
        post("app/order/saveModal", "order_info_id=" + line.group(1) + "&content=好&score_tag_ids=1&environment_score=5"
                + "&major_score=5&service_score=5&effect_score=5");
        String used = buy("1007", 1);
        AppHost.server().markPaid(used);
        AppHost.server().markUsed(used);
        String paid = buy("1004", 1);
        AppHost.server().markPaid(paid);
        String cancelled = buy("1011", 1);
        post("app/order/cancelOrder", "id=" + cancelled + "&info=其他原因");
        buy("1001", 1);
        OrderActivity orders = AppHost.start(OrderActivity.class, null);
        RecyclerView list = page(orders, 0).findViewById(R.id.recycler_view);
        // Five bills, one tv_name each.
        AppHost.until(() -> views(list, R.id.tv_name).size() == 5);
        // newest first: unpaid, cancelled, paid, used, reviewed
        List<View> buttons = views(list, R.id.tv_btn_status);
        List<View> sums = views(list, R.id.tv_summation_status);
        List<View> times = views(list, R.id.tv_time);
        // Unpaid and cancelled bills carry their button in tv_summation_status; the other three
        // use tv_btn_status, so buttons.get(0) is the paid bill.
        assertEquals(Arrays.asList("去付款", "删除订单"), Arrays.asList(text(sums.get(0)), text(sums.get(1))));
        assertEquals(Arrays.asList("查看券码", "去点评", "再来一单"), Arrays.asList(text(buttons.get(0)), text(buttons.get(1)), text(buttons.get(2))));
        assertTrue(text(times.get(0)).startsWith("下单日期"));
        // The paid bill shows its last usable date; the used bill shows its order date.
        assertTrue(text(times.get(2)).startsWith("截止日期"));
        assertTrue(text(times.get(3)).startsWith("下单日期"));

        // 去点评 on the used bill opens the rating screen.
        click(buttons.get(1));
        Intent review = nextIntent();
        assertEquals(MyReviewActivity.class.getName(), review.getComponent().getClassName());
        click(buttons.get(2));
        // 再来一单 on the rated bill opens its item, 1009.
        assertEquals("1009", nextIntent().getStringExtra("item_id"));
    }

    /** The only bill has two lines: both rows belong to it; once cancelled, the second row's button deletes it. */
    @Test
    public void recentRowsOfASingleBillOpenThatBill() {
        logIn();
        // One bill of two units, shown as two rows in the recent list.
        String bill = buy("1001", 2);
        MainActivity main = AppHost.start(MainActivity.class, null);
        View tab = orderTab(main);
        RecyclerView recent = tab.findViewById(R.id.recycler_view);
        AppHost.until(() -> views(recent, R.id.tv_title).size() == 2);
        // The second row belongs to the same bill as the first.
        click(row(views(recent, R.id.tv_title).get(1)));
        assertEquals(bill, nextIntent().getStringExtra("id"));
        // The second row's button pays that same bill.
        click(views(recent, R.id.tv_btn_status).get(1));
        AppHost.until(() -> bill.equals(Constants.PAY_ID));

        post("app/order/cancelOrder", "id=" + bill + "&info=其他原因");
        AppHost.pull(tab.findViewById(R.id.smart_refresh), false);
        // Both rows of the cancelled bill offer 删除订单.
        AppHost.until(() -> texts(recent, R.id.tv_btn_status).equals(Arrays.asList("删除订单", "删除订单")));
        click(views(recent, R.id.tv_btn_status).get(1));
        // Deleting from the second row removes the whole bill, leaving the recent list empty and
        // hidden.
        AppHost.until(() -> recent.getVisibility() == View.GONE);
        assertFalse(get("app/order/orderList", "type=0").contains(bill));
    }

    // ---------------------------------------------------------------- helpers

    private View orderTab(MainActivity main) {
        // Switches MainActivity to the order tab and, after 300 ms of running, returns the view of
        // the fragment tagged 2; if that fragment was not added, getView is called on null.
        click(main.findViewById(R.id.tv_main_order));
        AppHost.run(300);
        return main.getSupportFragmentManager().findFragmentByTag("2").getView();
    }

    /** The page of the order screen that lists the given type. */
    private static View page(OrderActivity orders, int type) {
        // Matches on the fragment's arguments under Constants.ORDER_TYPE; fragments with no
        // arguments are skipped, and a page not yet created ends in the AssertionError.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt(Constants.ORDER_TYPE, -1) == type) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type);
    }

    /**
     * Starts OrderDetailActivity for one bill id through AppHost.start.
     */
    private static OrderDetailActivity detail(String bill) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("id", bill);
        return AppHost.start(OrderDetailActivity.class, intent);
    }

    private static void search(Activity search, String keyword) {
        // Types into et_serach and fires the search action through onEditorAction, as the
        // keyboard's search key would; it works on any screen with that field, the search screen
        // or the results screen.
        EditText input = search.findViewById(R.id.et_serach);
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The shown views with the id under root, in drawing order. */
    private static List<View> views(View root, int id) {
        List<View> found = new ArrayList<>();
        // A hidden or gone view excludes its whole subtree, even a matching child, so only shown
        // views count.
        if (root.getVisibility() == View.VISIBLE) {
            if (root.getId() == id) {
                found.add(root);
            }
            if (root instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                    found.addAll(views(((ViewGroup) root).getChildAt(i), id));
                }
            }
        }
        return found;
    }

    /** The list row that holds the view. */
    private static View row(View view) {
        // Climbs parents until the next one up is the RecyclerView; the view must lie inside one.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A tap, then the main looper runs (ButterKnife takes no second click before that). */
    private static void click(View view) {
        // performClick returns false when no click listener ran, which fails the test.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        for (View view : views(root, id)) {
            texts.add(text(view));
        }
        return texts;
    }

    private static String text(View view) {
        // The view must be a TextView.
        return ((TextView) view).getText().toString();
    }

    private static Intent nextIntent() {
        // getNextStartedActivity removes the intent from Robolectric's queue; null means the click
        // started nothing.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /** A finger pull on a refresh layout: down to refresh, up to load more. */
    private static void tap(View view, float y) {
        // Sends a down and an up at the same point, x 10 and the given y, 50 ms apart, straight to
        // the view's onTouchEvent.
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
    }

    /** The consumer code dialog shows the bill's code 4-3-4, its QR and its order number. */
    private void assertCoupon(String bill) {
        // The expected code comes from the server as an 11-digit pwd, so 12345678901 must show as
        // 1234 567 8901.
        String json = get("app/order/getOrderDetail", "bill_id=" + bill);
        Matcher pwd = Pattern.compile("\"pwd\":\"(\\d{11})\"").matcher(json);
        assertTrue(pwd.find());
        // The dialog is the latest one shown, so this must run right after the click that opened
        // it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        String code = pwd.group(1);
        assertEquals(code.substring(0, 4) + " " + code.substring(4, 7) + " " + code.substring(7), text(dialog.findViewById(R.id.tv_consumer_code)));
        assertEquals("订单号：" + orderNo(bill), text(dialog.findViewById(R.id.tv_order_no)));
        assertNotNull(((ImageView) dialog.findViewById(R.id.iv_dialog_code)).getDrawable());
    }

    private String orderNo(String bill) {
        // The first order_no in the bill's detail answer.
        Matcher no = Pattern.compile("\"order_no\":\"(\\d+)\"").matcher(get("app/order/getOrderDetail", "bill_id=" + bill));
        assertTrue(no.find());
        return no.group(1);
    }

    /** Registers a fresh phone on the server and keeps its session as a login does; returns the phone. */
    private String logIn() {
        // The cookie is taken right after the login, so later calls run under that account.
        String phone = AppHost.logIn();
        mCookie = AppHost.cookie();
        return phone;
    }

    /** Buys as the confirm screen does; returns the bill id. */
    private String buy(String itemId, int num) {
        // call has already checked for status 1; the billId match is required too, with the answer
        // as the failure message.
        String answer = post("app/Item_info/getWxPayInfoOfBuyNow", "item_id=" + itemId + "&item_num=" + num);
        Matcher m = Pattern.compile("\"billId\":\"(\\w+)\"").matcher(answer);
        assertTrue(answer, m.find());
        return m.group(1);
    }

    private String get(String path, String query) {
        // _f=2 is sent on every call; the query follows it.
        return call(path + "?_f=2&" + query, null);
    }

    private String post(String path, String form) {
        // The form goes in the body; the path gets only _f=2.
        return call(path + "?_f=2", form);
    }

    /** One call with the session cookie; it must succeed. */
    private String call(String path, String form) {
        try {
            // A new connection for each call.
            HttpURLConnection c = (HttpURLConnection) new URL(AppHost.server().baseUrl() + path).openConnection();
            // Before logIn there is no cookie, so no Cookie header is sent.
            if (mCookie != null) {
                c.setRequestProperty("Cookie", mCookie);
            }
            if (form != null) {
                // With a form the request becomes a POST; without one it stays a GET.
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Reading a header sends the request; any Set-Cookie replaces mCookie with its part
            // before the first semicolon, so a=b; Path=/ keeps a=b.
            String setCookie = c.getHeaderField("Set-Cookie");
            if (setCookie != null) {
                mCookie = setCookie.split(";")[0];
            }
            String answer;
            try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
                // The \A delimiter reads the whole body as one token; an empty body makes next()
                // throw.
                answer = in.useDelimiter("\\A").next();
            }
            // Every answer must carry status 1, with the body as the failure message.
            assertTrue(answer, answer.contains("\"status\":1"));
            return answer;
        } catch (java.io.IOException e) {
            // IO errors are rethrown unchecked, failing the test.
            throw new RuntimeException(e);
        }
    }
}
