/*
 * Runs the splash with the "Intro" preference already set to "1", so the start skips the intro.
 * The first test idles the main looper past 2100 ms and expects SelectServer to be the next screen
 * started. The second test presses back and destroys the splash before idling, and expects no
 * screen to be started at all.
 */
package com.app.wrench.smartprojectBeta2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The start once the intro was seen: the splash, then the server screen (the first run, through the
 * intro, is SessionJobsTest.firstRunShowsTheIntroThenTheServerScreen).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void afterTheSplashTheServerScreenOpens() {
        // The preference is committed before buildActivity().setup() runs the splash's create,
        // start and resume, so the splash already sees the intro as seen when it starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("mypref", Context.MODE_PRIVATE)
                .edit().putString("Intro", "1").commit();
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(splash.findViewById(R.id.img_anim));
        // Robolectric's main looper runs delayed work only when told to; idling it for 2100 ms
        // runs everything posted up to that time, which must include the splash's hand-off to the
        // next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SelectServer.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backBeforeTheSplashEndsOpensNothing() {
        RuntimeEnvironment.getApplication().getSharedPreferences("mypref", Context.MODE_PRIVATE)
                .edit().putString("Intro", "1").commit();
        ActivityController<MainActivity> splash = Robolectric.buildActivity(MainActivity.class).setup();
        splash.get().onBackPressed();
        // The whole teardown runs before the looper is idled, so any delayed start the splash had
        // queued comes due only after the activity is destroyed; the assert below checks that none
        // was started.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
