/*
 * Robolectric tests of app start. On a first launch, Launcher.launch ends on the guide screen, and
 * the last page of its pager shows the go button into MainActivity with the home fragment. With
 * the installed version name lowered to 0.9, LaunchActivity stays while the update dialog shows
 * and goes on to the guide once the dialog is cancelled.
 */
package com.r631124414.wde;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.r631124414.wde.mvp.ui.activity.LaunchActivity;
import com.r631124414.wde.mvp.ui.activity.MainActivity;
import com.r631124414.wde.mvp.ui.activity.NavigationActivity;
import com.r631124414.wde.mvp.ui.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** First launch: splash, version check, guide pages, then the home tab. */
    @Test
    public void firstLaunchLeadsThroughTheGuideToTheHomeTab() {
        Activity guide = Launcher.launch();
        assertEquals(NavigationActivity.class, guide.getClass());
        View go = guide.findViewById(R.id.btn_go);
        ViewPager pager = findPager(guide.getWindow().getDecorView());
        // Jumps to the last page (count - 1), the page on which the go button must be visible.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        AppHost.run(500);
        assertEquals(View.VISIBLE, go.getVisibility());
        go.performClick();
        assertTrue(guide.isFinishing());
        Activity main = AppHost.next();
        assertTrue(main instanceof MainActivity);
        AppHost.run(1000);
        // The fragment tagged "0" is the home tab.
        assertTrue(((MainActivity) main).getSupportFragmentManager().findFragmentByTag("0") instanceof HomeFragment);
    }

    /** An older installed version: the splash waits while the update dialog shows; cancelling it goes on. */
    @Test
    public void anOptionalUpdateKeepsTheSplashUntilItIsCancelled() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "0.9";
        LaunchActivity splash = AppHost.start(LaunchActivity.class, null);
        AppHost.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Three more seconds pass with the dialog up, and the splash must still not be finishing.
        AppHost.run(3000);
        assertFalse(splash.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Cancelling the dialog lets the splash move on to the guide and finish.
        ShadowDialog.getLatestDialog().cancel();
        AppHost.run(100);
        assertTrue(AppHost.next() instanceof NavigationActivity);
        assertTrue(splash.isFinishing());
    }

    /**
     * Depth-first search returning the first ViewPager under the view, or null when there is none.
     */
    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager found = findPager(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
