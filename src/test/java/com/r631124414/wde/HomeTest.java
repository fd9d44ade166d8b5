/*
 * Robolectric tests drive MainActivity's home tab, FiltrateActivity and SpecialActivity against
 * the HTTP server from AppHost, asserting what each screen shows and which Intent each click
 * starts. setUp resets the static location and login flags in Constants before touching
 * AppHost.server(), so each test starts logged out with no fix. Tests that need a location either
 * set Constants.AMAPLOCATION through fix() or feed the shadow LocationManager and geocoder before
 * the activity starts. The helpers click, fetch rows, count adapters and read text, and most of
 * them advance the looper through AppHost.run so posted work settles before the next assertion.
 */
package com.r631124414.wde;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.r631124414.wde.app.Constants;
import com.r631124414.wde.mvp.ui.activity.FiltrateActivity;
import com.r631124414.wde.mvp.ui.activity.LocationSerachActivity;
import com.r631124414.wde.mvp.ui.activity.MainActivity;
import com.r631124414.wde.mvp.ui.activity.NoticeActivity;
import com.r631124414.wde.mvp.ui.activity.PlatformSearchActivity;
import com.r631124414.wde.mvp.ui.activity.ProjectDetailsActivity;
import com.r631124414.wde.mvp.ui.activity.SpecialActivity;
import com.r631124414.wde.mvp.ui.activity.WebViewActivity;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab, the filter screen and the topic list, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Application whose shadow records started activities and granted permissions; started() reads
     * the next start from it and each test grants permissions through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Constants fields are static and outlive a test, so they are cleared here; a fix or login
        // left by an earlier test would otherwise change what the home tab requests.
        Constants.AMAPLOCATION = null;
        Constants.IS_LOGIN = false;
        AppHost.server();
    }

    /** Home tab: locates, then banners, skin colour, nav icons, specials, paged recommendations, headline and clicks; a tab left early. */
    @Test
    public void homeTabLocatesShowsTheFeedAndOpensEachEntry() {
        // The permission and an enabled GPS provider are set before MainActivity starts, since the
        // tab locates as it opens; without them the prompt path of the next test is taken.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(114.0579);
        fix.setLatitude(22.5431);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
        Address address = new Address(Locale.CHINA);
        address.setLocality("深圳市");
        // The geocoder shadow answers the reverse lookup with this single address, whose locality
        // is the text tv_gps is expected to show.
        shadowOf(AMapLocationClient.getGeocoder(app)).setFromLocation(Collections.singletonList(address));

        MainActivity main = AppHost.start(MainActivity.class, null);
        // Fragments are found by the tag MainActivity gives them: "0" is the home tab here, as "3"
        // is the Me tab in MeTest.
        View home = main.getSupportFragmentManager().findFragmentByTag("0").getView();
        RecyclerView recommend = home.findViewById(R.id.rv_recommend);
        // Waits for both lists, 10 recommendations and 3 specials; asserting earlier would read
        // empty adapters, which count() reports as 0.
        AppHost.until(() -> count(recommend) == 10 && count(home.findViewById(R.id.recycler_view)) == 3);
        assertEquals("深圳市", text(home, R.id.tv_gps));
        assertEquals(Color.parseColor("#E84E7C"), main.getWindow().getStatusBarColor());
        assertEquals("美容", text(home, R.id.tv_nav_1));
        assertEquals("专题列表", text(home, R.id.tv_nav_10));
        TextSwitcher headline = home.findViewById(R.id.ad_text_view);
        String first = ((TextView) headline.getCurrentView()).getText().toString();
        // 2100 ms of looper time lets the headline switcher move on at least once, so its current
        // text must differ from the first.
        AppHost.run(2100);
        assertNotEquals(first, ((TextView) headline.getCurrentView()).getText().toString());

        // The first NestedScrollView in a depth-first walk is the scroller around the tab's
        // content.
        NestedScrollView sv = (NestedScrollView) find(home, NestedScrollView.class);
        // With the scroller at its end the pull loads page 2 of the recommendations, 10 + 2 = 12
        // rows.
        sv.scrollTo(0, sv.getChildAt(0).getHeight());
        AppHost.pull(home.findViewById(R.id.smart_refresh), true);
        AppHost.until(() -> count(recommend) == 12);
        // Back at the top the pull refreshes, replacing the 12 rows with page 1's 10 instead of
        // appending.
        sv.scrollTo(0, 0);
        AppHost.pull(home.findViewById(R.id.smart_refresh), false);
        AppHost.until(() -> count(recommend) == 10);

        // The banner widget holds a ViewPager inside; the wait covers both the adapter and a
        // laid-out page, since getChildAt(0) is clicked next.
        ViewPager banner = (ViewPager) find(home.findViewById(R.id.banner), ViewPager.class);
        AppHost.until(() -> banner.getAdapter() != null && banner.getChildCount() > 0);
        click(banner.getChildAt(0));
        // Banner links are built on the server's base URL, so the expected extra is the base URL
        // plus the path.
        assertEquals(AppHost.server().baseUrl() + "h5/#/special?id=1", started(WebViewActivity.class).getStringExtra("link"));
        click(home.findViewById(R.id.tv_home_banner3));
        assertEquals(AppHost.server().baseUrl() + "h5/#/special?id=3", started(WebViewActivity.class).getStringExtra("link"));
        // The nav icon passes the category id and its label as string extras.
        click(home.findViewById(R.id.iv_nav_1));
        Intent filter = started(FiltrateActivity.class);
        assertEquals("11", filter.getStringExtra("id"));
        assertEquals("美容", filter.getStringExtra("title"));
        click(home.findViewById(R.id.iv_nav_9));
        // Icons 9 and 10 both open SpecialActivity and differ only in the int extra type, 8 or 9;
        // a missing extra reads as the default 0 and fails.
        assertEquals(8, started(SpecialActivity.class).getIntExtra("type", 0));
        click(home.findViewById(R.id.iv_nav_10));
        assertEquals(9, started(SpecialActivity.class).getIntExtra("type", 0));

        // Each detail Intent names a type and an item_id: a recommendation row is a project, a
        // special's title a listsubject.
        click(row(recommend, 0));
        assertDetail(started(ProjectDetailsActivity.class), "project", "1011");
        RecyclerView specials = home.findViewById(R.id.recycler_view);
        click(row(specials, 0).findViewById(R.id.rl_title));
        assertDetail(started(ProjectDetailsActivity.class), "listsubject", "1");
        // Row 1 of the specials nests its own RecyclerView, whose rows 0 and 2 open different
        // types.
        RecyclerView topic = row(specials, 1).findViewById(R.id.recycler_view);
        click(row(topic, 0));
        assertDetail(started(ProjectDetailsActivity.class), "project", "1004");
        click(row(topic, 2));
        assertDetail(started(ProjectDetailsActivity.class), "listsubject", "2");

        // These clicks only check which screen starts; started() fails if the next recorded start
        // is another class.
        click(home.findViewById(R.id.tv_gps));
        started(LocationSerachActivity.class);
        click(home.findViewById(R.id.iv_title_msg));
        started(NoticeActivity.class);
        click(home.findViewById(R.id.tv_search));
        started(PlatformSearchActivity.class);

        // Left before its first answers come: the banners, topics and recommendations reach no closed tab.
        assertEquals(Collections.emptyList(), AppHost.answersAfterLeaving(() ->
                Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy()));
    }

    /** Without a fix the home tab prompts: GPS off asks to turn it on (back from the settings it asks for the permission), no permission says so. */
    @Test
    public void homeTabWithoutGpsOrPermissionPrompts() {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // No fix (cleared by setUp) and GPS off make the tab ask to turn GPS on; no permission is
        // granted anywhere in this test.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MainActivity main = AppHost.start(MainActivity.class, null);
        // 300 ms of looper time lets the tab's location check run and show its dialog.
        AppHost.run(300);
        AlertDialog gps = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("请打开GPS", ((TextView) gps.findViewById(android.R.id.message)).getText().toString());
        click(gps.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true); // turned on in the settings, which answer no result
        // The Intent the positive button started for a result is answered with RESULT_CANCELED and
        // no data; the tab then checks again with GPS on and, lacking the permission, shows the
        // toast.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        AppHost.run(300);
        assertEquals("没有位置权限", ShadowToast.getTextOfLatestToast());

        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A second MainActivity with GPS on from the start skips the dialog and goes straight to
        // the permission toast.
        AppHost.start(MainActivity.class, null);
        AppHost.run(300);
        assertEquals("没有位置权限", ShadowToast.getTextOfLatestToast());
    }

    /** Turned (the screen rebuilt), the home tab opens a topic's item as before. */
    @Test
    public void aRebuiltHomeTabOpensATopicItem() {
        // fix() supplies the location up front, so the rebuilt activity loads without locating.
        fix();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        // recreate() replaces the activity instance, so the lookup below goes through screen.get()
        // to reach the new one.
        screen.recreate();
        RecyclerView specials = screen.get().getSupportFragmentManager().findFragmentByTag("0").getView().findViewById(R.id.recycler_view);
        AppHost.until(() -> count(specials) == 3);
        List<Throwable> crashes = new ArrayList<>(); // what would end the app on a device
        // RxJava sends errors no subscriber handles to this plugin handler; collecting them turns
        // such a crash into a list the test asserts empty, and the finally restores the default
        // handler for later tests.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            click(row(row(specials, 1).findViewById(R.id.recycler_view), 0));
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
        assertEquals(Collections.emptyList(), crashes);
        assertDetail(started(ProjectDetailsActivity.class), "project", "1004");
    }

    /** Filter: each panel changes one parameter and reloads page 1 of the grid; load-more pages; an item opens its detail. */
    @Test
    public void filterPanelsChangeTheRequestAndReloadTheGrid() {
        fix();
        Intent intent = new Intent(app, FiltrateActivity.class).putExtra("id", "11").putExtra("title", "美容");
        // The server is stopped before the screen starts, so the area tab has no list to open;
        // AppHost.serve(null) in the finally runs even if the check fails.
        AppHost.server().stop(); // no answer: the area tab opens nothing until its list arrives
        try {
            click(AppHost.start(FiltrateActivity.class, intent).findViewById(R.id.ll_item2));
            AppHost.run(200);
            assertNull(shadowOf(app).getLatestPopupWindow());
        } finally {
            AppHost.serve(null);
        }
        // A second FiltrateActivity with the same Intent is used for the rest; the first one is
        // left as is.
        FiltrateActivity screen = AppHost.start(FiltrateActivity.class, intent);
        RecyclerView grid = (RecyclerView) screen.findViewById(R.id.recycler_view);
        // Page 1 of the grid for category 11 holds 3 items.
        AppHost.until(() -> count(grid) == 3);

        click(screen.findViewById(R.id.ll_item1));
        // popup() waits 200 ms, takes the latest PopupWindow from the application shadow and fails
        // unless it is showing.
        View panel = popup();
        RecyclerView left = panel.findViewById(R.id.rv_object_left);
        RecyclerView right = panel.findViewById(R.id.rv_object_right);
        // Left row 1 carries the category title passed in the Intent.
        assertEquals("美容", text(row(left, 1), R.id.tv_addres));
        ViewGroup tags = row(right, 0).findViewById(R.id.fl_object);
        assertEquals("补水", ((TextView) tags.getChildAt(0)).getText().toString());
        // Tapping a tag reloads page 1 for that tag alone, 1 item.
        click(tags.getChildAt(0));
        AppHost.until(() -> count(grid) == 1);
        assertEquals("深层补水护理", text(row(grid, 0), R.id.tv_filtrate_title));
        TextView cellTitle = row(grid, 0).findViewById(R.id.tv_filtrate_title);
        // Width at least the character count times the text size means the cell can hold the whole
        // title on one line.
        assertTrue(cellTitle.getWidth() >= cellTitle.length() * cellTitle.getTextSize()); // a grid cell: the title fits on one line

        click(screen.findViewById(R.id.ll_item1));
        // row() dereferences the holder, which is null for a position not laid out, so the left
        // list is scrolled to its top first.
        left.scrollToPosition(0);
        click(row(left, 0));
        AppHost.run(200);
        assertEquals("全部美容", text(row(right, 0), R.id.tv_object));
        click(row(right, 0).findViewById(R.id.tv_object));
        // The all entry widens the request to a full page of 10; with the grid at its last item
        // the pull loads page 2, 10 + 2 = 12.
        AppHost.until(() -> count(grid) == 10);
        grid.scrollToPosition(9);
        AppHost.pull(screen.findViewById(R.id.smart_refresh), true);
        AppHost.until(() -> count(grid) == 12);

        click(screen.findViewById(R.id.ll_item2));
        panel = popup();
        // Left row 1 and right row 0 narrow the grid to 2 items.
        click(row(panel.findViewById(R.id.rv_left), 1));
        click(row(panel.findViewById(R.id.rv_right), 0));
        AppHost.until(() -> count(grid) == 2);
        click(screen.findViewById(R.id.ll_item2));
        panel = popup(); // reopened: the first district alone is highlighted, and its places listed
        assertEquals(0xfff0f4f5, ((ColorDrawable) row(panel.findViewById(R.id.rv_left), 1).getBackground()).getColor());
        RecyclerView areas = panel.findViewById(R.id.rv_right);
        // Right row 1 is another place in the same district; picking it gives 5 items and puts its
        // name on the tab label.
        assertEquals("车公庙", text(row(areas, 1), R.id.tv_addres));
        click(row(areas, 1));
        AppHost.until(() -> count(grid) == 5);
        assertEquals("车公庙", text(screen, R.id.tv_item2));

        click(screen.findViewById(R.id.ll_item3));
        panel = popup();
        ((EditText) panel.findViewById(R.id.et_min_price)).setText(".");
        ((EditText) panel.findViewById(R.id.et_big_price)).setText("300");
        // A minimum price of only "." is refused with a toast and the grid is left alone.
        click(panel.findViewById(R.id.btn_confirm));
        assertEquals("请输入正确的价格", ShadowToast.getTextOfLatestToast());
        ((EditText) panel.findViewById(R.id.et_min_price)).setText("0");
        ((EditText) panel.findViewById(R.id.et_big_price)).setText("300");
        // The toggle adds a filter on top of the price range; confirming gives 2 items and the
        // label switches to its filtered text.
        click(panel.findViewById(R.id.tb_talent_to_select));
        click(panel.findViewById(R.id.btn_confirm));
        AppHost.until(() -> count(grid) == 2);
        assertEquals("已筛选", text(screen, R.id.tv_item3));
        click(screen.findViewById(R.id.ll_item3));
        // Reopened, the panel still shows the toggle checked, so its state is kept between
        // openings.
        assertTrue(((ToggleButton) popup().findViewById(R.id.tb_talent_to_select)).isChecked());

        assertEquals("深层补水护理", text(row(grid, 1), R.id.tv_filtrate_title));
        // Grid row 1 opens its detail; only item_id is checked here.
        click(row(grid, 1));
        assertEquals("1001", started(ProjectDetailsActivity.class).getStringExtra("item_id"));
    }

    /** Specials: the nav icon's topic list comes from the server and a topic opens its detail page. */
    @Test
    public void specialListShowsTopicsAndOpensOne() {
        fix();
        // setup() runs create through resume; the controller is kept to replay the lifecycle
        // later.
        ActivityController<SpecialActivity> controller = Robolectric.buildActivity(SpecialActivity.class,
                new Intent(app, SpecialActivity.class).putExtra("type", 9)).setup();
        SpecialActivity screen = controller.get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_view);
        // type 9 is the list the tenth nav icon opens: 3 topics on a single page.
        AppHost.until(() -> count(list) == 3);
        assertEquals("专题列表", text(screen, R.id.tv_title));
        // A load-more pull on the short list leaves the count at 3 once 600 ms have passed for any
        // answer.
        AppHost.pull(screen.findViewById(R.id.smart_refresh), true);
        AppHost.run(600);
        assertEquals(3, count(list));
        list.scrollBy(0, 100);
        // The offset after a 100 px scroll is kept to check that the lifecycle replay below leaves
        // the position alone.
        int offset = list.computeVerticalScrollOffset();
        assertTrue(offset > 0);
        click(row(list, 2));
        assertDetail(started(ProjectDetailsActivity.class), "special", "3");
        controller.pause().stop().restart().start().resume(); // back from the topic: the list is kept as it was
        AppHost.run(600);
        assertEquals(offset, list.computeVerticalScrollOffset());
    }

    /**
     * Sets the fix directly in the static field setUp clears, with the same coordinates as the
     * simulated GPS fix of the first test.
     */
    private static void fix() {
        AMapLocation location = new AMapLocation("gps");
        location.setLongitude(114.0579);
        location.setLatitude(22.5431);
        location.setCity("深圳市");
        Constants.AMAPLOCATION = location;
    }

    /**
     * getStringExtra returns null for a missing extra, which fails either comparison.
     */
    private static void assertDetail(Intent intent, String type, String id) {
        assertEquals(type, intent.getStringExtra("type"));
        assertEquals(id, intent.getStringExtra("item_id"));
    }

    /** The activity the app started last, which must be of that class. */
    private Intent started(Class<?> cls) {
        // Removes and returns the next recorded start, so each call consumes one Intent; with
        // nothing started it is null and getComponent() throws.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static View popup() {
        AppHost.run(200);
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        return window.getContentView();
    }

    private static void click(View view) {
        view.performClick();
        // 50 ms of looper time lets work posted by the click run before the caller looks.
        AppHost.run(50);
    }

    private static View row(RecyclerView list, int position) {
        // The looper runs first so a pending layout binds the holder; an unbound position gives a
        // null holder and itemView then throws.
        AppHost.run(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(RecyclerView list) {
        // 0 while no adapter is attached, so until() conditions can poll a list before the screen
        // sets one.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Depth-first and pre-order: the view itself, then each child in index order; null when
     * nothing in the subtree is of the class.
     */
    private static View find(View view, Class<?> cls) {
        if (cls.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

}
