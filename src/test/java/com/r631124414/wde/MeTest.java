/*
 * Robolectric tests cover the Me tab of MainActivity and the screens it opens, and also call the
 * same HTTP server directly to seed data and to read back what the app saved. login() gets a new
 * user and session cookie from AppHost, and call() posts forms with that cookie and asserts status
 * 1, so a failed setup step stops the test at once. meTab() builds a new MainActivity, keeps its
 * controller in the static sMain for lifecycle replays, and selects the Me fragment. The tap,
 * click, open, pull and drag helpers drive the UI with looper time between steps. refusedPull
 * swaps in an ended session cookie to reach the login-request path and then puts mCookie back, so
 * it needs login() to have run.
 */
package com.r631124414.wde;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.r631124414.wde.app.App;
import com.r631124414.wde.app.Constants;
import com.r631124414.wde.mvp.ui.activity.AttentionActivity;
import com.r631124414.wde.mvp.ui.activity.ChangeUserInfoActivity;
import com.r631124414.wde.mvp.ui.activity.CollectActivity;
import com.r631124414.wde.mvp.ui.activity.CropActivity;
import com.r631124414.wde.mvp.ui.activity.LoginActivity;
import com.r631124414.wde.mvp.ui.activity.MainActivity;
import com.r631124414.wde.mvp.ui.activity.ReviewActivity;
import com.r631124414.wde.mvp.ui.activity.SettingActivity;
import com.r631124414.wde.widget.SelectedImageDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab and the screens it opens: profile, collected items, followed shops, my reviews. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {

    /**
     * Session cookie of the logged-in user; post() sends it when set and refusedPull restores it.
     */
    private String mCookie;
    /**
     * Phone number from AppHost.logIn, compared with what the data manager holds after a profile
     * save.
     */
    private String mPhone;
    /**
     * Static because meTab() is static; holds the last built MainActivity so a test can replay
     * pause to resume on it.
     */
    private static ActivityController<MainActivity> sMain;

    @Before
    public void setUp() {
        // Constants is static, so the login flag and the fix are reset before each test.
        Constants.IS_LOGIN = false;
        Constants.AMAPLOCATION = null;
        AppHost.server();
    }

    /** Logged out: a placeholder whose name, photo and menu rows lead to login; the icon to settings. */
    @Test
    public void meTabLoggedOutLeadsToLogin() {
        View me = meTab();
        assertEquals("未登录", text(me, R.id.tv_me_name));
        // The name opens login with type 3, the photo with no type extra at all.
        Intent login = click(me.findViewById(R.id.tv_me_name));
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(3, login.getIntExtra("type", 0));
        login = click(me.findViewById(R.id.iv_circle_photo));
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(login.hasExtra("type"));
        // Logged out, menu row 1 also leads to login; row 3's first child is the settings icon.
        assertEquals(LoginActivity.class.getName(), click(row(me, 1)).getComponent().getClassName());
        Intent settings = click(((ViewGroup) row(me, 3)).getChildAt(0));
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
    }

    /** Logged in: the server's nickname, intro and avatar; the menu opens collections, follows and reviews. */
    @Test
    public void meTabLoggedInShowsTheProfileAndOpensTheMenu() throws Exception {
        login();
        // The profile is set on the server first, so the tab has to show what it fetches.
        call("app/my/my_info_edit", "nickname=" + enc("小美") + "&intro=" + enc("爱美丽"));
        View me = meTab();
        AppHost.until(() -> "小美".equals(text(me, R.id.tv_me_name)));
        assertEquals("爱美丽", text(me, R.id.tv_me_describe));
        ImageView photo = me.findViewById(R.id.iv_circle_photo);
        // A GlideDrawable means the avatar has been loaded through Glide.
        AppHost.until(() -> photo.getDrawable() instanceof GlideDrawable);
        Class<?>[] screens = {CollectActivity.class, AttentionActivity.class, ReviewActivity.class};
        // Rows 0, 1 and 2 open, in order, collections, follows and reviews.
        for (int i = 0; i < 3; i++) {
            assertEquals(screens[i].getName(), click(row(me, i)).getComponent().getClassName());
        }
    }

    /** Nickname, intro and sex from the wheel are saved on the server and shown by the Me tab. */
    @Test
    public void profileEditIsSavedAndShown() throws Exception {
        login();
        // sex=1 is seeded, and the edit screen must show its label before anything is edited.
        call("app/my/my_info_edit", "nickname=" + enc("小美") + "&intro=" + enc("爱美丽") + "&sex=1");
        View me = meTab();
        View edit = open(me.findViewById(R.id.iv_circle_photo)).getWindow().getDecorView();
        AppHost.until(() -> "男".equals(text(edit, R.id.tv_sex)));
        assertEquals("小美", text(edit, R.id.et_nick_name));
        assertEquals("爱美丽", text(edit, R.id.et_intro));
        ((EditText) edit.findViewById(R.id.et_nick_name)).setText("大美");
        ((EditText) edit.findViewById(R.id.et_intro)).setText("天天开心");
        tap(edit.findViewById(R.id.rl_sex));
        View wheel = ShadowDialog.getLatestDialog().findViewById(R.id.wheelview);
        // A drag that starts and ends at the same point, three quarters down the wheel, acts as a
        // tap on the lower item and picks the other label.
        drag(wheel, wheel.getWidth() / 2, wheel.getHeight() * 3 / 4, wheel.getWidth() / 2, wheel.getHeight() * 3 / 4);
        assertEquals("女", text(edit, R.id.tv_sex));
        tap(edit.findViewById(R.id.tv_ensure));
        AppHost.until(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Read back from the server: all three edited fields were sent.
        JsonObject info = call("app/my/my_info_get", "").getAsJsonObject("data");
        assertEquals("大美", info.get("nickname").getAsString());
        assertEquals("天天开心", info.get("intro").getAsString());
        assertEquals("女", info.get("sex").getAsString());
        // Saving the profile must leave the stored phone number alone.
        assertEquals(mPhone, App.getAppComponent().getDataManager().getPhone());
        // Replaying pause to resume on the same MainActivity is expected to refresh the tab from
        // the saved profile.
        sMain.pause().stop().restart().start().resume();
        assertEquals("大美", text(me, R.id.tv_me_name));
        assertEquals("天天开心", text(me, R.id.tv_me_describe));

        // Only the nickname edited again: the sex shown is the one sent.
        Activity again = open(me.findViewById(R.id.iv_circle_photo));
        AppHost.until(() -> "女".equals(text(again.getWindow().getDecorView(), R.id.tv_sex)));
        ((EditText) again.findViewById(R.id.et_nick_name)).setText("小美");
        tap(again.findViewById(R.id.tv_ensure));
        AppHost.until(again::isFinishing);
        assertEquals("女", call("app/my/my_info_get", "").getAsJsonObject("data").get("sex").getAsString());
    }

    /** The avatar: the dialog, a photo from the camera or the gallery, the square crop, the upload. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarIsCroppedUploadedAndSaved() throws Exception {
        login();
        for (int i = 0; i < 2; i++) { // refused, the gallery says so over each profile screen in turn
            Activity refused = open(meTab().findViewById(R.id.iv_circle_photo));
            tap(refused.findViewById(R.id.iv_circle_photo));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.picture_selector_pick_picture_btn));
            AlertDialog said = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(said.isShowing());
            Context over = said.getContext();
            // Dialog contexts may be wrapped; unwrapping to the first Activity checks the dialog
            // belongs to this screen and not to an earlier one.
            while (over instanceof ContextWrapper && !(over instanceof Activity)) {
                over = ((ContextWrapper) over).getBaseContext();
            }
            assertSame(refused, over);
            tap(said.getButton(DialogInterface.BUTTON_POSITIVE));
            // Finishing the refused screen makes the next pass's dialog attach to a new one.
            refused.finish();
        }
        // With all three permissions granted, the dialog's buttons start the camera or the gallery
        // instead of the refusal.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity edit = open(meTab().findViewById(R.id.iv_circle_photo));
        tap(edit.findViewById(R.id.iv_circle_photo));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SelectedImageDialog && dialog.isShowing());
        Intent camera = click(dialog.findViewById(R.id.picture_selector_take_photo_btn));
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera request names its output file in EXTRA_OUTPUT; a 900 × 600 photo there crops
        // to min(600, 512) = 512.
        photo(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 900, 600);
        String first = crop(edit, camera, null, 512);

        tap(edit.findViewById(R.id.iv_circle_photo));
        Intent gallery = click(ShadowDialog.getLatestDialog().findViewById(R.id.picture_selector_pick_picture_btn));
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File picked = new File(edit.getExternalFilesDir(null), "picked.jpg");
        photo(picked, 400, 700);
        // The gallery answers with the picked file's Uri as data; 400 × 700 crops to 400, under
        // the cap.
        String second = crop(edit, gallery, new Intent().setData(Uri.fromFile(picked)), 400);
        // Each upload yields a distinct avatar URL.
        assertNotEquals(first, second);

        tap(edit.findViewById(R.id.tv_ensure));
        AppHost.until(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The ensure tap saves, and the server's avatar is then the second upload's URL.
        assertEquals(second, call("app/my/my_info_get", "").getAsJsonObject("data").get("avatar").getAsString());
    }

    /** The server's collected items, paged by pulling up, refreshed by pulling down; a swipe deletes one. */
    @Test
    public void collectedItemsArePagedAndSwipedAway() throws Exception {
        login();
        // Twelve collected items: page 1 holds 10, page 2 the other 2.
        for (int id = 1001; id <= 1012; id++) {
            call("app/my/collect", "id=" + id);
        }
        Activity collect = open(row(meTab(), 0));
        RecyclerView list = collect.findViewById(R.id.recycler_view);
        AppHost.until(() -> count(list) == 10);
        // A refused load-more comes first, so the next pull must still ask for page 2.
        refusedPull(collect);
        pull(collect, false);
        AppHost.until(() -> count(list) == 12);
        pull(collect, true);
        AppHost.until(() -> count(list) == 10);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // A right-to-left drag across row 0 opens its swipe menu, seen as a positive scrollX.
        drag(list, list.getWidth() - 10, first.getHeight() / 2, 10, first.getHeight() / 2);
        assertTrue(first.getScrollX() > 0);
        tap(first.findViewById(R.id.delete));
        AppHost.until(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(9, count(list));
        // 1011 heading page 1 and one item on page 2 mean 11 remain and the deleted row was the
        // head of the list.
        assertEquals("1011", ids("app/my/items", "p=1").get(0).getAsJsonObject().get("id").getAsString());
        assertEquals(1, ids("app/my/items", "p=2").size());
        // Removing the rest leaves nothing, and a refresh must show the state view with 0 rows.
        for (int id = 1001; id <= 1011; id++) {
            call("app/my/un_items", "id=" + id);
        }
        pull(collect, true);
        AppHost.until(() -> collect.findViewById(R.id.state_view).getVisibility() == View.VISIBLE);
        assertEquals(0, count(list));
    }

    /** The followed shops; unfollowing asks first, then drops the shop on the server and from the list; a list left early. */
    @Test
    public void followedShopsAreUnfollowedAfterConfirmation() throws Exception {
        login();
        for (int id = 101; id <= 103; id++) {
            call("app/Shop/follow", "shop_id=" + id);
        }
        Activity attention = open(row(meTab(), 1));
        RecyclerView list = attention.findViewById(R.id.recycler_view);
        AppHost.until(() -> count(list) == 3);
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_btn_status));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您确定要取消关注吗", ((TextView) dialog.findViewById(R.id.tv_dialog_msg)).getText().toString());
        tap(dialog.findViewById(R.id.ok));
        // Confirming drops the row; the server's list then starts with 102, so the first row shown
        // was 103.
        AppHost.until(() -> count(list) == 2);
        JsonArray left = ids("app/my/my_follows", "p=1");
        assertEquals(2, left.size());
        assertEquals("102", left.get(0).getAsJsonObject().get("shop_id").getAsString());
        pull(attention, true);
        // Waits until the refreshed rows are bound with names, not only counted.
        AppHost.until(() -> count(list) == 2 && !((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_name)).getText().toString().isEmpty());
        call("app/Shop/follow_off", "shop_id=102");
        call("app/Shop/follow_off", "shop_id=101");
        pull(attention, true);
        AppHost.until(() -> attention.findViewById(R.id.state_view).getVisibility() == View.VISIBLE);
        assertEquals(0, count(list));

        // Left before the answers come: the list, then an unfollow, reach no closed screen.
        assertEquals(Collections.emptyList(), AppHost.answersAfterLeaving(() ->
                Robolectric.buildActivity(AttentionActivity.class).setup().pause().stop().destroy()));
        call("app/Shop/follow", "shop_id=101");
        // A new screen with one follow: the unfollow and the destroy happen before the answers
        // arrive.
        ActivityController<AttentionActivity> again = Robolectric.buildActivity(AttentionActivity.class).setup();
        RecyclerView shops = (RecyclerView) again.get().findViewById(R.id.recycler_view);
        AppHost.until(() -> count(shops) == 1);
        assertEquals(Collections.emptyList(), AppHost.answersAfterLeaving(() -> {
            tap(shops.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_btn_status));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
            again.pause().stop().destroy();
        }));
    }

    /** Twelve followed shops: a refused load-more is asked for again, and the short second page ends the paging. */
    @Test
    public void followedShopsArePagedToTheEnd() throws Exception {
        // The twelve-shops file feeds the server for this test only; serve(null) in the finally
        // undoes it for later tests.
        AppHost.serve("src/test/resources/twelve-shops.json");
        try {
            login();
            for (int id = 1; id <= 12; id++) {
                call("app/Shop/follow", "shop_id=" + id);
            }
            Activity attention = AppHost.start(AttentionActivity.class, null);
            RecyclerView list = attention.findViewById(R.id.recycler_view);
            AppHost.until(() -> count(list) == 10);
            refusedPull(attention);
            pull(attention, false);
            AppHost.until(() -> count(list) == 12);
            pull(attention, false);
            // Page 2 is short (12 = 10 + 2), so a further pull shows the end text; shows() counts
            // only views visible along the whole path.
            assertTrue(shows(attention.getWindow().getDecorView(), "没有更多..."));
        } finally {
            AppHost.serve(null);
        }
    }

    /** The user's reviews, ten a page; pulling up loads the eleventh; a review without technicians shows none. */
    @Test
    public void myReviewsArePaged() throws Exception {
        login();
        // One order of 12 units of item 1001, marked paid and used on the server, gives the order
        // lines the reviews attach to.
        String bill = call("app/Item_info/getWxPayInfoOfBuyNow", "item_id=1001&item_num=12")
                .getAsJsonObject("data").get("billId").getAsString();
        AppHost.server().markPaid(bill);
        AppHost.server().markUsed(bill);
        JsonArray lines = ids("app/order/orderList", "type=3").get(0).getAsJsonObject().getAsJsonArray("items");
        for (int n = 1; n <= 11; n++) {
            review(lines.get(n - 1), "好评" + n, "7");
        }
        Activity reviews = open(row(meTab(), 2));
        RecyclerView list = reviews.findViewById(R.id.recycler_view);
        AppHost.until(() -> count(list) == 10);
        // The eleventh review heads page 1 and shows its technician label.
        assertEquals("好评11", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.expandable_text));
        assertEquals("技师：Tony", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_technician));
        refusedPull(reviews);
        pull(reviews, false);
        AppHost.until(() -> count(list) == 11);
        // The twelfth review has no technician ids; after a refresh it heads the list with an
        // empty technician label.
        review(lines.get(11), "好评12", "");
        pull(reviews, true);
        AppHost.until(() -> list.findViewHolderForAdapterPosition(0) != null
                && "好评12".equals(text(list.findViewHolderForAdapterPosition(0).itemView, R.id.expandable_text)));
        assertEquals("", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_technician));
    }

    /**
     * Posts one review for the order line with fixed scores; an empty technician string sends
     * technician_ids with no value.
     */
    private void review(JsonElement line, String content, String technicians) throws Exception {
        call("app/order/saveModal", "order_info_id=" + line.getAsJsonObject().get("order_info_id").getAsString()
                + "&content=" + enc(content) + "&environment_score=5.0&major_score=5.0&service_score=4.0"
                + "&effect_score=4.0&img_src=&score_tag_ids=1&is_anonymous=0&technician_ids=" + technicians);
    }

    /** A list asked for after the session ended shows the server's request to log in. */
    @Test
    public void aListWithoutASessionAsksToLogIn() {
        // An ended session with IS_LOGIN set makes the app act logged in while the server refuses;
        // the refusal appears both as a toast and in the state view.
        App.getAppComponent().preferencesHelper().putCookie("PHPSESSID=ended");
        Constants.IS_LOGIN = true;
        Activity collect = open(row(meTab(), 0));
        AppHost.until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请先登录", text(collect.findViewById(R.id.state_view), R.id.tv_state));
    }

    // ------------------------------------------------------------------ helpers

    /** Registers a fresh user on the server and keeps its session as a login does. */
    private void login() throws Exception {
        mPhone = AppHost.logIn();
        mCookie = AppHost.cookie();
    }

    /** Calls the server as the user; asserts success and returns the answer. */
    private JsonObject call(String path, String form) throws Exception {
        // Anything but status 1 fails, and the message is the whole answer, so a failure shows the
        // server's reply.
        JsonObject answer = new Gson().fromJson(read(post(path, form)), JsonObject.class);
        assertEquals(answer.toString(), 1, answer.get("status").getAsInt());
        return answer;
    }

    private JsonArray ids(String path, String form) throws Exception {
        return call(path, form).getAsJsonArray("data");
    }

    /**
     * Posts the form as UTF-8 to the base URL plus path; the cookie, when set, makes the call as
     * the logged-in user.
     */
    private HttpURLConnection post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppHost.server().baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (mCookie != null) {
            c.setRequestProperty("Cookie", mCookie);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return c;
    }

    private static String read(HttpURLConnection c) throws Exception {
        try (InputStream in = c.getInputStream()) {
            // The \A delimiter makes next() return the whole body as one token; an empty body
            // makes next() throw.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    private static String enc(String s) throws Exception {
        // Non-ASCII values are URL-encoded in UTF-8 so the form body decodes on the server.
        return URLEncoder.encode(s, "UTF-8");
    }

    /** The Me tab's view, chosen in a new MainActivity. */
    static View meTab() {
        // Each call builds a new MainActivity and replaces sMain; tapping tv_main_me brings up
        // fragment "3".
        sMain = Robolectric.buildActivity(MainActivity.class).setup();
        tap(sMain.get().findViewById(R.id.tv_main_me));
        AppHost.run(300);
        return sMain.get().getSupportFragmentManager().findFragmentByTag("3").getView();
    }

    /** Clicks the view and returns what it asked the system to start (permission requests aside), or null. */
    static Intent click(View view) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Drains earlier starts so the Intent returned belongs to this tap.
        while (app.getNextStartedActivity() != null) {
        }
        tap(view);
        for (Intent i; (i = app.getNextStartedActivity()) != null; ) {
            // Permission requests are recorded as starts too; skipping them returns the screen the
            // tap asked for.
            if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction())) {
                return i;
            }
        }
        // null when the tap started nothing else; open() then fails on it.
        return null;
    }

    /** A user's tap: the click, then the time until the next one counts. */
    static void tap(View view) {
        view.performClick();
        AppHost.run(100);
    }

    /** Clicks the view and starts the screen it asked for. */
    static Activity open(View view) {
        Intent intent = click(view);
        try {
            // The class named in the Intent is loaded and built with that Intent, so the new
            // screen gets the same extras.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            AppHost.run(100);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Answers the camera or gallery request with its photo, saves the crop in CropActivity, hands
     * the crop back and waits for the upload; returns the avatar URL the server gave. The crop is a
     * square of the side (the photo's shorter side, at most 512).
     */
    private static String crop(Activity edit, Intent request, Intent answer, int side) throws Exception {
        // The current avatar URL is kept; the wait below ends once the stored URL differs from it.
        String before = App.getAppComponent().getDataManager().getAvatarUrl();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Delivering the camera or gallery result makes the edit screen start CropActivity, read
        // as the next recorded start.
        shadowOf(edit).receiveResult(request, Activity.RESULT_OK, answer);
        Intent cropRequest = app.getNextStartedActivity();
        Activity crop = Robolectric.buildActivity(CropActivity.class, cropRequest).setup().get();
        tap(crop.findViewById(R.id.tv_ensure));
        ShadowActivity shadow = shadowOf(crop);
        assertTrue(crop.isFinishing());
        // The crop's own result code and Intent are passed back to the edit screen as the system
        // would.
        shadowOf(edit).receiveResult(cropRequest, shadow.getResultCode(), shadow.getResultIntent());
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        // The crop is read back from the cache file; inJustDecodeBounds decodes only the size.
        try (InputStream in = new FileInputStream(new File(edit.getCacheDir(), "cImage.jpeg"))) {
            BitmapFactory.decodeStream(in, null, size);
        }
        assertEquals(side, size.outWidth);
        assertEquals(side, size.outHeight);
        AppHost.until(() -> !App.getAppComponent().getDataManager().getAvatarUrl().equals(before));
        ImageView avatar = edit.findViewById(R.id.iv_circle_photo);
        AppHost.until(() -> avatar.getDrawable() instanceof GlideDrawable);
        return App.getAppComponent().getDataManager().getAvatarUrl();
    }

    /** Writes a JPEG photo of the size, as the camera or the gallery would hold it. */
    private static void photo(File file, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A plain fill is enough, since only the size matters to the crop.
        bitmap.eraseColor(Color.rgb(200, 120, 160));
        // The parent folder of the camera's target file may not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The laid-out row of the Me tab's menu at the position (3 = the settings footer). */
    static View row(View me, int position) {
        AppHost.run(100);
        RecyclerView list = me.findViewById(R.id.recycler_view);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A pull up while the session has ended (the server refuses the page), then the session back. */
    private void refusedPull(Activity activity) {
        // Relies on mCookie from login() to put the session back afterwards.
        App.getAppComponent().preferencesHelper().putCookie("PHPSESSID=ended");
        pull(activity, false);
        AppHost.until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        App.getAppComponent().preferencesHelper().putCookie(mCookie);
    }

    private static boolean shows(View view, String text) {
        // Only visible views count, and an invisible group hides all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Pulls the screen's list down from its top (refresh) or up from its end (load more). */
    private static void pull(Activity activity, boolean down) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The list is scrolled to its first or last row so the drag is a refresh at the top or a
        // load-more at the end.
        list.scrollToPosition(down ? 0 : count(list) - 1);
        AppHost.run(200);
        View layout = activity.findViewById(R.id.smart_refresh);
        // The drag spans from 1/5 to 4/5 of the layout's height for a refresh, and the reverse for
        // load-more.
        int x = layout.getWidth() / 2, top = layout.getHeight() / 5, bottom = layout.getHeight() * 4 / 5;
        drag(layout, x, down ? top : bottom, x, down ? bottom : top);
    }

    /** A finger pressed at the first point, moved to the second and lifted. */
    private static void drag(View view, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        // Ten moves of a tenth of the way each, 16 ms apart, then up at 200 ms; k / 10 is float
        // division because the coordinates are floats.
        for (int k = 1; k <= 10; k++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * k, MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * k / 10, y1 + (y2 - y1) * k / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x2, y2, 0));
        // 300 ms lets work posted by the gesture run before the caller checks.
        AppHost.run(300);
    }
}
