/*
 * Interstitial listener that asks the user to confirm disconnecting once the ad closes. The dialog
 * embeds MainActivity's native ad when one is held and otherwise shows plain text. Disconnect goes
 * to DisconnectClickListener and Cancel goes to a handler that does nothing. A new interstitial
 * load starts right after the dialog is shown.
 */
package com.peltatia.vpn.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.peltatia.setu.vpn.freevpn.R;
import com.google.android.gms.ads.AdListener;

class DisconnectPromptAdListener extends AdListener {
    final ConnectClickListener holder;

    DisconnectPromptAdListener(ConnectClickListener connectClickListener) {
        this.holder = connectClickListener;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.holder.activity);
        // Not cancelable, so back or an outside tap cannot dismiss it; the user has to choose a
        // button.
        builder.setCancelable(false);
        if (this.holder.activity.nativeAd != null) {
            // The native ad view is added to the banner layout before it becomes the dialog body,
            // and the question moves to the title.
            View bannerView = View.inflate(this.holder.activity, R.layout.dialog_medium_banner_layout, null);
            this.holder.activity.addNativeAdView(bannerView);
            builder.setTitle("Do you want to disconnect?" );
            builder.setView(bannerView);
        } else {
            builder.setMessage("Do you want to disconnect?");
        }

        builder.setPositiveButton("Disconnect", new DisconnectClickListener(this));
        builder.setNegativeButton("Cancel", new CancelClickListener(this));
        builder.show();

        this.holder.activity.loadInterstitialAd();
    }
}
