/*
 * Runnable that replaces the speed-test server text with an error saying the host location could
 * not be fetched.
 */
package com.peltatia.vpn.activity;

class ShowHostLocationError implements Runnable {
    final SpeedTestTask speedTest;

    ShowHostLocationError(SpeedTestTask speedTestTask) {
        this.speedTest = speedTestTask;
    }

    @Override
    public void run() {
        speedTest.activity.serverText.setText("There was a problem in getting Host Location. Try again later.");
    }
}
