/*
 * Runnable that, when run, opens the about screen by starting AboutActivity from the MainActivity
 * it holds.
 */
package com.peltatia.vpn.activity;

import android.content.Intent;

class AboutRunnable implements Runnable {
    final MainActivity mainActivity;

    AboutRunnable(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void run() {
        this.mainActivity.startActivity(new Intent(this.mainActivity, AboutActivity.class));
    }
}
