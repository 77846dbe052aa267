package com.peltatia.vpn.activity;

class CheckAndDisconnectTask implements Runnable {
    final SpeedTestTask speedTest;

    CheckAndDisconnectTask(SpeedTestTask speedTestTask) {
        this.speedTest = speedTestTask;
    }

    @Override
    public void run() {
        // Calls c() on the interstitial only when its b() returns true.
        if (speedTest.activity.interstitialAd.b()) {
            speedTest.activity.interstitialAd.c();
        }
    }
}
