/*
 * Starts CheckIPActivity from the main activity when run; being a Runnable, it can be handed to
 * code that runs it later.
 */
package com.peltatia.vpn.activity;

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
        this.mainActivity.startActivity(new Intent(this.mainActivity, CheckIPActivity.class));
    }
}
