/*
 * Starts SpeedTestActivity from the main activity when run; being a Runnable, it can be handed to
 * code that runs it later.
 */
package com.peltatia.vpn.activity;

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
        this.mainActivity.startActivity(new Intent(this.mainActivity, SpeedTestActivity.class));
    }
}
