/*
 * Runnable that switches the speed-test screen from its loading look to the meter. It removes the
 * progress bar and status text from the layout and shows the meter and needle images, all inside
 * one animated transition.
 */
package com.peltatia.vpn.activity;

import android.view.View;

import android.support.transition.TransitionManager;

class ShowResultsTask implements Runnable {
    final SpeedTestTask speedTest;

    ShowResultsTask(SpeedTestTask speedTestTask) {
        this.speedTest = speedTestTask;
    }

    @Override
    public void run() {
        TransitionManager.beginDelayedTransition(speedTest.activity.rootLayout);
        speedTest.activity.progressBar.setVisibility(View.GONE);
        speedTest.activity.connectionStatusText.setVisibility(View.GONE);
        speedTest.activity.meterImage.setVisibility(View.VISIBLE);
        speedTest.activity.needleImage.setVisibility(View.VISIBLE);
    }
}
