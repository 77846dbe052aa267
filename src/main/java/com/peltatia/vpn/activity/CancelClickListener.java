/*
 * Negative-button handler for the disconnect prompt. Its onClick does nothing, so Cancel only
 * dismisses the dialog and leaves the VPN as it was.
 */
package com.peltatia.vpn.activity;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final DisconnectPromptAdListener parent;

    CancelClickListener(DisconnectPromptAdListener adListener) {
        this.parent = adListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
