/*
 * Restarts AttachService. Every broadcast this receiver gets leads to one startService call naming
 * that service class explicitly, whatever the broadcast's action or extras.
 */
package com.app.wrench.smartprojectBeta2.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.app.wrench.smartprojectBeta2.service.AttachService;

public class AttachRestartBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, AttachService.class));
    }



}
