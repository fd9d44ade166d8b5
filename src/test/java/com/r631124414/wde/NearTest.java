/*
 * Robolectric tests for the nearby-shops screen of MainActivity, run against the stub server that
 * AppHost exposes. setUp stores a fixed location in Constants.AMAPLOCATION, starts the activity,
 * opens the near tab, and waits for its tabs and first list. Each test then taps, drags and
 * scrolls through the helpers below. It checks rows, started intents, toasts and the header
 * animation. moreShops edits the private maps of whatever server AppHost.server() returns, so it
 * must run again whenever a new server is served.
 */
package com.r631124414.wde;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.r631124414.wde.app.Constants;
import com.r631124414.wde.mvp.ui.activity.MainActivity;
import com.r631124414.wde.mvp.ui.activity.PlatformSearchActivity;
import com.r631124414.wde.mvp.ui.activity.ProjectDetailsActivity;
import com.r631124414.wde.mvp.ui.fragment.NearFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NearTest {

    /**
     * The started activity. All drags go through its dispatchTouchEvent.
     */
    private MainActivity mMain;
    /**
     * Root view of the NearFragment tagged "1", which exists only after the near tab has been
     * clicked in setUp.
     */
    private View mNear;

    @Before
    public void setUp() {
        // The longitude and latitude reappear in the shop URL asserted in the first test. The POI
        // name is what the collapsed header shortens.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLongitude(114.0579);
        fix.setLatitude(22.5431);
        fix.setCity("深圳市");
        fix.setPoiName("市民中心");
        Constants.AMAPLOCATION = fix;
        mMain = AppHost.start(MainActivity.class, null);
        click(mMain.findViewById(R.id.tv_main_near));
        mNear = ((NearFragment) mMain.getSupportFragmentManager().findFragmentByTag("1")).getView();
        final TabLayout tabs = mNear.findViewById(R.id.tab_layout);
        // list(0) returns an empty RecyclerView with no adapter until page 0 has a view, so this
        // condition stays false until the real list is attached.
        AppHost.until(() -> tabs.getTabCount() > 0 && list(0).getAdapter() != null);
        AppHost.run(300);
    }

    @Test
    public void nearTabListsShopsOfEachCategoryByDistance() {
        TabLayout tabs = mNear.findViewById(R.id.tab_layout);
        assertEquals(9, tabs.getTabCount());
        assertEquals("全部", tabs.getTabAt(0).getText());
        assertEquals("美甲", tabs.getTabAt(3).getText());
        RecyclerView all = list(0);
        assertEquals(5, all.getAdapter().getItemCount());
        View first = all.getChildAt(0);
        assertEquals("静心瑜伽SPA", text(first, R.id.tv_title));
        // The distance shows as "<" followed by metres, and the nearest shop comes first.
        assertEquals("<623m", text(first, R.id.tv_distance));
        assertEquals("发艺空间", text(all.getChildAt(1), R.id.tv_title));

        // Selecting a tab should move the pager, and list(3) only has a real view once the pager
        // has created page 3.
        tabs.getTabAt(3).select();
        AppHost.run(300);
        assertEquals(3, ((ViewPager) mNear.findViewById(R.id.view_pager)).getCurrentItem());
        RecyclerView nails = list(3);
        assertEquals(1, nails.getAdapter().getItemCount());
        assertEquals("指尖美甲", text(nails.getChildAt(0), R.id.tv_title));

        nails.getChildAt(0).performClick();
        Activity shop = AppHost.next();
        assertTrue(shop instanceof ProjectDetailsActivity);
        String url = shadowOf((WebView) shop.findViewById(R.id.dWebView)).getLastLoadedUrl();
        // The URL carries the shop id and the coordinates from setUp, which shows that the stored
        // fix reaches the detail page.
        assertTrue(url, url.contains("shop_home?shop_id=103&lon=114.0579&lat=22.5431"));
        // The deal title inside the row starts its own activity, which carries item_id rather than
        // a shop.
        nails.getChildAt(0).findViewById(R.id.tv_hot_title).performClick();
        Intent item = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("1007", item.getStringExtra("item_id"));

        click(mNear.findViewById(R.id.tv_im_search));
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlatformSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(1, search.getIntExtra("type", -1));
    }

    @Test
    public void pullRefreshesForTheCurrentPlaceAndAShortPageIsTheLast() {
        // Moving the shared fix before the pull makes a different shop nearest. The first row
        // becoming 指尖美甲 proves the refresh used the new place.
        Constants.AMAPLOCATION.setLongitude(113.9475);
        Constants.AMAPLOCATION.setLatitude(22.5405);
        // Positive dy drags the finger down, which is a pull to refresh at the top of the list.
        drag(list(0), 400);
        AppHost.until(() -> "指尖美甲".equals(text(list(0).getChildAt(0), R.id.tv_title)));
        ViewGroup sorts = list(0).getChildAt(0).findViewById(R.id.ll_sort_group);
        assertEquals(2, sorts.getChildCount()); // 美甲 and 美睫, none left from the row's earlier shop
        assertEquals("美甲", ((TextView) sorts.getChildAt(0)).getText().toString());

        // Dragging up from the last of the five rows asks for another page. That page comes back
        // short, so the footer text appears and the count stays at 5.
        list(0).scrollToPosition(4);
        AppHost.run(300);
        drag(list(0), -400);
        AppHost.run(500);
        assertTrue(shows(mMain.getWindow().getDecorView(), "没有更多数据了！"));
        assertEquals(5, list(0).getAdapter().getItemCount());
    }

    /** Eleven shops: a next page that fails for want of the network is the one asked for again. */
    @Test
    public void aFailedNextPageIsAskedForAgain() throws Exception {
        try {
            // Eleven shops make the first page hold ten rows, so a next page is expected.
            moreShops();
            drag(list(0), 400);
            AppHost.until(() -> list(0).getAdapter().getItemCount() == 10);
            list(0).scrollToPosition(9);
            AppHost.run(300);
            // With the server stopped, the load-more request fails and shows the network-error
            // toast.
            AppHost.server().stop();
            drag(list(0), -400);
            AppHost.until(() -> "网络连接异常ヽ(≧Д≦)ノ".equals(ShadowToast.getTextOfLatestToast()));
            AppHost.serve(null);
            // A newly served server lacks the added shops, so they are added again before the
            // retry. The retry must deliver the eleventh row.
            moreShops();
            drag(list(0), -400);
            AppHost.until(() -> list(0).getAdapter().getItemCount() == 11);
        } finally {
            // Restores a fresh server even when an assertion fails midway.
            AppHost.serve(null);
        }
    }

    @Test
    public void dragUpCollapsesTheHeaderAndHidesTheTabsDragDownShowsThem() {
        View header = mNear.findViewById(R.id.fl_group);
        View tabs = mNear.findViewById(R.id.tab_layout);
        View pager = mNear.findViewById(R.id.view_pager);
        // The height is read before the drag so that the growth can be measured against it.
        int pagerHeight = pager.getHeight();
        drag(list(0), -400);
        AppHost.run(500);
        assertEquals(0f, header.findViewById(R.id.tv_title).getScaleX(), 0.01f);
        assertEquals(1f, header.findViewById(R.id.tv_im_search).getAlpha(), 0.01f);
        // After collapsing, the POI name 市民中心 is cut to three characters plus "..".
        assertEquals("市民中..", text(header, R.id.tv_im_gps));
        assertEquals(0f, tabs.getAlpha(), 0.01f);
        // The hidden tabs give their height to the pager.
        assertEquals(pagerHeight + tabs.getHeight(), pager.getHeight());

        drag(list(0), 400);
        AppHost.run(500);
        assertEquals(1f, tabs.getAlpha(), 0.01f);
        assertEquals(0f, tabs.getTranslationY(), 0.01f);
        assertEquals(pagerHeight, pager.getHeight());
    }

    /** Six more shops beside 丽人美容院, each with a deal of its own: eleven in 全部. */
    @SuppressWarnings("unchecked")
    private static void moreShops() throws Exception {
        // Reads the stub server's private shop and item maps by reflection and adds to them in
        // place.
        Field shops = StubServer.class.getDeclaredField("shops"), items = StubServer.class.getDeclaredField("items");
        shops.setAccessible(true);
        items.setAccessible(true);
        Map<String, JsonObject> shopMap = (Map<String, JsonObject>) shops.get(AppHost.server());
        Map<String, JsonObject> itemMap = (Map<String, JsonObject>) items.get(AppHost.server());
        for (int i = 1; i <= 6; i++) {
            // Parsing the serialised text gives an independent copy, so addProperty leaves shop
            // 101 unchanged. The loop yields shops 91 to 96 and items 901 to 906.
            JsonObject shop = new JsonParser().parse(shopMap.get("101").toString()).getAsJsonObject();
            shop.addProperty("id", "9" + i);
            shopMap.put("9" + i, shop);
            JsonObject item = new JsonParser().parse(itemMap.get("1001").toString()).getAsJsonObject();
            item.addProperty("id", "90" + i);
            // Links each copied deal to its new shop, so every added shop has a deal of its own.
            item.addProperty("shop_id", "9" + i);
            itemMap.put("90" + i, item);
        }
    }

    private RecyclerView list(int tab) {
        ViewPager pager = mNear.findViewById(R.id.view_pager);
        // getItem gives the page fragment, whose view is null until the pager has created it.
        View page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        // Returning an adapterless RecyclerView rather than null lets callers test getAdapter()
        // without a null check.
        return page == null ? new RecyclerView(mMain) : (RecyclerView) page.findViewById(R.id.recycler_view);
    }

    /** A tap, then the main looper runs (ButterKnife takes the next tap only after that). */
    private static void click(View view) {
        view.performClick();
        AppHost.run(300);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search for a visible TextView whose text matches exactly. A hidden view rules
     * out its whole subtree, but ancestors above the starting view are not checked.
     */
    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Window coordinates, the same frame the activity's dispatchTouchEvent uses.
     */
    private static int[] at(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at;
    }

    /** A finger put on the middle of the view and moved by dy pixels, through the activity. */
    private void drag(View view, int dy) {
        int[] at = at(view);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        mMain.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves arrive 10 ms apart, each covering a tenth of dy. For dy = -400, the moves step
        // up by 40 pixels at a time, and the UP arrives at 110 ms, 400 pixels above the start.
        for (int i = 1; i <= 10; i++) {
            mMain.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        mMain.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
