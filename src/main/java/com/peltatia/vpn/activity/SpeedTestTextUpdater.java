package com.peltatia.vpn.activity;

/**
 * Shows result.a() as a Mbps figure in the speed text.
 */
class SpeedTestTextUpdater implements Runnable {
    final SpeedTestListener activity;
    final b.b.a.a.a_2 result;

    SpeedTestTextUpdater(SpeedTestListener activity, b.b.a.a.a_2 result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        activity.speedTestActivity.speedText.setText(activity.speedTestActivity.speedFormat.format(result.a()) + " Mbps");
    }
}
