package com.app.wrench.smartprojectBeta2;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import server.StubServer;

/** Logs in the way a user does (server screen, login screen) and hands over the home screen. */
public final class Session {
    private Session() {
    }

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("mypref", Context.MODE_PRIVATE);
    }

    /**
     * The launch, as on a phone once the intro was seen: the splash, then the screen it opens
     * (the server screen, or with a remembered login the screen that one opens).
     */
    public static Activity pickServerScreen() {
        Host.phoneLikeRetrofit();
        prefs().edit().putString("Intro", "1").commit();
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue("the splash moves on",
                Host.pump(() -> Shadows.shadowOf(splash).peekNextStartedActivity() != null, 5000));
        return Host.follow(splash);
    }

    /** SelectServer with the stand-in's URL typed and confirmed; returns the screen that follows. */
    public static Activity pickServer(StubServer server) {
        Activity first = pickServerScreen();
        if (first instanceof LoginPage) return first; // a server picked earlier is remembered
        SelectServer select = (SelectServer) first;
        ((EditText) select.findViewById(R.id.editurl)).setText(server.url());
        select.findViewById(R.id.btn_confirm).performClick();
        assertTrue("the server screen moves on",
                Host.pump(() -> Shadows.shadowOf(select).peekNextStartedActivity() != null, 10000));
        return Host.follow(select);
    }

    /** The whole log-in; returns HomePage once it has loaded the user and the server details. */
    public static HomePage logIn(StubServer server, String user, String password) {
        LoginPage login = (LoginPage) pickServer(server);
        ((EditText) login.findViewById(R.id.txtlogin)).setText(user);
        ((EditText) login.findViewById(R.id.txtpassword)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        assertTrue("the login screen moves on",
                Host.pump(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null, 10000));
        HomePage home = (HomePage) Host.follow(login);
        assertTrue("home loads the server details",
                Host.pump(() -> prefs().getString("NucleusServerUrl", null) != null, 10000));
        return home;
    }
}
