package com.r631124414.wde;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import io.reactivex.schedulers.Schedulers;

/**
 * A Robolectric plug-in for the tests: before each test's application is set up, it stops the Rx
 * threads that the test before left running (the 60 s code countdowns, answers still on their
 * way). Otherwise one of them may post to the main looper while Robolectric renews the
 * application, and the looper runs it with no ActivityThread.
 */
public class RxThreadsReset implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        // Shutdown stops the threads left running, and start brings up fresh pools for the next
        // test.
        Schedulers.shutdown();
        Schedulers.start();
    }
}
