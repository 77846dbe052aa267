package com.peltatia.vpn.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the CheckIP screen from the main activity.
 */
class OpenCheckIpRunnable implements Runnable {
    final MainActivity mainActivity;

    OpenCheckIpRunnable(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void run() {
        Activity activity = this.mainActivity;
        activity.startActivity(new Intent(activity, CheckIPActivity.class));
    }
}
