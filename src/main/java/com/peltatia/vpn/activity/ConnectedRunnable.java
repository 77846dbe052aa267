package com.peltatia.vpn.activity;

import android.preference.PreferenceManager;
import android.view.View;

import com.google.gson.Gson;
import com.peltatia.setu.vpn.freevpn.R;

/**
 * Updates the UI to the connected state, marks the VPN profile connected, and remembers the server.
 */
class ConnectedRunnable implements Runnable {
    final MainActivity mainActivity;

    ConnectedRunnable(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Changes views, so it must run on the UI thread.
     */
    @Override
    public void run() {
        // The connected flag is set before the UI and profile updates, so other handlers already
        // see the connection.
        this.mainActivity.connected = true;
        this.mainActivity.serverProgressBar.setVisibility(View.INVISIBLE);
        this.mainActivity.connectButton.setImageResource(R.drawable.ic_btn_disconnect);
        this.mainActivity.enableConnectButton(true);
        // If no server is selected, Gson writes the string "null" under "lastServer".
        de.blinkt.openvpn.core.ProfileManager.setConnectedVpnProfile(this.mainActivity, this.mainActivity.vpnProfile);
        // The selected server is stored as a serialised string under "lastServer" so it can be
        // restored on a later launch.
        PreferenceManager.getDefaultSharedPreferences(this.mainActivity)
                .edit()
                .putString("lastServer", new Gson().toJson(BaseActivity.selectedServer))
                .apply();
    }
}
