/*
 * Runnable that holds a reference to a speed-test task and does nothing when run.
 */
package com.peltatia.vpn.activity;

class IdleTask3 implements Runnable {
    final SpeedTestTask speedTest;

    IdleTask3(SpeedTestTask speedTestTask) {
        this.speedTest = speedTestTask;

    }

    @Override
    public void run() {
    }
}
