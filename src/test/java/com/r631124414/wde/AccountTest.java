/*
 * Drives the account screens under Robolectric against the StubServer held by AppHost, typing into
 * views and clicking them by id. Each outcome is checked in three places: the toasts and started
 * activities, the login flag and cookie the app keeps, and the server itself through direct form
 * posts in call. Setup and checks outside the screen under test go straight to the server.
 * registered makes users, logsIn tries a password, and lastCode gives the code the server recorded
 * for a phone.
 */
package com.r631124414.wde;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.r631124414.wde.app.App;
import com.r631124414.wde.app.Constants;
import com.r631124414.wde.component.RxBus;
import com.r631124414.wde.mvp.model.http.api.APIServer;
import com.r631124414.wde.mvp.ui.activity.ChangPwdVerifyActivity;
import com.r631124414.wde.mvp.ui.activity.ChangeForgetPwdActivity;
import com.r631124414.wde.mvp.ui.activity.ChangePhoneActivity;
import com.r631124414.wde.mvp.ui.activity.ChangePhoneVerifyActivity;
import com.r631124414.wde.mvp.ui.activity.ChangePwdActivity;
import com.r631124414.wde.mvp.ui.activity.ForgetPwdActivity;
import com.r631124414.wde.mvp.ui.activity.LauncherActivity;
import com.r631124414.wde.mvp.ui.activity.LoginActivity;
import com.r631124414.wde.mvp.ui.activity.MainActivity;
import com.r631124414.wde.mvp.ui.activity.RegisterActivity;
import com.r631124414.wde.mvp.ui.activity.SettingActivity;
import com.r631124414.wde.mvp.ui.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs, driven through the screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The toast text expected after a wrong or already used code.
     */
    private static final String WRONG_CODE = "验证码错误或已过期";
    /**
     * The toast text expected when the server cannot be reached, as after server.stop().
     */
    private static final String OFFLINE = "网络连接异常ヽ(≧Д≦)ノ";
    private StubServer server;
    private Application app;
    /**
     * The session from the latest Set-Cookie answer to call. loggedIn copies it into the app's
     * preferences.
     */
    private String cookie;

    @Before
    public void setUp() {
        server = AppHost.server();
        app = RuntimeEnvironment.getApplication();
        // These Constants fields are static and outlive each test, so a login in one test would
        // otherwise carry into the next.
        Constants.IS_LOGIN = false;
        Constants.AMAPLOCATION = null;
    }

    @Test
    public void launcherStoresTheFirstFixWithACityThenOpensLogin() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.5431);
        fix.setLongitude(114.0579);
        fix.setTime(System.currentTimeMillis());
        // The location and the geocoder's answer together supply the city the launcher must store.
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).simulateLocation(fix);
        Address address = new Address(Locale.CHINA);
        address.setLocality("深圳市");
        shadowOf(AMapLocationClient.getGeocoder(app)).setFromLocation(Collections.singletonList(address));
        AppHost.start(LauncherActivity.class, null);
        AppHost.run(500);
        // Checked after the first run so the city is shown to be stored before the launcher moves
        // on to LoginActivity.
        assertEquals("深圳市", Constants.AMAPLOCATION.getCity());
        AppHost.run(3000);
        assertTrue(AppHost.next() instanceof LoginActivity);
    }

    @Test
    public void launcherWithoutLocationPermissionSaysSoAndStillOpensLogin() {
        AppHost.start(LauncherActivity.class, null);
        assertEquals("没有位置权限", ShadowToast.getTextOfLatestToast());
        AppHost.run(3500);
        assertTrue(AppHost.next() instanceof LoginActivity);
        assertEquals(null, Constants.AMAPLOCATION);
    }

    @Test
    public void registerFromLoginLogsInAndOpensMain() throws Exception {
        LoginActivity login = AppHost.start(LoginActivity.class, null);
        click(login, R.id.tv_reg);
        RegisterActivity reg = (RegisterActivity) AppHost.next();
        String phone = newPhone();
        type(reg, R.id.et_phone, phone);
        click(reg, R.id.tv_auth_code);
        final TextView codeButton = (TextView) reg.findViewById(R.id.tv_auth_code);
        // The button turns into a countdown once a code is sent. Only the prefix is matched, so
        // the check does not depend on the exact second.
        AppHost.until(() -> codeButton.getText().toString().startsWith("重新获取(6"));
        assertFalse(codeButton.isEnabled());

        click(reg, R.id.tv_deal);
        Intent agreement = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        // The agreement opens in WebViewActivity, with the server's base URL plus the agreement
        // path as the link extra.
        assertEquals(server.baseUrl() + "h5/#/inform?token=agreement", agreement.getStringExtra("link"));

        // The code comes from the server's record, so registration passes its check.
        type(reg, R.id.et_auth_code, server.lastCode(phone));
        type(reg, R.id.et_pwd, "secret1");
        click(reg, R.id.btn_reg);
        AppHost.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertTrue(AppHost.next() instanceof MainActivity);
        assertTrue(Constants.IS_LOGIN);
        // A usable session must remain: the stored cookie gets status 1 from my_info_get, and the
        // new password logs in on the server.
        assertTrue(storedCookie().startsWith("PHPSESSID="));
        assertEquals(1, call("app/my/my_info_get", storedCookie()).get("status").getAsInt());
        assertTrue(logsIn(phone, "secret1"));
    }

    @Test
    public void registerWarnsOfABadPhoneABadPasswordAndAWrongCode() throws Exception {
        RegisterActivity reg = AppHost.start(RegisterActivity.class, null);
        // Each bad field is corrected before the next one is tested, so every toast belongs to one
        // rule.
        type(reg, R.id.et_phone, "12345");
        click(reg, R.id.btn_reg);
        assertEquals("请正确填写您的手机号码", ShadowToast.getTextOfLatestToast());
        String phone = newPhone();
        type(reg, R.id.et_phone, phone);
        type(reg, R.id.et_auth_code, "1234");
        // Five characters is one short of the 6 to 16 range the message states.
        type(reg, R.id.et_pwd, "12345");
        click(reg, R.id.btn_reg);
        assertEquals("密码长度应为6-16位", ShadowToast.getTextOfLatestToast());
        click(reg, R.id.tv_auth_code);
        AppHost.until(() -> server.lastCode(phone) != null);
        // wrong guarantees a code that differs from the real one.
        type(reg, R.id.et_auth_code, wrong(server.lastCode(phone)));
        type(reg, R.id.et_pwd, "secret1");
        click(reg, R.id.btn_reg);
        toast(WRONG_CODE);
        assertFalse(Constants.IS_LOGIN);
        // A failed registration must create no account, so the password must not log in on the
        // server.
        assertFalse(logsIn(phone, "secret1"));
        click(reg, R.id.tv_login);
        assertTrue(AppHost.next() instanceof LoginActivity);
        // Switching to login finishes the register screen instead of stacking on it.
        assertTrue(reg.isFinishing());
    }

    @Test
    public void passwordLoginFromTheMeTabShowsTheUser() throws Exception {
        String phone = registered("secret1");
        // Built through a controller so it can be paused, stopped and restarted around the login
        // screen, as when the user returns to it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.tv_main_me);
        AppHost.run(300);
        TextView name = (TextView) main.get().findViewById(R.id.tv_me_name);
        assertEquals("未登录", name.getText().toString());
        name.performClick();
        main.pause().stop();
        LoginActivity login = (LoginActivity) AppHost.next();
        View button = login.findViewById(R.id.btn_login);
        type(login, R.id.et_username, phone);
        // Three characters keep the button disabled and six enable it, so the length rule lives on
        // the button. This works because setText fires the field's text watchers.
        type(login, R.id.et_pwd, "sec");
        assertFalse(button.isEnabled());
        type(login, R.id.et_pwd, "wrong1");
        assertTrue(button.isEnabled());
        button.performClick();
        // A wrong password shows the refusal and leaves the user on login and logged out.
        toast("密码错误");
        assertFalse(login.isFinishing());
        assertFalse(Constants.IS_LOGIN);

        type(login, R.id.et_pwd, "secret1");
        button.performClick();
        AppHost.until(login::isFinishing);
        assertTrue(Constants.IS_LOGIN);
        main.restart().resume();
        AppHost.run(500);
        // The name is 用户 plus substring(7) of the 11-digit phone, which is its last four digits.
        // For example, 13900004521 gives 用户4521.
        assertEquals("用户" + phone.substring(7), name.getText().toString());
    }

    @Test
    public void smsCodeLoginLogsInAndUsesTheCodeUp() throws Exception {
        String phone = registered("secret1");
        View tab = phoneTab();
        type(tab, R.id.et_phone, phone);
        click(tab, R.id.tv_auth_code);
        AppHost.until(() -> server.lastCode(phone) != null);
        String code = server.lastCode(phone);
        type(tab, R.id.et_auth_code, code);
        click(tab, R.id.btn_login);
        Activity login = (Activity) tab.getContext();
        AppHost.until(login::isFinishing);
        assertTrue(Constants.IS_LOGIN);
        assertEquals(1, call("app/my/my_info_get", storedCookie()).get("status").getAsInt());

        // Cleared by hand so the same code can be tried in a second login.
        Constants.IS_LOGIN = false;
        View again = phoneTab();
        type(again, R.id.et_phone, phone);
        type(again, R.id.et_auth_code, code);
        click(again, R.id.btn_login);
        // The code already used by the first login is refused on reuse.
        toast(WRONG_CODE);
        assertFalse(((Activity) again.getContext()).isFinishing());
        assertFalse(Constants.IS_LOGIN);
    }

    @Test
    public void forgotPasswordSetsANewOne() throws Exception {
        String phone = registered("secret1");
        ChangeForgetPwdActivity change = forgotPassword(phone);
        type(change, R.id.et_pwd, "newpass1");
        click(change, R.id.iv_hide);
        // The eye toggle switches the field to the visible-password input type.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                ((TextView) change.findViewById(R.id.et_pwd)).getInputType());
        click(change, R.id.btn_change);
        AppHost.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertTrue(AppHost.next() instanceof LoginActivity);
        assertTrue(logsIn(phone, "newpass1"));
        assertFalse(logsIn(phone, "secret1"));
    }

    /** The code was used up meanwhile (as by another device): the server's refusal shows and the screen stays. */
    @Test
    public void forgotPasswordWithAUsedCodeShowsTheRefusal() throws Exception {
        String phone = registered("secret1");
        ChangeForgetPwdActivity change = forgotPassword(phone);
        // The code is spent by a direct edit call first, so the screen's request then carries a
        // code the server has already used.
        assertEquals(1, call("app/login/edit", null, "phone", phone, "code", server.lastCode(phone), "pwd", "other12")
                .get("status").getAsInt());
        // Cleared so the check below cannot match the same toast left over from forgotPassword.
        ShadowToast.reset();
        type(change, R.id.et_pwd, "newpass1");
        click(change, R.id.btn_change);
        toast(WRONG_CODE);
        assertFalse(change.isFinishing());
        // Nothing was started after the refusal.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        click(change, R.id.iv_arr);
        assertTrue(change.isFinishing());
    }

    @Test
    public void settingsChangeThePassword() throws Exception {
        String phone = loggedIn("secret1");
        SettingActivity setting = AppHost.start(SettingActivity.class, null);
        click(setting, R.id.rl_change_pwd);
        ChangPwdVerifyActivity verify = (ChangPwdVerifyActivity) AppHost.next();
        type(verify, R.id.et_phone, phone);
        click(verify, R.id.tv_auth_code);
        AppHost.until(() -> server.lastCode(phone) != null);
        // Back and in again: the code already sent is typed without asking for another.
        click(verify, R.id.iv_arr);
        click(setting, R.id.rl_change_pwd);
        verify = (ChangPwdVerifyActivity) AppHost.next();
        type(verify, R.id.et_phone, phone);
        type(verify, R.id.et_auth_code, server.lastCode(phone));
        click(verify, R.id.tv_btn_next);
        AppHost.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        ChangePwdActivity change = (ChangePwdActivity) AppHost.next();
        type(change, R.id.et_pwd, "newpass1");
        click(change, R.id.tv_btn_change);
        AppHost.until(change::isFinishing);
        assertTrue(logsIn(phone, "newpass1"));
        assertFalse(logsIn(phone, "secret1"));
    }

    @Test
    public void aCodeForTheOwnPhoneNeedsASession() {
        String phone = newPhone();
        // A cookie for a session the server never issued, while the app is still flagged as logged
        // in.
        App.getAppComponent().preferencesHelper().putCookie("PHPSESSID=gone");
        Constants.IS_LOGIN = true;
        SettingActivity setting = AppHost.start(SettingActivity.class, null);
        click(setting, R.id.rl_change_pwd);
        ChangPwdVerifyActivity verify = (ChangPwdVerifyActivity) AppHost.next();
        type(verify, R.id.et_phone, phone);
        click(verify, R.id.tv_auth_code);
        toast("请先登录");
        // The refusal comes before any code is sent: the button keeps its label and the server
        // holds no code for the phone.
        assertEquals("获取验证码", ((TextView) verify.findViewById(R.id.tv_auth_code)).getText().toString());
        assertEquals(null, server.lastCode(phone));
    }

    @Test
    public void settingsChangeTheLoginPhone() throws Exception {
        String phone = loggedIn("secret1");
        SettingActivity setting = AppHost.start(SettingActivity.class, null);
        click(setting, R.id.rl_bind);
        ChangePhoneVerifyActivity verify = (ChangePhoneVerifyActivity) AppHost.next();
        // The current phone is shown masked as its first three digits, four stars and its last
        // four digits.
        assertTrue(((TextView) verify.findViewById(R.id.tv_phone)).getText().toString()
                .endsWith(phone.substring(0, 3) + "****" + phone.substring(7)));
        click(verify, R.id.tv_auth_code);
        AppHost.until(() -> server.lastCode(phone) != null);
        // On this screen the code goes into the field with id et_phone.
        type(verify, R.id.et_phone, server.lastCode(phone));
        click(verify, R.id.btn_next);
        AppHost.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        ChangePhoneActivity change = (ChangePhoneActivity) AppHost.next();
        String newPhone = newPhone();
        type(change, R.id.et_phone, newPhone);
        click(change, R.id.tv_auth_code);
        AppHost.until(() -> server.lastCode(newPhone) != null);
        type(change, R.id.et_auth_code, server.lastCode(newPhone));
        click(change, R.id.tv_btn_change);
        AppHost.until(change::isFinishing);
        // The account moved to the new number: the password works there and no longer works with
        // the old number.
        assertTrue(logsIn(newPhone, "secret1"));
        assertFalse(logsIn(phone, "secret1"));
    }

    @Test
    public void logOutFromSettingsEndsTheSession() throws Exception {
        String phone = loggedIn("secret1");
        String session = storedCookie();
        List<Boolean> events = new ArrayList<>();
        // Collects every Boolean posted on the bus, so the test can check that logging out posts
        // exactly one false.
        RxBus.getDefault().toDefaultFlowable(Boolean.class, events::add);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.tv_main_me);
        AppHost.run(500);
        TextView name = (TextView) main.get().findViewById(R.id.tv_me_name);
        assertFalse("未登录".equals(name.getText().toString()));
        AppHost.until(() -> find(main.get().getWindow().getDecorView(), "设置") != null);
        ((View) find(main.get().getWindow().getDecorView(), "设置").getParent()).performClick();
        main.pause().stop();
        SettingActivity setting = (SettingActivity) AppHost.next();
        TextView exit = (TextView) setting.findViewById(R.id.tv_exit_login);
        assertEquals("退出登录", exit.getText().toString());
        exit.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        AppHost.until(setting::isFinishing);
        assertFalse(Constants.IS_LOGIN);
        // The cookie is emptied here, and the old session is dead on the server, where my_info_get
        // answers status 0.
        assertEquals("", storedCookie());
        assertEquals(Collections.singletonList(false), events);
        assertEquals(0, call("app/my/my_info_get", session).get("status").getAsInt());
        main.restart().resume();
        AppHost.run(300);
        assertEquals("未登录", name.getText().toString());
        // A fresh SettingActivity opened while logged out offers 登录 instead of 退出登录, and that
        // label leads to LoginActivity.
        ActivityController<SettingActivity> again = Robolectric.buildActivity(SettingActivity.class).setup();
        TextView label = (TextView) again.get().findViewById(R.id.tv_exit_login);
        assertEquals("登录", label.getText().toString());
        label.performClick();
        again.pause().stop();
        LoginActivity login = (LoginActivity) AppHost.next();
        type(login, R.id.et_username, phone);
        type(login, R.id.et_pwd, "secret1");
        click(login, R.id.btn_login);
        AppHost.until(login::isFinishing);
        again.restart().resume();
        assertEquals("退出登录", label.getText().toString());
    }

    /** Without the server: the code check, the new password and the log-off show the failure, and each screen stays. */
    @Test
    public void withoutTheServerTheFailureShowsAndTheScreenStays() {
        String phone = newPhone();
        App.getAppComponent().preferencesHelper().putCookie("PHPSESSID=kept");
        Constants.IS_LOGIN = true;
        // Stopped inside try, so AppHost.serve(null) in finally runs even when an assertion fails
        // and later tests are not left without the server.
        server.stop();
        try {
            ForgetPwdActivity forget = AppHost.start(ForgetPwdActivity.class, null);
            type(forget, R.id.et_phone, phone);
            type(forget, R.id.et_auth_code, "123456");
            click(forget, R.id.btn_login);
            toast(OFFLINE);
            assertFalse(forget.isFinishing());

            ShadowToast.reset();
            ChangeForgetPwdActivity change = AppHost.start(ChangeForgetPwdActivity.class,
                    new Intent(app, ChangeForgetPwdActivity.class).putExtra("code", "123456").putExtra("phone", phone));
            type(change, R.id.et_pwd, "newpass1");
            click(change, R.id.btn_change);
            toast(OFFLINE);
            assertFalse(change.isFinishing());

            ShadowToast.reset();
            SettingActivity setting = AppHost.start(SettingActivity.class, null);
            click(setting, R.id.tv_exit_login);
            ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
            toast(OFFLINE);
            assertFalse(setting.isFinishing());
            // A failed log-off leaves both the login flag and the cookie untouched.
            assertTrue(Constants.IS_LOGIN);
            assertEquals("PHPSESSID=kept", storedCookie());
        } finally {
            AppHost.serve(null);
        }
    }

    // ------------------------------------------------------------------ helpers

    /** From login through 忘记密码: a wrong code is refused, the right one opens the new-password screen. */
    private ChangeForgetPwdActivity forgotPassword(String phone) {
        LoginActivity login = AppHost.start(LoginActivity.class, null);
        click(login, R.id.tv_forgot_pwd);
        ForgetPwdActivity forget = (ForgetPwdActivity) AppHost.next();
        type(forget, R.id.et_phone, phone);
        click(forget, R.id.tv_auth_code);
        AppHost.until(() -> server.lastCode(phone) != null);
        String code = server.lastCode(phone);
        type(forget, R.id.et_auth_code, wrong(code));
        click(forget, R.id.btn_login);
        toast(WRONG_CODE);
        assertFalse(forget.isFinishing());
        type(forget, R.id.et_auth_code, code);
        click(forget, R.id.btn_login);
        AppHost.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        return (ChangeForgetPwdActivity) AppHost.next();
    }

    /** LoginActivity's code-login tab, opened as the user opens it. */
    private static View phoneTab() {
        LoginActivity login = AppHost.start(LoginActivity.class, null);
        click(login, R.id.tv_tab_phone);
        AppHost.run(100);
        // The tab's fields are looked up inside this fragment's view, not the activity's window.
        return login.getSupportFragmentManager().findFragmentByTag("1").getView();
    }

    private static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    private static void click(View root, int id) {
        View view = root.findViewById(id);
        // Turns a missing id into a clear assertion failure instead of a NullPointerException.
        assertNotNull(view);
        view.performClick();
        AppHost.run(50);
    }

    private static void toast(String text) {
        // Only the latest toast is compared, so an older toast with the same text could pass.
        // Tests reset ShadowToast where that matters.
        AppHost.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Depth-first search in child order, returning the first TextView whose text equals text, or
     * null if none does.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String newPhone() {
        // 139 plus eight zero-padded random digits gives 11 digits, so 4521 becomes 13900004521.
        // The randomness keeps each test on an account no other test is likely to have registered.
        return "139" + String.format(Locale.ROOT, "%08d", new Random().nextInt(100_000_000));
    }

    private static String wrong(String code) {
        // Any six-digit code other than the real one: 000000, or 111111 when the real code is
        // 000000.
        return code.equals("000000") ? "111111" : "000000";
    }

    private static String storedCookie() {
        return App.getAppComponent().preferencesHelper().getCookie();
    }

    /** A user registered on the server (not logged in here); the session it got is in cookie. */
    private String registered(String pwd) throws Exception {
        String phone = newPhone();
        call("app/login/getCheckCode", null, "telephone", phone, "docheck", "0", "mark", "1");
        // Asks for a code, then registers with it, both as direct posts that involve no screen.
        call("app/login/register", null, "telephone", phone, "code", server.lastCode(phone), "pwd", pwd);
        return phone;
    }

    /** A registered user logged in here as Login2RegsterPresenter.saveUserInfo leaves it. */
    private String loggedIn(String pwd) throws Exception {
        String phone = registered(pwd);
        // The registration session becomes the app's cookie, so screens opened afterwards act for
        // this user.
        App.getAppComponent().preferencesHelper().putCookie(cookie);
        App.getAppComponent().getDataManager().putPhone(phone);
        App.getAppComponent().getDataManager().putNickName("用户" + phone.substring(7));
        Constants.IS_LOGIN = true;
        return phone;
    }

    private boolean logsIn(String phone, String pwd) throws Exception {
        // Only status 1 counts as a successful login.
        return call("app/login/login", null, "telephone", phone, "password", pwd, "type", "2", "check", "1")
                .get("status").getAsInt() == 1;
    }

    /** Posts a form to the server; keeps the session cookie it sets in cookie. */
    private JsonObject call(String path, String session, String... fields) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path + "?_f=2").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (session != null) {
            connection.setRequestProperty("Cookie", session);
        }
        StringBuilder body = new StringBuilder();
        // fields alternate name and value and must hold an even count. Only values are
        // URL-encoded, so ("pwd", "a b") gives pwd=a+b.
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The \A delimiter makes the whole response body one token.
        String text = new java.util.Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        String setCookie = connection.getHeaderField("Set-Cookie");
        if (setCookie != null) {
            // Keeps only the name=value pair before the first semicolon, so "PHPSESSID=abc;
            // path=/" gives PHPSESSID=abc. A reply without Set-Cookie leaves the previous cookie
            // in place.
            cookie = setCookie.split(";")[0];
        }
        return new Gson().fromJson(text, JsonObject.class);
    }
}
