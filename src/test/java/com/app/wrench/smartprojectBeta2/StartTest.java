package com.app.wrench.smartprojectBeta2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The start: splash, then the intro on a first run and the server screen once the intro was seen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private MainActivity splash;

    private Intent waitFor(long millis) {
        if (splash == null) {
            splash = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertNotNull(splash.findViewById(R.id.img_anim));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsTheIntroAfterTheSplash() {
        Intent next = waitFor(2100);
        assertEquals(IntroSlider.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void laterRunsGoToTheServerScreen() {
        RuntimeEnvironment.getApplication().getSharedPreferences("mypref", Context.MODE_PRIVATE)
                .edit().putString("Intro", "1").commit();
        Intent next = waitFor(2100);
        assertEquals(SelectServer.class.getName(), next.getComponent().getClassName());
    }
}
