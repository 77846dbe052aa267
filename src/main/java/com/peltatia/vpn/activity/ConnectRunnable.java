/*
 * Runnable that, when run, asks MainActivity to start the VPN connection.
 */
package com.peltatia.vpn.activity;

class ConnectRunnable implements Runnable {
    final MainActivity mainActivity;

    ConnectRunnable(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void run() {
        this.mainActivity.startVpn();
    }
}
