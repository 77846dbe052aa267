/*
 * Runnable that shows the speed-test activity's interstitial ad, but only once the ad has finished
 * loading; otherwise it does nothing.
 */
package com.peltatia.vpn.activity;

class CheckAndDisconnectTask implements Runnable {
    final SpeedTestTask speedTest;

    CheckAndDisconnectTask(SpeedTestTask speedTestTask) {
        this.speedTest = speedTestTask;
    }

    @Override
    public void run() {
        if (speedTest.activity.interstitialAd.isLoaded()) {
            speedTest.activity.interstitialAd.show();
        }
    }
}
