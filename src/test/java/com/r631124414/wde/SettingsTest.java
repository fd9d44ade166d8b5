/*
 * Robolectric tests of the settings screen and the feedback and about screens it opens, reached
 * from the Me tab through the helpers of MeTest (open, click, tap, text, row, meTab). setUp sets
 * Constants.IS_LOGIN to false and gets the AppHost server, so each test runs logged out. Screens
 * are opened by tapping a row and taking the started activity. Actions that hand off to another
 * app are checked through the intent that click returns.
 */
package com.r631124414.wde;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.r631124414.wde.app.Constants;
import com.r631124414.wde.mvp.model.http.api.APIServer;
import com.r631124414.wde.mvp.ui.activity.AboutUsActivity;
import com.r631124414.wde.mvp.ui.activity.FeedbackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

import static com.r631124414.wde.MeTest.click;
import static com.r631124414.wde.MeTest.open;
import static com.r631124414.wde.MeTest.tap;
import static com.r631124414.wde.MeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen, opened from the Me tab, and the feedback and about screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        Constants.IS_LOGIN = false;
        AppHost.server();
    }

    /** The cache size is shown; confirmed, the cache is deleted and the new size shown. */
    @Test
    public void clearCacheShowsTheSizeAndDeletesIt() throws Exception {
        try (RandomAccessFile file = new RandomAccessFile(new File(Constants.PATH_CACHE, "cached.bin"), "rw")) {
            // 2 * 1024 * 1024 = 2097152 bytes; divided by 1024 twice this is 2.0, the value the
            // screen must show as 2.0MB.
            file.setLength(2 * 1024 * 1024);
        }
        View settings = root(settings());
        assertEquals("2.0MB", text(settings, R.id.tv_cache));
        tap(settings.findViewById(R.id.rl_clear));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您确定要清除缓存吗", text(dialog.findViewById(android.R.id.content), R.id.tv_dialog_msg));
        tap(dialog.findViewById(R.id.ok));
        // Once the cache is deleted the size reads 0.0KB and the file is gone.
        assertEquals("0.0KB", text(settings, R.id.tv_cache));
        assertFalse(new File(Constants.PATH_CACHE, "cached.bin").exists());
    }

    @Test
    public void callServiceDialsTheNumber() {
        Intent dial = click(settings().findViewById(R.id.rl_call));
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:" + Constants.SERVICE_PHONE), dial.getData());
    }

    /** Submit waits for 6 characters of feedback and 4 of contact; the server takes it logged out. */
    @Test
    public void feedbackIsSentOnceLongEnough() {
        Activity feedback = open(settings().findViewById(R.id.rl_feedback));
        assertTrue(feedback instanceof FeedbackActivity);
        View submit = feedback.findViewById(R.id.tv_btn_submit);
        ((EditText) feedback.findViewById(R.id.et_email)).setText("ab@c.cn");
        ((EditText) feedback.findViewById(R.id.et_feed_back)).setText("太慢了啊");
        assertFalse(submit.isEnabled());
        ((EditText) feedback.findViewById(R.id.et_feed_back)).setText("页面打开太慢了");
        assertTrue(submit.isEnabled());
        tap(submit);
        AppHost.until(() -> "提交反馈成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The installed version, no update when the server has the same, the agreement page and the share sheet. */
    @Test
    public void aboutUsShowsTheVersionAgreementAndShare() {
        Activity about = open(settings().findViewById(R.id.rl_about_us));
        assertTrue(about instanceof AboutUsActivity);
        // The server's version equals the installed v1.0, so the update check only toasts that
        // this is the latest.
        AppHost.until(() -> "新版本: v1.0".equals(text(root(about), R.id.tv_new_version)));
        assertEquals("v1.0", text(root(about), R.id.tv_version));
        tap(about.findViewById(R.id.rl_updates));
        assertEquals("当前版本已经是最新的啦", ShadowToast.getTextOfLatestToast());
        WebView page = open(about.findViewById(R.id.rl_agreement)).findViewById(R.id.dWebView);
        assertEquals(APIServer.HTML_HOST + APIServer.AGREEMENT, shadowOf(page).getLastLoadedUrl());
        Intent chooser = click(about.findViewById(R.id.rl_share));
        // The share opens a chooser that wraps an ACTION_SEND intent in EXTRA_INTENT; its text
        // ends with a space and APIServer.HOST.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(" " + APIServer.HOST));
    }

    /** An older installed version: the update dialog comes by itself and opens the server's link. */
    @Test
    public void aboutUsOffersTheServersNewerVersion() {
        // The installed version name is lowered to 0.9 before the screen opens, so the server's
        // v1.0 counts as newer.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "0.9";
        Activity about = open(settings().findViewById(R.id.rl_about_us));
        // Both conditions are needed: a dialog without tv_dialog_msg does not end the wait.
        AppHost.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_msg) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("美美发布新版本了,是否更新?", text(dialog.findViewById(android.R.id.content), R.id.tv_dialog_msg));
        assertEquals(View.VISIBLE, about.findViewById(R.id.tv_red_mark).getVisibility());
        Intent download = click(dialog.findViewById(R.id.ok));
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // Confirming opens the server's base URL plus download/wde.apk with ACTION_VIEW.
        assertEquals(Uri.parse(AppHost.server().baseUrl() + "download/wde.apk"), download.getData());
    }

    /** SettingActivity as the Me tab's settings icon opens it. */
    private static Activity settings() {
        // Child 0 of the fourth row (index 3) that MeTest.row returns.
        return open(((ViewGroup) MeTest.row(MeTest.meTab(), 3)).getChildAt(0));
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }
}
