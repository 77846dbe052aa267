/*
 * Runnable that sets the speed-test status text to a message saying the best server is being
 * chosen by ping.
 */
package com.peltatia.vpn.activity;

class ShowBestServerTask implements Runnable {
    final SpeedTestTask speedTest;

    ShowBestServerTask(SpeedTestTask speedTestTask) {
        this.speedTest = speedTestTask;
    }

    @Override
    public void run() {
        speedTest.activity.connectionStatusText.setText("Selecting best server based on ping...");
    }
}
