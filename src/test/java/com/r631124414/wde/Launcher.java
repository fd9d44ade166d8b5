package com.r631124414.wde;

import android.app.Activity;

import com.r631124414.wde.mvp.ui.activity.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program in its host: the backend stand-in, then LaunchActivity with the setting
 * pointing at it, and runs the main looper; each screen that comes to the front is printed and
 * saved under target/screens. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    /** Runs the app from its launcher activity until it waits for the user; returns the front screen. */
    public static Activity launch() {
        System.out.println("[launcher] backend stand-in at " + AppHost.server().baseUrl());
        Activity front = AppHost.start(LaunchActivity.class, null);
        AppHost.show(front);
        // Ten quiet runs of 1000 ms in a row end the loop. Any new screen resets the count to 0.
        for (int idle = 0; idle < 10; ) {
            AppHost.run(1000);
            Activity next = AppHost.next();
            if (next == null) {
                idle++;
                continue;
            }
            idle = 0;
            front = next;
            // A new screen gets 3000 ms to load before it is shown and saved.
            AppHost.run(3000);
            AppHost.show(front);
        }
        return front;
    }

    @Test
    public void start() {
        launch();
    }
}
