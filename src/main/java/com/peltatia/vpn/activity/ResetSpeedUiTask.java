/*
 * Runnable that resets the speed-test screen to its starting state. It sets the status to
 * connecting, shows the stats row, and zeroes ping, download and upload. It changes views, so it
 * must run on the main thread.
 */
package com.peltatia.vpn.activity;

import android.view.View;

import android.support.transition.TransitionManager;

class ResetSpeedUiTask implements Runnable {
    final SpeedTestTask speedTest;

    ResetSpeedUiTask(SpeedTestTask speedTestTask) {
        this.speedTest = speedTestTask;
    }

    @Override
    public void run() {
        // Makes the text and visibility changes below animate on the next layout pass.
        TransitionManager.beginDelayedTransition(speedTest.activity.rootLayout);
        speedTest.activity.connectionStatusText.setText("Connecting");
        speedTest.activity.statsLayout.setVisibility(View.VISIBLE);
        speedTest.activity.pingText.setText("0 ms");
        speedTest.activity.downloadText.setText("0 Mbps");
        speedTest.activity.uploadText.setText("0 Mbps");
    }
}
