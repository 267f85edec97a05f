package com.app.wrench.smartprojectBeta2;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the app in its host (README: mvn test -Dtest=AppHost): launches the launcher activity
 * MainActivity as the manifest names it, runs its looper, follows each activity it starts and writes
 * a PNG of each screen to target/screens. Not a test: its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    @Test
    public void run() throws Exception {
        Host.phoneLikeRetrofit();
        File dir = new File("target/screens");
        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 1; screen != null && i <= 5; i++) {
            Host.pump(() -> false, 300);
            System.out.println("screen " + i + ": " + screen.getClass().getSimpleName() + " -> "
                    + Host.screenshot(screen, dir, i + "-" + screen.getClass().getSimpleName()));
            Activity current = screen;
            Host.pump(() -> org.robolectric.Shadows.shadowOf(current).peekNextStartedActivity() != null, 3000);
            screen = Host.follow(current);
        }
    }
}
