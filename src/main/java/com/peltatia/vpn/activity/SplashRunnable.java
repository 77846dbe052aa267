/*
 * Waits 3000 ms on the thread that runs it, then starts MainActivity and finishes the splash so
 * that back does not return to it. If the sleep is interrupted, only a stack trace is printed and
 * MainActivity is not started.
 */
package com.peltatia.vpn.activity;

import android.content.Intent;

class SplashRunnable implements Runnable {
    final SplashActivity splashActivity;

    SplashRunnable(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(3000L);
            Intent intent = new Intent(this.splashActivity, MainActivity.class);
            this.splashActivity.startActivity(intent);
            this.splashActivity.finish();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
