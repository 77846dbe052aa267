/*
 * Runnable that shows a long toast reporting no connection, using the application context rather
 * than the activity itself.
 */
package com.peltatia.vpn.activity;

import android.widget.Toast;

class ShowNoConnectionToast implements Runnable {
    final SpeedTestTask speedTest;

    ShowNoConnectionToast(SpeedTestTask speedTestTask) {
        this.speedTest = speedTestTask;

    }

    @Override
    public void run() {
        Toast.makeText(speedTest.activity.getApplicationContext(), "No Connection...",
                Toast.LENGTH_LONG).show();
    }
}
