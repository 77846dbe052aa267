package com.peltatia.vpn.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * The connect button: connects, offers to stop a connection under way, or asks to disconnect.
 */
class ConnectClickListener implements View.OnClickListener {
    final MainActivity activity;

    ConnectClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        // Three states: not active prepares the VPN, active but not yet connected offers to stop,
        // and connected shows an ad and then the disconnect prompt.
        if (!this.activity.isVpnActive()) {
            this.activity.prepareVpn();
        } else if (!this.activity.connected) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setMessage("A connection is being made. Do you want to stop it?");
            builder.setPositiveButton("Stop", new ReconnectClickListener(this));
            builder.setNegativeButton("Continue", new DismissClickListener(this));
            builder.show();
        } else if (!this.activity.showInterstitialAd(new DisconnectPromptAdListener(this))) {
            // No ad was shown, so the prompt comes straight away.
            new DisconnectPromptAdListener(this).onAdClosed();
        }
    }
}
