/*
 * Positive-button handler of the disconnect prompt. It stops the VPN, then shows an interstitial
 * whose closing loads the next one.
 */
package com.peltatia.vpn.activity;

import android.content.DialogInterface;

class DisconnectClickListener implements DialogInterface.OnClickListener {
    final DisconnectPromptAdListener parent;

    DisconnectClickListener(DisconnectPromptAdListener adListener) {
        this.parent = adListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The VPN is stopped before the ad is requested, so the disconnect comes first whatever
        // the ad call does.
        this.parent.holder.activity.stopVpn();
        this.parent.holder.activity.showInterstitialAd(new AfterDisconnectAdListener(this));
    }
}
