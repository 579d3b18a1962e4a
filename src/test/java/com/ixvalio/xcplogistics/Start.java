package com.ixvalio.xcplogistics;

import android.app.Activity;

import com.ixvalio.xcplogistics.ui.login.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The start (README): the server replacement, then XcpApplication and SplashActivity as a user sees them,
 * printing each screen the app routes to, until it waits for the user.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        Screens.server();
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String shown = "";
        // 100 rounds of about 100 ms: roughly ten seconds of app life before the run ends.
        for (int i = 0; i < 100; i++) {
            // An always-true condition just idles the main looper once.
            Screens.waitUntil(() -> true);
            Thread.sleep(100);
            android.content.Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                // Each started screen is built and set up so its own routing runs next; only the
                // newest screen is watched.
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
            String now = Screens.show(screen);
            // Printed only when the shown text changes.
            if (!now.equals(shown)) System.out.println(shown = now);
        }
    }
}
