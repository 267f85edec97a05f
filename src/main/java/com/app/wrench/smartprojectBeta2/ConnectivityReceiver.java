/*
 * Turns each connectivity broadcast into one boolean and forwards it to whichever listener the
 * application object holds at that moment. The receiver keeps no state of its own, so nothing
 * reaches a screen unless the application instance exists and a listener has been set.
 */
package com.app.wrench.smartprojectBeta2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Receives connectivity changes and passes the new state to the listener that MyApplication
 * holds.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    public ConnectivityReceiver() {
        super();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network counts as disconnected, while a
        // network that is still connecting already counts as connected.
        NetworkInfo activeNetwork = cm == null ? null : cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        MyApplication application = MyApplication.getInstance();
        if (application != null && application.getConnectivityListener() != null) {
            application.getConnectivityListener().onNetworkConnectionChanged(isConnected);
        }
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
