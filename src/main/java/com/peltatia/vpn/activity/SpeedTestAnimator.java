/*
 * A runnable that animates the speed gauge needle and then writes the report's rate as Mbps text.
 * It reads the start and end angles from SpeedTestActivity's static lastDegree and currentDegree,
 * and stores the animation in the listener's rotateAnimation field. It changes views, so it has to
 * run on the UI thread.
 */
package com.peltatia.vpn.activity;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import fr.bmartel.speedtest.SpeedTestReport;

/**
 * Turns the needle from lastDegree to currentDegree around its center, then shows the current
 * rate in Mbps.
 */
class SpeedTestAnimator implements Runnable {
    final SpeedTestListener activity;
    final SpeedTestReport result;

    SpeedTestAnimator(SpeedTestListener activity, SpeedTestReport result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        //building animation
        activity.rotateAnimation = new RotateAnimation(
                SpeedTestActivity.lastDegree, SpeedTestActivity.currentDegree,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        activity.rotateAnimation.setInterpolator(new LinearInterpolator());
        // Each step is a 100 ms turn at constant speed.
        activity.rotateAnimation.setDuration(100);
        activity.speedTestActivity.needleImage.startAnimation(activity.rotateAnimation);
        activity.speedText.setText(activity.speedTestActivity.decimalFormat.format(SpeedTestListener.mbps(result)) + " Mbps");
    }
}
