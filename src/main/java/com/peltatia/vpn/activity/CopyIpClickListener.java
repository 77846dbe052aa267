/*
 * Copy-button handler on the IP check screen that puts the IP currently shown on the clipboard and
 * confirms with a toast.
 */
package com.peltatia.vpn.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class CopyIpClickListener implements View.OnClickListener {
    final CheckIpResponseHandler owner;

    CopyIpClickListener(CheckIpResponseHandler checkIpResponseHandler) {
        this.owner = checkIpResponseHandler;
    }

    /**
     * Reads ipText at click time, so it copies whatever the view shows. The clip label is the
     * package name followed by "-IP".
     */
    @Override
    public void onClick(View view) {
        ((ClipboardManager) this.owner.checkIpActivity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(this.owner.checkIpActivity.getPackageName() + "-IP", this.owner.checkIpActivity.ipText.getText().toString()));
        Toast.makeText(this.owner.checkIpActivity, "IP copied to clipboard", Toast.LENGTH_SHORT).show();
    }
}
