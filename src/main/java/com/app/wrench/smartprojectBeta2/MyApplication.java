package com.app.wrench.smartprojectBeta2;

import android.app.Application;
import android.content.Context;

/**
 * The application object. It keeps the one instance so that code without a Context of its own
 * (presenters, services, interceptors) can reach the application context, and it holds the
 * listener that ConnectivityReceiver notifies when the network state changes.
 */
public class MyApplication extends Application {

    private static MyApplication mInstance;
    private ConnectivityReceiver.ConnectivityReceiverListener connectivityReceiverListener;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    public static Context getAppContext() {
        return mInstance.getApplicationContext();
    }

    /**
     * Only one listener is held; the screen or service that registers last receives the
     * connectivity changes.
     */
    public void setConnectivityListener(ConnectivityReceiver.ConnectivityReceiverListener listener) {
        connectivityReceiverListener = listener;
    }

    ConnectivityReceiver.ConnectivityReceiverListener getConnectivityListener() {
        return connectivityReceiverListener;
    }
}
