/*
 * Dialog-button handler that stops the current VPN and then shows an interstitial whose closing
 * loads the next one. It does not start a new connection itself.
 */
package com.peltatia.vpn.activity;

import android.content.DialogInterface;

class ReconnectClickListener implements DialogInterface.OnClickListener {
    final ConnectClickListener holder;

    ReconnectClickListener(ConnectClickListener connectClickListener) {
        this.holder = connectClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.holder.activity.stopVpn();
        this.holder.activity.showInterstitialAd(new AfterReconnectAdListener(this));
    }
}
