package com.r631124414.wde;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.r631124414.wde.app.App;
import com.r631124414.wde.app.Constants;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Scanner;
import java.util.concurrent.Callable;

import io.reactivex.plugins.RxJavaPlugins;

import stubserver.StubServer;

/**
 * The host's part, as Robolectric plays it: the backend stand-in on loopback with the setting
 * pointing at it, activities started from the intents the app sends, the main looper run with
 * time moving on while the background threads work.
 */
public class AppHost {

    /**
     * Kept for the whole class loader, so every test in it shares one server; null until server()
     * first runs.
     */
    private static StubServer sServer;
    /**
     * Numbers the pictures across the class loader, so files sort in the order they were taken.
     */
    private static int sShots;

    /** The stand-in backend, started once per class loader; wde.host points at it. Taps are taken again. */
    public static StubServer server() {
        try {
            // ButterKnife turns clicks back on from the main looper, which a test ending right after a click never ran.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, hence the null receiver.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        if (sServer == null) {
            // Port 0 lets the system pick a free port; only the first call starts a server.
            sServer = StubServer.start(0);
        }
        // Set on every call, not only at start, so the property is back in place even if something
        // cleared it since.
        System.setProperty("wde.host", sServer.baseUrl());
        return sServer;
    }

    /**
     * Serves the catalogue at that path (null: the usual one) from a new stand-in on the same port,
     * since the app reads wde.host once per class loader.
     */
    public static void serve(String data) {
        // The port is read before the stop, so the new server can take the same one and the URL
        // the app already holds keeps working.
        int port = URI.create(server().baseUrl()).getPort();
        // Stopped first, since the new server binds the very same port.
        sServer.stop();
        if (data == null) {
            // Null clears the property so the new server uses its usual catalogue.
            System.clearProperty("stubserver.data");
        } else {
            System.setProperty("stubserver.data", data);
        }
        // The property is set above this start, so it is already in place when the new server
        // starts.
        sServer = StubServer.start(port);
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // Before the activity is built, so wde.host is set by the time the app reads it.
        server();
        if (intent == null) {
            // A plain explicit intent for cls, with no extras.
            intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the main looper for the given app time, letting real threads answer meanwhile. */
    public static void run(long millis) {
        // Steps of 50 ms, so millis is rounded up: 120 gives 3 steps, 150 ms of app time; 0 or
        // less runs nothing.
        for (long t = 0; t < millis; t += 50) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep();
        }
    }

    /** Runs the main looper until the condition holds (at most 15 s of real time). */
    public static void until(Callable<Boolean> condition) {
        // The deadline is checked only after a false answer, so a condition already true returns
        // without idling.
        long end = System.nanoTime() + 15_000_000_000L;
        try {
            while (!condition.call()) {
                if (System.nanoTime() > end) {
                    throw new AssertionError("condition not reached");
                }
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                sleep();
            }
        } catch (AssertionError e) {
            // Rethrown as is, so a timeout or a failed assertion inside the condition keeps its
            // type; other exceptions from call() are wrapped.
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Does the step (which leaves a screen) while the stand-in holds back its answers, as for a user
     * who closes a screen before they come; returns what reached Rx's error handler once they came.
     * An answer run on a closed screen ends there; on a device it is a crash.
     */
    public static List<Throwable> answersAfterLeaving(Runnable step) {
        List<Throwable> errors = new ArrayList<>();
        // The handler is global: errors Rx would pass to the thread's uncaught handler are
        // collected here, and finally resets it.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            synchronized (server()) { // the stand-in answers under its own lock, one call at a time
                step.run();
            }
            connect("app/my/my_info_get?_f=2", null, null); // answered after the held ones
            // Gives the late answers main-looper time to reach the closed screen.
            run(500);
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
        return errors;
    }

    /** A finger pulling the refresh layout down (refresh) or up (load more) in one long drag. */
    public static void pull(View layout, boolean up) {
        // Lets pending main-looper work finish before the drag starts.
        run(100);
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f, dy = up ? -400 : 400;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            // Four moves 20 ms apart, each a quarter of the way: for a pull down, y plus 100, 200,
            // 300, 400.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + dy * i / 4, 0));
        }
        // Event times are made up from t; the clock itself is not moved by the drag.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
        run(100);
    }

    /** Starts the activity that the app asked for last, or returns null when it asked for none. */
    public static Activity next() {
        // Takes the intent off Robolectric's queue, so each started intent is handled once.
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Intents with only an action, such as dial or share, end here and are used up all the
        // same.
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Prints the screen's activity and visible texts, and saves a picture of it under target/screens. */
    public static void show(Activity activity) {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        texts(root, texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts.append(" | dialog:");
            texts(dialog.getWindow().getDecorView(), texts);
        }
        System.out.println("[screen] " + activity.getClass().getSimpleName() + ":" + texts);
        try {
            // At least 1 by 1, since createBitmap rejects a zero size when the screen has not been
            // laid out.
            int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            // E.g. the third picture of SomeActivity is "03-SomeActivity.png".
            File file = new File(dir, String.format("%02d-%s.png", ++sShots, activity.getClass().getSimpleName()));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Exception e) {
            // A picture that cannot be made is only reported and never fails the test.
            System.out.println("[screen] no picture: " + e);
        }
    }

    private static void texts(View view, StringBuilder out) {
        // INVISIBLE and GONE both skip the whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }

    /** Registers a fresh phone on the server and keeps its session as a login does; returns the phone. */
    public static String logIn() {
        // "139" and eight digits, zero-padded: 42 gives 13900000042. Random, so each test
        // registers a new phone.
        String phone = "139" + String.format("%08d", new Random().nextInt(100_000_000));
        // Asked for first, so the server holds a code for lastCode.
        call("app/login/getCheckCode?_f=2", "telephone=" + phone + "&mark=1", null);
        HttpURLConnection register = connect("app/login/register?_f=2",
                "telephone=" + phone + "&pwd=123456&code=" + server().lastCode(phone), null);
        // Only the name=value part of Set-Cookie is kept: "a=b; Path=/" keeps "a=b".
        App.getAppComponent().preferencesHelper().putCookie(register.getHeaderField("Set-Cookie").split(";")[0]);
        Constants.IS_LOGIN = true;
        return phone;
    }

    /** The session cookie the app keeps. */
    public static String cookie() {
        return App.getAppComponent().preferencesHelper().getCookie();
    }

    /** The server's answer to a call the app makes, with the session cookie when one is given. */
    public static String call(String path, String form, String cookie) {
        try (InputStream in = connect(path, form, cookie).getInputStream()) {
            // "\\A" makes the whole body one token; an empty body makes next() throw.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static HttpURLConnection connect(String path, String form, String cookie) {
        try {
            // The path is appended to the base URL as is, without a leading slash.
            HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + path).openConnection();
            if (cookie != null) {
                c.setRequestProperty("Cookie", cookie);
            }
            if (form != null) {
                // Turns the request into a POST; with a null form it stays a GET.
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Sends the request and waits for the answer, so the call is over when this returns;
            // an error status does not throw here.
            c.getResponseCode();
            return c;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag for the caller.
            Thread.currentThread().interrupt();
        }
    }
}
