package com.peltatia.vpn.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the About screen from the main activity.
 */
class AboutRunnable implements Runnable {
    final MainActivity mainActivity;

    AboutRunnable(MainActivity mainActivity1) {
        this.mainActivity = mainActivity1;
    }

    @Override
    public void run() {
        Activity activity = this.mainActivity;
        activity.startActivity(new Intent(activity, AboutActivity.class));
    }
}
