/*
 * Robolectric tests of keyword search. PlatformSearchActivity has a ViewPager whose page 0 serves
 * items and page 1 merchants; it shows hot keywords and a search history per tab, and the
 * keyboard's search key opens PlatformSearchDetailActivity, whose pages list the results. setUp
 * fixes a location in Constants.AMAPLOCATION, gets the AppHost server and clears DataManager's
 * order and merchant records before each test. The helpers reach into the pager's fragments with
 * page, wait for result rows with results and read flow-layout tags with tags. The helper back
 * replays the lifecycle a screen goes through when the user returns to it.
 */
package com.r631124414.wde;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.r631124414.wde.app.App;
import com.r631124414.wde.app.Constants;
import com.r631124414.wde.mvp.model.DataManager;
import com.r631124414.wde.mvp.ui.activity.PlatformSearchActivity;
import com.r631124414.wde.mvp.ui.activity.PlatformSearchDetailActivity;
import com.r631124414.wde.mvp.ui.activity.ProjectDetailsActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() {
        // The location is set before any screen starts, so screens that read
        // Constants.AMAPLOCATION find a fix with a city.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLongitude(114.0579);
        fix.setLatitude(22.5431);
        fix.setCity("深圳市");
        Constants.AMAPLOCATION = fix;
        AppHost.server();
        DataManager data = App.getAppComponent().getDataManager();
        data.deleteOrderAll();
        data.deleteMerchantAll();
    }

    /** From the home search box: hot keywords, a typed keyword, its items, a new keyword, an item's page. */
    @Test
    public void searchesItemsByKeywordAndOpensOne() {
        ActivityController<PlatformSearchActivity> search = Robolectric.buildActivity(PlatformSearchActivity.class).setup();
        // Hot keywords load after setup, so the test waits until five tags are shown on the items
        // tab.
        AppHost.until(() -> tags(page(search.get(), 0), R.id.tf_top_search).size() == 5);
        assertEquals(Arrays.asList("补水", "美甲", "洗剪吹", "足疗", "SPA"), tags(page(search.get(), 0), R.id.tf_top_search));
        // The clear row is gone while the items tab has no history.
        assertEquals(View.GONE, page(search.get(), 0).findViewById(R.id.rl_clear).getVisibility());

        Activity detail = searchFor(search.get(), "补水");
        assertTrue(detail instanceof PlatformSearchDetailActivity);
        RecyclerView items = results(detail, 0);
        assertEquals("深层补水护理", text(items.getChildAt(0), R.id.tv_title));

        // The search runs again from the detail screen itself, and the same list is read
        // afterwards, so its rows are expected to reload in place with the new keyword.
        searchFor(detail, "美甲");
        AppHost.until(() -> "日式美甲单色".equals(text(items.getChildAt(0), R.id.tv_title)));
        assertEquals(2, items.getAdapter().getItemCount());
        items.getChildAt(0).performClick();
        Activity item = AppHost.next();
        assertTrue(item instanceof ProjectDetailsActivity);
        // The first 美甲 row opens an item page whose web view loads a URL carrying item_id=1007.
        String url = shadowOf((WebView) item.findViewById(R.id.dWebView)).getLastLoadedUrl();
        assertTrue(url, url.contains("project_details?item_id=1007&"));
        // Starting the detail screen again, as on coming back from the item page, must leave the
        // last keyword in the box.
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(detail); // back from the item
        assertEquals("美甲", ((EditText) detail.findViewById(R.id.et_serach)).getText().toString());

        // A keyword with no items shows the state view with its empty message and hides the
        // refresh layout.
        searchFor(detail, "无此项目");
        View state = page((FragmentActivity) detail, 0).findViewById(R.id.state_view);
        AppHost.until(() -> state.getVisibility() == View.VISIBLE && "您还没有相关内容".equals(text(state, R.id.tv_state)));
        assertEquals(View.GONE, page((FragmentActivity) detail, 0).findViewById(R.id.smart_refresh).getVisibility());

        back(search);
        // The history lists keywords in the order they were searched, including the one that found
        // nothing.
        assertEquals(Arrays.asList("补水", "美甲", "无此项目"), tags(page(search.get(), 0), R.id.tf_search_record));
    }

    /** A keyword with exactly ten items: pulled up past them, the empty next page keeps the rows. */
    @Test
    public void anEmptyNextPageKeepsTheItems() {
        // The try/finally puts the default answers back even when an assertion fails, so later
        // tests are not served ten-items.json.
        AppHost.serve("src/test/resources/ten-items.json");
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlatformSearchDetailActivity.class).putExtra("keyWord", "补水");
            RecyclerView items = results(AppHost.start(PlatformSearchDetailActivity.class, intent), 0);
            // Position 9 is the last of the ten rows, so the pull that follows asks for the next
            // page.
            items.scrollToPosition(9);
            // The list's parent is the layout that AppHost.pull drags up; it has to stay visible,
            // with all ten rows kept.
            View layout = (View) items.getParent();
            AppHost.pull(layout, true);
            AppHost.run(400);
            assertEquals(View.VISIBLE, layout.getVisibility());
            assertEquals(10, items.getAdapter().getItemCount());
        } finally {
            AppHost.serve(null);
        }
    }

    /** From the near tab's search box: merchants for a typed keyword (none here) and a hot one, a merchant's page. */
    @Test
    public void searchesMerchantsByKeywordAndOpensOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlatformSearchActivity.class).putExtra("type", 1);
        PlatformSearchActivity search = AppHost.start(PlatformSearchActivity.class, intent);
        // searchFor returns the detail screen, and its page 1 holds the merchant results, here the
        // empty state.
        View none = page((FragmentActivity) searchFor(search, "无此商家"), 1);
        AppHost.until(() -> "您还没有相关内容".equals(text(none, R.id.tv_state)));

        ViewGroup hot = page(search, 1).findViewById(R.id.tf_top_search);
        AppHost.until(() -> hot.getChildCount() == 5);
        // Child 2 is the third hot keyword; the detail screen it opens shows that keyword in its
        // box.
        hot.getChildAt(2).performClick();
        Activity detail = AppHost.next();
        assertEquals("洗剪吹", ((EditText) detail.findViewById(R.id.et_serach)).getText().toString());
        RecyclerView shops = results(detail, 1);
        assertEquals(1, shops.getAdapter().getItemCount());
        assertEquals("发艺空间", text(shops.getChildAt(0), R.id.tv_title));
        shops.getChildAt(0).performClick();
        // The merchant row starts a screen whose string extras are type shop and item_id 102.
        Intent shop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("shop", shop.getStringExtra("type"));
        assertEquals("102", shop.getStringExtra("item_id"));
    }

    /** Each tab keeps its own history, a keyword searched again is kept once, clearing empties one tab. */
    @Test
    public void historyIsKeptPerTabOnceEachAndClearedPerTab() {
        ActivityController<PlatformSearchActivity> search = Robolectric.buildActivity(PlatformSearchActivity.class).setup();
        searchFor(search.get(), "足疗");
        back(search);
        tags(page(search.get(), 0), R.id.tf_search_record);
        ViewGroup record = page(search.get(), 0).findViewById(R.id.tf_search_record);
        // Tapping the first history tag searches 足疗 again; the final check that the tab still
        // lists it once shows that a repeat is not added twice.
        record.getChildAt(0).performClick();
        assertTrue(AppHost.next() instanceof PlatformSearchDetailActivity);
        back(search);
        // Switches to the merchant tab, so the next search is kept in that tab's history.
        click(search.get().findViewById(R.id.rl_tab_merchant));
        searchFor(search.get(), "SPA");
        back(search);
        // The pager stays on the merchant tab after the return.
        assertEquals(1, ((ViewPager) search.get().findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(Arrays.asList("足疗"), tags(page(search.get(), 0), R.id.tf_search_record));
        assertEquals(Arrays.asList("SPA"), tags(page(search.get(), 1), R.id.tf_search_record));

        // Clearing on tab 1 hides that tab's clear row, while tab 0 keeps 足疗.
        click(page(search.get(), 1).findViewById(R.id.tv_clear));
        assertEquals(View.GONE, page(search.get(), 1).findViewById(R.id.rl_clear).getVisibility());
        back(search);
        assertEquals(Arrays.asList("足疗"), tags(page(search.get(), 0), R.id.tf_search_record));
    }

    /** Types the keyword and presses the keyboard's search key; returns the screen it opened, if any. */
    private static Activity searchFor(Activity screen, String keyword) {
        EditText box = screen.findViewById(R.id.et_serach);
        box.setText(keyword);
        // IME_ACTION_SEARCH is sent to the box's editor action, as the keyboard's search key would
        // send it.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.run(300);
        return AppHost.next();
    }

    /** The user comes back to the search screen from the screens it opened. */
    private static void back(ActivityController<PlatformSearchActivity> search) {
        // pause, stop, restart, start and resume are the steps a screen goes through when the user
        // comes back to it, so code run on those steps reloads the history.
        search.pause().stop().restart().start().resume();
        AppHost.run(300);
    }

    private static void click(View view) {
        view.performClick();
        AppHost.run(300);
    }

    private static View page(FragmentActivity screen, int tab) {
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // The page is the view of the adapter's fragment for that tab, so it is null until the
        // fragment has made its view.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    private static RecyclerView results(Activity detail, int tab) {
        View page = page((FragmentActivity) detail, tab);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // Waits for both an adapter and at least one laid-out row, so callers can read child 0
        // right away.
        AppHost.until(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    private static List<String> tags(View page, int id) {
        List<String> tags = new ArrayList<>();
        ViewGroup flow = page.findViewById(id);
        // A hidden flow layout yields an empty list, so an empty history compares equal to an
        // empty list.
        if (flow.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < flow.getChildCount(); i++) {
                tags.add(((TextView) flow.getChildAt(i)).getText().toString());
            }
        }
        return tags;
    }

    private static String text(View row, int id) {
        // A row that is not laid out yet gives null instead of throwing, so the waiting conditions
        // can call it early.
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }
}
