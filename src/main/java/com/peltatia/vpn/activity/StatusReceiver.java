/*
 * Forwards each broadcast it receives to MainActivity.handleStatusIntent, which decides what the
 * intent means for the main screen.
 */
package com.peltatia.vpn.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands the VPN status broadcasts to the main screen.
 */
class StatusReceiver extends BroadcastReceiver {
    final MainActivity mainActivity;

    StatusReceiver(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.mainActivity.handleStatusIntent(intent);
    }
}
