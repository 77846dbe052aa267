package com.peltatia.vpn.activity;

/**
 * After a server that could not be reached, puts the main screen back to not connected.
 */
class MainUpdateRunnable implements Runnable {
    final MainActivity mainActivity;

    MainUpdateRunnable(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void run() {
        // A Runnable so the reset can be run on the UI thread, where views are changed.
        this.mainActivity.resetConnectionState();
    }
}
