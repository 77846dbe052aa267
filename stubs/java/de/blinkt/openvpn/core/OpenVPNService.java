// Stand-in for ics-openvpn (not served by any registry): the VPN service, bound by the app to stop
// the tunnel that VPNLaunchHelper runs.
package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class OpenVPNService extends Service {
    private final IBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** The management of the running VPN. */
    public OpenVPNService getManagement() {
        return this;
    }

    /** Stops the VPN. */
    public void stopVPN(boolean replaceConnection) {
        VPNLaunchHelper.stop(this);
    }

    public class LocalBinder extends Binder {
        public OpenVPNService getService() {
            return OpenVPNService.this;
        }
    }
}
