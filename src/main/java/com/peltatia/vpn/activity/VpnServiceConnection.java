/*
 * Binding callbacks that publish the bound VPN service in the static MainActivity.vpnService field
 * and clear it to null when the connection drops.
 */
package com.peltatia.vpn.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import de.blinkt.openvpn.core.OpenVPNService;

class VpnServiceConnection implements ServiceConnection {
    final MainActivity mainActivity;

    VpnServiceConnection(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The cast only works when the bound service hands back OpenVPNService's LocalBinder,
        // which means a local binding in the same process.
        MainActivity.vpnService = ((OpenVPNService.LocalBinder) iBinder).getService();
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // Code that uses vpnService has to null-check it, since it becomes null after a
        // disconnect.
        MainActivity.vpnService = null;
    }
}
