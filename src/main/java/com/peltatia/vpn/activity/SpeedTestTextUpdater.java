package com.peltatia.vpn.activity;

import fr.bmartel.speedtest.SpeedTestReport;

/**
 * Shows the final rate as a Mbps figure in the speed text.
 */
class SpeedTestTextUpdater implements Runnable {
    final SpeedTestListener activity;
    final SpeedTestReport result;

    SpeedTestTextUpdater(SpeedTestListener activity, SpeedTestReport result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        activity.speedText.setText(activity.speedTestActivity.decimalFormat.format(SpeedTestListener.mbps(result)) + " Mbps");
    }
}
