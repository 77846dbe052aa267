/*
 * Runnable that writes the current ping from a result, not the average, into the ping text through
 * the activity's two-decimal format, for example 18.5 ms.
 */
package com.peltatia.vpn.activity;

import com.peltatia.vpn.speedtest.PingResult;

class ShowPingTask implements Runnable {
    final SpeedTestTask speedTest;
    final PingResult result;

    ShowPingTask(SpeedTestTask speedTestTask, PingResult pingRes) {
        this.speedTest = speedTestTask;
        this.result = pingRes;
    }

    @Override
    public void run() {
        speedTest.activity.pingText.setText(
                speedTest.activity.decimalFormat.format(result.getCurrentPing())
                        + " ms");
    }
}
