package com.app.wrench.smartprojectBeta2.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by AttachRestartBroadcastReceiver when the network comes back. It hands the queued
 * attachments to AttachIntentService, which uploads the rows still waiting in the ATTACH table,
 * and then stops itself.
 */
public class AttachService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startService(new Intent(this, AttachIntentService.class));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
