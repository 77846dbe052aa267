package com.peltatia.vpn.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the SpeedTest screen from the main activity.
 */
class OpenSpeedTestRunnable implements Runnable {
    final MainActivity mainActivity;

    OpenSpeedTestRunnable(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void run() {
        Activity activity = this.mainActivity;
        activity.startActivity(new Intent(activity, SpeedTestActivity.class));
    }
}
