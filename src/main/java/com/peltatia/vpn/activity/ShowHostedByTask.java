/*
 * Runnable that fills the server text with a host name, two location fields and a distance
 * converted to kilometres.
 */
package com.peltatia.vpn.activity;

import java.text.DecimalFormat;
import java.util.List;

class ShowHostedByTask implements Runnable {
    final SpeedTestTask speedTest;
    final List hostInfo;
    final double distance;

    ShowHostedByTask(SpeedTestTask speedTestTask, List list, double dist) {
        this.speedTest = speedTestTask;
        this.hostInfo = list;
        this.distance = dist;
    }

    @Override
    public void run() {
        // hostInfo must hold at least six entries, because indexes 5, 2 and 3 are read. The
        // distance is divided by 1000 and trimmed to two decimals, so 12345.6 shows as 12.35 km.
        speedTest.activity.serverText.setText(
                String.format("Hosted by %s (%s, %s) [%s km]",
                        hostInfo.get(5),
                        hostInfo.get(2),
                        hostInfo.get(3),
                        new DecimalFormat("#.##").format(distance / 1000))
        );
    }
}
