/*
 * Opens the server list screen for a result; the reply comes back to MainActivity tagged with
 * request code 101.
 */
package com.peltatia.vpn.activity;

import android.content.Intent;
import android.view.View;

class ServersClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    ServersClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.mainActivity, ServersActivity.class);
        this.mainActivity.startActivityForResult(intent, 101);
    }
}
