/*
 * Robolectric tests choose the home tab's location, going from MainActivity's tv_gps through
 * LocationSerachActivity and LocationSerachPoiActivity, and check that a picked place or a new fix
 * lands in Constants.AMAPLOCATION and the recommendations reload for it. setUp seeds a fix with
 * city, district and street, clears the stored search keywords and waits for the first
 * recommendation row, so each test starts from a loaded home tab with empty history. openChoice
 * and loadMore drive the home tab, and the text helper tolerates rows not yet laid out.
 */
package com.r631124414.wde;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.r631124414.wde.app.App;
import com.r631124414.wde.app.Constants;
import com.r631124414.wde.mvp.ui.activity.LocationSerachActivity;
import com.r631124414.wde.mvp.ui.activity.LocationSerachPoiActivity;
import com.r631124414.wde.mvp.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    /**
     * Started in setUp; openChoice clicks its location label and loadMore pulls its
     * recommendations.
     */
    private MainActivity mMain;
    private RecyclerView mRecommend;

    @Before
    public void setUp() {
        // Seeded straight into the static Constants field, so the home tab loads without locating;
        // the choice screen then shows district plus street.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLongitude(114.0579);
        fix.setLatitude(22.5431);
        fix.setCity("深圳市");
        fix.setDistrict("福田区");
        fix.setStreet("福中三路");
        Constants.AMAPLOCATION = fix;
        // A screen finished in an earlier test is never destroyed here, so it would keep the slot.
        LocationSerachActivity.sLocationSerachActivity = null;
        AppHost.server();
        // Stored keywords make up the search history, so clearing them keeps the clear row hidden
        // and leaves row 0 free for this test's keyword.
        App.getAppComponent().getDataManager().deleteLocationAll();
        mMain = AppHost.start(MainActivity.class, null);
        mRecommend = (RecyclerView) mMain.findViewById(R.id.rv_recommend);
        // Waits for a laid-out row, not just an adapter, since later reads use getChildAt(0).
        AppHost.until(() -> mRecommend.getAdapter() != null && mRecommend.getChildCount() > 0);
    }

    /** A keyword lists the places found in the city; picking one closes both screens and the home tab loads for it. */
    @Test
    public void aPickedPlaceBecomesTheHomeTabsLocation() {
        // Page 2 is loaded first, so the later count of 10 shows the pick reloaded page 1 instead
        // of keeping 12 rows.
        loadMore();
        Activity choice = openChoice();
        assertEquals("福田区福中三路", ((TextView) choice.findViewById(R.id.tv_location)).getText().toString());
        assertEquals(View.GONE, choice.findViewById(R.id.rl_clear).getVisibility());

        EditText box = choice.findViewById(R.id.et_serach);
        box.setText("南山");
        // IME_ACTION_SEARCH acts as the keyboard's search key, which saves the keyword and opens
        // the place list.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity poi = AppHost.next();
        assertTrue(poi instanceof LocationSerachPoiActivity);
        RecyclerView places = poi.findViewById(R.id.recycler_view);
        AppHost.until(() -> places.getAdapter() != null && places.getChildCount() > 0);
        AppHost.run(500);
        assertEquals(2, places.getAdapter().getItemCount());
        assertEquals("指尖美甲", text(places.getChildAt(0), R.id.tv_title));
        assertEquals("深圳市南山区科技园科苑路15号", text(places.getChildAt(0), R.id.tv_addres));
        RecyclerView searched = choice.findViewById(R.id.recycler_view); // the history already lists the keyword
        assertEquals("南山", text(searched.getChildAt(0), R.id.tv_addres));

        places.getChildAt(0).performClick();
        // One tap on a place finishes both the place list and the choice screen.
        assertTrue(poi.isFinishing() && choice.isFinishing());
        AppHost.until(() -> text(mRecommend.getChildAt(0), R.id.tv_title).equals("日式美甲单色"));
        assertEquals(10, mRecommend.getAdapter().getItemCount());
        // A longitude within 1e-6 of the place's shows the pick replaced the seeded fix.
        assertEquals(113.9475, Constants.AMAPLOCATION.getLongitude(), 1e-6);

        Activity again = openChoice();
        RecyclerView history = again.findViewById(R.id.recycler_view);
        AppHost.run(300);
        assertEquals("南山", text(history.getChildAt(0), R.id.tv_addres));
        Constants.AMAPLOCATION = null; // with no fix the places are searched in every city, and a picked one becomes the fix
        // Tapping a history row opens the place list with the keyword filled in and searched
        // again.
        history.getChildAt(0).performClick();
        Activity poiAgain = AppHost.next();
        assertEquals("南山", ((EditText) poiAgain.findViewById(R.id.et_serach)).getText().toString());
        RecyclerView placesAgain = poiAgain.findViewById(R.id.recycler_view);
        AppHost.until(() -> placesAgain.getAdapter() != null && placesAgain.getChildCount() > 0);
        placesAgain.getChildAt(0).performClick();
        // AMAPLOCATION was cleared, so waiting for it to be non-null shows the pick itself set the
        // fix.
        AppHost.until(() -> Constants.AMAPLOCATION != null);
        assertEquals(113.9475, Constants.AMAPLOCATION.getLongitude(), 1e-6);
    }

    /** 重新定位 takes a new fix, closes the screen, and the home tab loads for it. */
    @Test
    public void relocatingTakesANewFix() {
        Application app = RuntimeEnvironment.getApplication();
        // Permission, a simulated GPS fix and a geocoder answer let the relocate button take a
        // fix; the address's sub-locality is expected as the new district.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(113.9365);
        here.setLatitude(22.517);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        Address address = new Address(Locale.CHINA);
        address.setLocality("深圳市");
        address.setSubLocality("南山区");
        address.setThoroughfare("中心路");
        shadowOf(AMapLocationClient.getGeocoder(app)).setFromLocation(Collections.singletonList(address));

        Activity choice = openChoice();
        click(choice.findViewById(R.id.tv_change_location));
        AppHost.until(choice::isFinishing);
        assertEquals("南山区", Constants.AMAPLOCATION.getDistrict());
        // The first recommendation changes to the one listed for the new place.
        AppHost.until(() -> text(mRecommend.getChildAt(0), R.id.tv_title).equals("60分钟足疗"));
    }

    private Activity openChoice() {
        click(mMain.findViewById(R.id.tv_gps));
        // AppHost.next() is expected to give the screen the click started, else the instanceof
        // check fails.
        Activity choice = AppHost.next();
        assertTrue(choice instanceof LocationSerachActivity);
        return choice;
    }

    /** Pulls the home tab up from its end: 12 recommendations. */
    private void loadMore() {
        // By this layout's nesting, two parents up from the list is the scroller and two above
        // that the refresh layout; 100000 px is far past the end.
        View scroll = (View) mRecommend.getParent().getParent();
        scroll.scrollTo(0, 100_000);
        View layout = (View) scroll.getParent().getParent();
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        // Six events, i = 0..5: down at the centre, four moves each 100 px higher, and up 500 px
        // above the start, 20 ms apart; an upward drag at the end loads more.
        for (int i = 0; i <= 5; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, i == 0 ? MotionEvent.ACTION_DOWN
                    : i == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, x, y - 100 * i, 0));
        }
        AppHost.until(() -> mRecommend.getAdapter().getItemCount() == 12);
    }

    private static void click(View view) {
        view.performClick();
        AppHost.run(300);
    }

    private static String text(View row, int id) {
        // A missing row reads as the empty string, so until() conditions can poll before the list
        // lays out a row.
        return row == null ? "" : ((TextView) row.findViewById(id)).getText().toString();
    }
}
