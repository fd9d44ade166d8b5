/*
 * Robolectric tests of reviewing a bought order line. Each test starts from an order that setUp
 * buys, marks paid and marks used through AppHost. The test then opens the to-review tab of the
 * order list, taps 去点评 and drives MyReviewActivity through its rating bars, label and technician
 * flow layouts, photo grid and submit button. setUp keeps the login cookie and bill id in fields,
 * and the tests use them to read the server's note and order lists back. The helpers openReview,
 * fill and pickPhoto are used in screen order, and every action is followed by an AppHost.run so
 * that posted work lands before the next assertion.
 */
package com.r631124414.wde;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.lidong.photopicker.PhotoPickerActivity;
import com.r631124414.wde.app.Constants;
import com.r631124414.wde.mvp.ui.activity.MainActivity;
import com.r631124414.wde.mvp.ui.activity.MyReviewActivity;
import com.r631124414.wde.mvp.ui.activity.MyReviewResultActivity;
import com.r631124414.wde.mvp.ui.activity.OrderActivity;
import com.r631124414.wde.mvp.ui.activity.ReviewActivity;
import com.r631124414.wde.widget.RatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

    /**
     * Cookie from BuyTest.logIn, passed to each AppHost.call so the server answers for the user
     * who bought the order.
     */
    private String mCookie;
    /**
     * Bill id of the order bought in setUp; the tests look for it in the type=3 order list to tell
     * whether the line still waits for a review.
     */
    private String mBill;

    @Before
    public void setUp() throws Exception {
        mCookie = BuyTest.logIn();
        String bill = AppHost.call("app/Item_info/getWxPayInfoOfBuyNow?_f=2", "item_id=1001&item_num=1", mCookie);
        // (?s) lets .* cross line breaks, and the match keeps only the capture group, so a reply
        // holding "billId":"B1" becomes B1; a reply with no billId is left unchanged.
        mBill = bill.replaceAll("(?s).*\"billId\":\"([^\"]+)\".*", "$1");
        // Both marks are made before any test opens the order list, and the incomplete-review test
        // asserts that this bill then appears in the type=3 list.
        AppHost.server().markPaid(mBill);
        AppHost.server().markUsed(mBill);
    }

    /** 去点评 on a to-review line: scores, labels, a technician, anonymity, two photos (one removed), a comment; 提交. */
    @Test
    public void reviewAnOrderLine() throws Exception {
        MyReviewActivity review = openReview();
        TagFlowLayout technicians = (TagFlowLayout) review.findViewById(R.id.id_flowlayout);
        // The technician chips load after the screen shows, so the test waits for both of them
        // before reading the first one's name.
        AppHost.until(() -> technicians.getChildCount() == 2);
        assertEquals("Tony", ((TextView) technicians.getChildAt(0)).getText().toString());

        // The technician is chosen before the two trips to the picker, so the check after them
        // shows that the choice survives the screen being stopped and started again.
        click(technicians.getChildAt(0));
        pickPhoto(review);
        pickPhoto(review);
        assertTrue(technicians.getChildAt(0).isSelected()); // still chosen after the returns from the picker
        // pickPhoto taps child 0 as the add tile, so child 1 is a picked photo; its close icon
        // removes it and leaves one of the two.
        click(((RecyclerView) review.findViewById(R.id.recycler_view)).getChildAt(1).findViewById(R.id.iv_close));
        fill(review, true, true);
        click(review.findViewById(R.id.tb_anonymity));
        click(review.findViewById(R.id.tv_btn_confirm));
        // The result screen is started asynchronously after the submit, so the test waits for a
        // queued start before taking it.
        AppHost.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity result = AppHost.next();
        assertTrue(result instanceof MyReviewResultActivity);
        AppHost.show(result);
        assertEquals("提交成功", text(result, R.id.tv_pay_result));

        String notes = AppHost.call("app/my/more_note?_f=2&p=1", null, mCookie);
        assertTrue(notes, notes.contains("很专业，下次再来") && notes.contains("Tony"));
        // Splitting on /img/upload/ gives 2 parts when the path occurs once, so one image reached
        // the saved note.
        assertEquals(notes, 2, notes.split("/img/upload/").length); // only the photo left in the grid, sent as img_src
        // A reviewed line no longer shows in the to-review list.
        assertFalse(AppHost.call("app/order/orderList?_f=2&type=3&p=1", null, mCookie).contains(mBill));

        // btn_pay_lock on the result screen finishes the review screen and opens ReviewActivity,
        // where the new note has to show up.
        click(result.findViewById(R.id.btn_pay_lock));
        assertTrue(review.isFinishing());
        Activity mine = AppHost.next();
        assertTrue(mine instanceof ReviewActivity);
        AppHost.until(() -> texts(mine).contains("很专业，下次再来"));

        // The main screen is put on the order tab first, so the later home-tab check shows that
        // the delivered intent changed the tab.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.tv_main_order));
        click(result.findViewById(R.id.btn_pay_return));
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Because MainActivity is singleTask, the return intent is delivered with newIntent to the
        // existing instance instead of building a new one.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(home.getComponent(), 0).launchMode);
        main.newIntent(home);
        AppHost.run(200);
        assertTrue(main.get().findViewById(R.id.tv_main_home).isSelected());
        assertTrue(result.isFinishing());
    }

    /** 提交 stops at the first thing missing, with the screen's own words, and sends nothing. */
    @Test
    public void anIncompleteReviewIsNotSent() throws Exception {
        // Each tap checks the next missing piece in turn (comment, then scores, then labels), and
        // the toast is read right after each tap because only the newest toast is returned.
        MyReviewActivity review = openReview();
        View submit = review.findViewById(R.id.tv_btn_confirm);
        click(submit);
        assertEquals("请填写您的点评", ShadowToast.getTextOfLatestToast());
        ((EditText) review.findViewById(R.id.et_content)).setText("还不错");
        click(submit);
        assertEquals("请填写完整评分再提交", ShadowToast.getTextOfLatestToast());
        // The comment typed earlier stays in the box; this call fills only the four scores, so
        // labels are the last thing missing.
        fill(review, false, false);
        click(submit);
        assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());
        // After a pause, no started screen and a bill still in the to-review list both show that
        // nothing was sent.
        AppHost.run(500);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(AppHost.call("app/order/orderList?_f=2&type=3&p=1", null, mCookie).contains(mBill));
    }

    /** A second 提交 for a line already reviewed: the server refuses, the failure screen says so. */
    @Test
    public void aRefusedReviewShowsTheFailureScreen() throws Exception {
        MyReviewActivity review = openReview();
        fill(review, true, true);
        click(review.findViewById(R.id.tv_btn_confirm));
        AppHost.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Consumes the success screen's intent, so the next wait only ends on the screen started
        // by the second submit.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The same screen submits the already reviewed line again, and the server's refusal
        // arrives as the toast checked below.
        click(review.findViewById(R.id.tv_btn_confirm));
        AppHost.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity result = AppHost.next();
        AppHost.show(result);
        assertEquals("提交失败", text(result, R.id.tv_pay_result));
        assertEquals("该订单暂不能评价", ShadowToast.getTextOfLatestToast());
        click(result.findViewById(R.id.btn_pay_lock));
        assertTrue(result.isFinishing());
    }

    /** The to-review tab of 我的订单, and 去点评 on the line. */
    private MyReviewActivity openReview() {
        // order_type 3 opens the to-review tab, the same type the order-list queries in the tests
        // use.
        Intent orders = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("order_type", 3);
        Activity list = AppHost.start(OrderActivity.class, orders);
                // The list rows load after start; withText only matches a shown view, so the wait
                // ends when a visible 去点评 exists.
                AppHost.until(() -> withText(list.getWindow().getDecorView(), "去点评") != null);
        AppHost.show(list);
        click(withText(list.getWindow().getDecorView(), "去点评"));
        Activity review = AppHost.next();
        assertTrue(review instanceof MyReviewActivity);
        TagFlowLayout labels = review.findViewById(R.id.id_flowlayout_evaluate);
        // Six label chips must be loaded before fill can tap the first and third of them.
        AppHost.until(() -> labels.getChildCount() == 6);
        AppHost.show(review);
        return (MyReviewActivity) review;
    }

    /** Four stars for each score; the comment and labels 1 and 3 when asked. */
    private static void fill(Activity review, boolean comment, boolean labels) {
        // For each of the four bars, an ACTION_UP at x = star.getLeft() + 1, y = 1 lands on child
        // 3, the fourth star.
        for (int id : new int[]{R.id.rating_bar_environment, R.id.rating_bar_major, R.id.rating_bar_service, R.id.rating_bar_result}) {
            RatingBar bar = review.findViewById(id);
            View star = bar.getChildAt(3);
            long now = SystemClock.uptimeMillis();
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, star.getLeft() + 1, 1, 0));
        }
        // Four stars on the environment bar show 满意 in its label.
        assertEquals("满意", text(review, R.id.tv_environment_r));
        if (comment) {
            ((EditText) review.findViewById(R.id.et_content)).setText("很专业，下次再来");
        }
        if (labels) {
            TagFlowLayout tags = review.findViewById(R.id.id_flowlayout_evaluate);
            // Children 0 and 2 are labels 1 and 3.
            click(tags.getChildAt(0));
            click(tags.getChildAt(2));
        }
    }

    /** The add tile, the permissions granted, the picker stand-in answered with one more image; back on the screen, all are uploaded. */
    private static void pickPhoto(Activity review) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        RecyclerView grid = review.findViewById(R.id.recycler_view);
        // RecyclerView lays out its children after the adapter changes, so the test waits for the
        // laid-out count to match the adapter before reading child 0.
        int count = grid.getAdapter().getItemCount();
        AppHost.until(() -> grid.getChildCount() == count);
        click(grid.getChildAt(0).findViewById(R.id.imageView));
        AppHost.run(100);
        // The request the review screen made; a PhotoPickerActivity is built from that same intent
        // so it gets the screen's extras.
        ShadowActivity.IntentForResult toPicker = shadowOf(review).getNextStartedActivityForResult();
        ActivityController<PhotoPickerActivity> picker = Robolectric.buildActivity(PhotoPickerActivity.class, toPicker.intent).setup();
        // The picker makes its own request for a result, and the test answers that request
        // directly.
        ShadowActivity.IntentForResult chooser = shadowOf(picker.get()).getNextStartedActivityForResult();
        // A few bytes are written to a file in the app cache so the returned file Uri points to a
        // file that exists.
        File photo = new File(app.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        // A RESULT_OK answer holding the file Uri makes the picker finish, which the next
        // assertion checks.
        shadowOf(picker.get()).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(picker.get().isFinishing());
        // The review screen is started again before it gets the result, as it would be when the
        // user comes back from the picker.
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(review);
        // The picker's own result code and intent go back under the original request intent, so
        // the screen can match the answer to its request.
        shadowOf(review).receiveResult(toPicker.intent, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
        AppHost.until(() -> grid.getAdapter().getItemCount() == count + 1);
        // Empties the started-activity queue, so later peeks in the tests see only the result
        // screen.
        shadowOf(app).clearNextStartedActivities();
        AppHost.run(15000); // the upload, sent on the picker's answer, lands before the review is sent
    }

    /** A tap, and the frame after it (ButterKnife takes one click a frame). */
    private static void click(View view) {
        view.performClick();
        AppHost.run(50);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search that returns the first shown TextView whose text equals the string
     * exactly, or null; isShown skips views that are hidden or inside hidden parents.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The loop condition also guards the cast, so a view that is not a ViewGroup just ends the
        // loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String texts(Activity activity) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, "很专业", View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches substrings, ignoring case; an empty string instead of null
        // lets the waiting condition call contains before the note arrives.
        return views.isEmpty() ? "" : ((TextView) views.get(0)).getText().toString();
    }
}
