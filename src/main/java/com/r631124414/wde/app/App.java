package com.r631124414.wde.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.r631124414.wde.di.component.AppComponent;
import com.r631124414.wde.di.component.DaggerAppComponent;
import com.r631124414.wde.di.module.AppModule;
import com.r631124414.wde.di.module.HttpModule;
import com.r631124414.wde.mvp.ui.activity.MyReviewActivity;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * The Application: holds the app-wide component, the screen measures and the list of open
 * activities, so the app can close all of them or only the review screens.
 */
public class App extends Application {

    private static App instance;
    private static AppComponent appComponent;

    /**
     * Both stay -1 until getScreenSize runs in onCreate, so code that reads them earlier gets the
     * -1 value.
     */
    public static int SCREEN_HEIGHT = -1;
    public static float DIMEN_RATE = -1.0F;

    /**
     * Holds every activity that has been created and not yet destroyed, in the order they were
     * created.
     */
    private final List<Activity> mActivities = new ArrayList<>();

    public static synchronized App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The component must exist before the cookie check below, which reads the preferences
        // through it.
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .httpModule(new HttpModule())
                .build();
        getScreenSize();
        // Realm must be initialised before any realm is opened through RealmHelper.
        Realm.init(this);
        Constants.PATH_CACHE = getCacheDir().getAbsolutePath();
        // The session is the stored cookie, so a saved one means the user is still logged in.
        Constants.IS_LOGIN = !TextUtils.isEmpty(getAppComponent().preferencesHelper().getCookie());
        // Application.onCreate runs before any activity is created, so registering here means
        // every activity is tracked.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivities.remove(activity);
            }
        });
    }

    private void getScreenSize() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The density is pixels per dp. For example, it is 3.0 on a 480 dpi screen, so 10 dp is 30
        // px.
        DIMEN_RATE = dm.density;
        SCREEN_HEIGHT = dm.heightPixels;
    }

    /**
     * Finishes every open activity.
     */
    public void exitApp() {
        // The loop runs over a copy because onActivityDestroyed removes entries from mActivities,
        // and changing the list while iterating it would fail.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
    }

    /**
     * Finishes the open review screens, so going back does not return to a finished review.
     */
    public void finishMyReviewActivity() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (activity instanceof MyReviewActivity) {
                activity.finish();
            }
        }
    }

    /**
     * This is null until onCreate has built the component.
     */
    public static AppComponent getAppComponent() {
        return appComponent;
    }
}
