/*
 * Follows one SpeedTestSocket transfer: each progress report moves the needle angles shared on
 * SpeedTestActivity and posts an animation to the UI thread, completion posts the final rate, and
 * the latch lets a waiting thread go on. An instance serves one transfer, since its latch opens
 * only once.
 */
package com.peltatia.vpn.activity;

import android.util.Log;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import java.util.concurrent.CountDownLatch;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.inter.ISpeedTestListener;
import fr.bmartel.speedtest.model.SpeedTestError;

/**
 * Follows one download or upload test: turns the needle while it runs and shows the final rate in
 * speedText.
 */
class SpeedTestListener implements ISpeedTestListener {
    final SpeedTestActivity speedTestActivity;
    final TextView speedText;
    RotateAnimation rotateAnimation;
    /**
     * Counted down on completion and on error, so a thread waiting on it is released whichever way
     * the transfer ends.
     */
    final CountDownLatch finished = new CountDownLatch(1);

    SpeedTestListener(SpeedTestActivity speedTestActivity, TextView speedText) {
        this.speedTestActivity = speedTestActivity;
        this.speedText = speedText;
    }

    static double mbps(SpeedTestReport report) {
        // Bits per second to megabits per second: 25,000,000 bit/s gives 25.0.
        return report.getTransferRateBit().doubleValue() / 1000000;
    }

    @Override
    public void onProgress(float percent, SpeedTestReport report) {
        SpeedTestActivity.lastDegree = SpeedTestActivity.currentDegree;
        SpeedTestActivity.currentDegree = speedTestActivity.speedToAngle(mbps(report));
        speedTestActivity.runOnUiThread(new SpeedTestAnimator(this, report));
    }

    @Override
    public void onCompletion(SpeedTestReport report) {
        speedTestActivity.runOnUiThread(new SpeedTestTextUpdater(this, report));
        finished.countDown();
    }

    @Override
    public void onError(SpeedTestError speedTestError, String errorMessage) {
        Log.e("SpeedTest", speedTestError + ": " + errorMessage);
        finished.countDown();
    }
}
