/*
 * Runnable that writes the average ping from a result into the ping text with at most two
 * decimals. For example, 23.456 shows as 23.46 ms and 20.0 as 20 ms.
 */
package com.peltatia.vpn.activity;

import com.peltatia.vpn.speedtest.PingResult;

class ShowPingResultTask implements Runnable {
    final SpeedTestTask speedTest;
    final PingResult result;

    ShowPingResultTask(SpeedTestTask speedTestTask, PingResult pingRes) {
        this.speedTest = speedTestTask;
        this.result = pingRes;
    }

    @Override
    public void run() {
        speedTest.activity.pingText.setText(
                speedTest.activity.decimalFormat.format(result.getAveragePing())
                        + " ms");
    }
}
