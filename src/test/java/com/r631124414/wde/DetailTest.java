package com.r631124414.wde;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.r631124414.wde.app.Constants;
import com.r631124414.wde.mvp.ui.activity.ConfirmedOrderActivity;
import com.r631124414.wde.mvp.ui.activity.LoginActivity;
import com.r631124414.wde.mvp.ui.activity.NoticeActivity;
import com.r631124414.wde.mvp.ui.activity.OrderDetailActivity;
import com.r631124414.wde.mvp.ui.activity.ProblemActivity;
import com.r631124414.wde.mvp.ui.activity.ProjectDetailsActivity;
import com.r631124414.wde.mvp.ui.activity.WebViewActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Detail pages with their web bridge, and the plain web, help and notice screens. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The last value a bridge handler completed with, turned into a string; answer() clears it
     * before each call.
     */
    private String mAnswer;

    @Before
    public void setUp() {
        // IS_LOGIN is static and a login in another test can leave it true;
        // toPayLoggedOutOpensLogin relies on this reset.
        Constants.IS_LOGIN = false;
        AMapLocation location = new AMapLocation("gps");
        location.setLongitude(114.0579);
        location.setLatitude(22.5431);
        location.setCity("深圳市");
        // These coordinates come back in the detail URLs as lon=114.0579&lat=22.5431 and in the
        // getLocation answer.
        Constants.AMAPLOCATION = location;
        AppHost.server();
    }

    /** Each type loads its route, with lon and lat, from the host the setting gives. */
    @Test
    public void detailPageLoadsTheRouteOfItsTypeFromTheHostSetting() {
        String h5 = AppHost.server().baseUrl() + "h5/#/";
        assertEquals(h5 + "project_details?item_id=1001&lon=114.0579&lat=22.5431", loaded(detail("project", "1001")));
        assertEquals(h5 + "shop_home?shop_id=101&lon=114.0579&lat=22.5431", loaded(detail("shop", "101")));
        assertEquals(h5 + "special?id=1&lon=114.0579&lat=22.5431", loaded(detail("special", "1")));
        assertEquals(h5 + "listsubject?id=2&lon=114.0579&lat=22.5431", loaded(detail("listsubject", "2")));
    }

    /** The page's bridge calls: dial, map apps, photo pager, location, session (with or without a fix), pay, login, share. */
    @Test
    public void pageBridgeCallsReachTheApp() throws Exception {
        AppHost.logIn();
        String cookie = AppHost.cookie();
        // Installing a package under the map app's name is what makes openAppMap offer it in the
        // sheet.
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        shadowOf(app.getPackageManager()).installPackage(gaode);
        ProjectDetailsActivity screen = detail("project", "1001");
        DWebView page = (DWebView) screen.findViewById(R.id.dWebView);

        // makePhoneCall answers synchronously with code 0 and data "1", and starts ACTION_DIAL
        // rather than placing the call.
        assertEquals("{\"code\":0,\"data\":\"1\"}", page.callFromPage("makePhoneCall", "{\"phoneNumber\":\"075583000101\"}", null));
        Intent dial = started(null);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:075583000101", dial.getDataString());

        page.callFromPage("openAppMap", "{\"lon\":\"114.0225\",\"lat\":\"22.5365\",\"address\":\"车公庙\"}", null);
        // The sheet is the first child of the dialog's content, and the item list is its first
        // child; with the map app installed the list has two entries, the map app at index 1.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup items = (ViewGroup) sheet.getChildAt(0);
        assertEquals(2, items.getChildCount());
        assertEquals("高德地图", ((TextView) items.getChildAt(1)).getText().toString());
        items.getChildAt(1).performClick();
        Intent map = started(null);
        assertEquals("com.autonavi.minimap", map.getPackage());
        // The destination comes from the bridge arguments, with lat before lon and the address as
        // dname.
        assertTrue(map.getDataString().contains("&dlat=22.5365&dlon=114.0225&dname=车公庙"));

        page.callFromPage("previewImage", "{\"urls\":[\"" + AppHost.server().baseUrl() + "img/a.png\",\""
                + AppHost.server().baseUrl() + "img/b.png\"],\"current\":\"" + AppHost.server().baseUrl() + "img/b.png\"}", null);
        PopupWindow photos = shadowOf(app).getLatestPopupWindow();
        assertTrue(photos.isShowing());
        // current names the second of two URLs, so the pager's counter reads 2/2.
        assertEquals("2/2", ((TextView) photos.getContentView().findViewById(R.id.tv_num)).getText().toString());
        photos.dismiss();

        page.callFromPage("getLocation", null, answer());
        assertEquals(114.0579, new JSONObject(mAnswer).getDouble("lon"), 1e-9);
        assertEquals(22.5431, new JSONObject(mAnswer).getDouble("lat"), 1e-9);
        // sessionId is the stored cookie, and isLogin is 1 because AppHost.logIn set the login
        // flag.
        page.callFromPage("getSessionId", null, answer());
        assertEquals(cookie, new JSONObject(mAnswer).getString("sessionId"));
        assertEquals(1, new JSONObject(mAnswer).getInt("isLogin"));

        page.callFromPage("toPay", "{\"item_id\":\"1001\",\"is_group\":\"0\",\"group_id\":\"\"}", null);
        assertEquals("1001", started(ConfirmedOrderActivity.class).getStringExtra("item_id"));
        page.callFromPage("toLogin", null, null);
        started(LoginActivity.class);

        screen.findViewById(R.id.iv_share).performClick();
        // A share tap starts nothing by itself; the screen asks the page for content, and
        // answerHandler plays the page's reply.
        assertNull(shadowOf(app).peekNextStartedActivity());
        page.answerHandler("shareContent", "{\"title\":\"深层补水护理\",\"link\":\"" + AppHost.server().baseUrl()
                + "h5/#/project_details?item_id=1001\",\"imgUrl\":\"\",\"describe\":\"补水好店\"}");
        // The started intent wraps the share intent in EXTRA_INTENT; its text is describe, a
        // space, then link, and the empty imgUrl adds nothing.
        Intent share = started(null).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("深层补水护理", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("补水好店 " + AppHost.server().baseUrl() + "h5/#/project_details?item_id=1001",
                share.getStringExtra(Intent.EXTRA_TEXT));
        // Exactly one activity was started for the share.
        assertNull(shadowOf(app).peekNextStartedActivity());

        Constants.AMAPLOCATION = null; // no location fix yet: the session is still given
        page.callFromPage("getSessionId", null, answer());
        assertEquals(cookie, new JSONObject(mAnswer).getString("sessionId"));
    }

    /** Buying while logged out (or with no stored session) goes to the login screen instead. */
    @Test
    public void toPayLoggedOutOpensLogin() {
        // setUp left IS_LOGIN false, so toPay takes the login path.
        DWebView page = (DWebView) detail("project", "1001").findViewById(R.id.dWebView);
        page.callFromPage("toPay", "{\"item_id\":\"1001\",\"is_group\":\"0\",\"group_id\":\"\"}", null);
        started(LoginActivity.class);
    }

    /** A banner's web page, the help page from the order detail's questions, and the notice list. */
    @Test
    public void webHelpAndNoticeScreensShowWhatTheirCodeGives() {
        String link = AppHost.server().baseUrl() + "h5/#/special?id=1";
        WebViewActivity web = AppHost.start(WebViewActivity.class, new Intent(app, WebViewActivity.class).putExtra("link", link));
        assertEquals(link, loaded(web));

        Constants.AMAPLOCATION = null;
        OrderDetailActivity order = AppHost.start(OrderDetailActivity.class, null);
        RecyclerView questions = (RecyclerView) order.findViewById(R.id.rl_problem);
        AppHost.run(200);
        questions.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity help = AppHost.next();
        assertTrue(help instanceof ProblemActivity);
        assertEquals(AppHost.server().baseUrl() + "h5/#/issue", loaded(help));
        assertEquals("遇到问题", ((TextView) help.findViewById(R.id.tv_title)).getText().toString());

        NoticeActivity notices = AppHost.start(NoticeActivity.class, null);
        RecyclerView list = (RecyclerView) notices.findViewById(R.id.recycler_view);
        AppHost.run(200);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("系统通知", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        notices.findViewById(R.id.iv_close).performClick();
        assertEquals(View.GONE, notices.findViewById(R.id.ll_notice).getVisibility());
    }

    private ProjectDetailsActivity detail(String type, String id) {
        return AppHost.start(ProjectDetailsActivity.class, new Intent(app, ProjectDetailsActivity.class)
                .putExtra("type", type).putExtra("item_id", id));
    }

    /**
     * DWebView extends WebView, so its shadow records the last URL the screen loaded.
     */
    private static String loaded(Activity activity) {
        return shadowOf((DWebView) activity.findViewById(R.id.dWebView)).getLastLoadedUrl();
    }

    /**
     * The tests read mAnswer right after callFromPage, so they depend on the handler completing
     * before that call returns; only complete(Object) records anything.
     */
    private CompletionHandler<Object> answer() {
        mAnswer = null;
        return new CompletionHandler<Object>() {
            @Override
            public void complete(Object retValue) {
                mAnswer = String.valueOf(retValue);
            }

            @Override
            public void complete() {
            }

            @Override
            public void setProgressData(Object value) {
            }
        };
    }

    /** The activity the app started last; of that class unless cls is null. */
    private Intent started(Class<?> cls) {
        // getNextStartedActivity removes the intent from the queue, so each call sees the next
        // start; with a class given, a missing intent fails with a NullPointerException.
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (cls != null) {
            assertEquals(cls.getName(), intent.getComponent().getClassName());
        }
        return intent;
    }
}
