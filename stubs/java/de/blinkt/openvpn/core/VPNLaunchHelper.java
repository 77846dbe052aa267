// Stand-in for ics-openvpn (not served by any registry). The tunnel is a device, so this walks the
// states that OpenVPN reports while it connects, and reports each one. It connects when the
// profile's remote host resolves, and otherwise waits to reconnect until it is stopped.
package de.blinkt.openvpn.core;

import android.content.Context;

import de.blinkt.openvpn.VpnProfile;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class VPNLaunchHelper implements Runnable {
    private static final long STEP_MILLIS = 300;
    private static Thread tunnel;
    private final VpnProfile profile;
    private final Context context;

    private VPNLaunchHelper(VpnProfile profile, Context context) {
        this.profile = profile;
        this.context = context;
    }

    /** Starts the VPN for the profile. */
    public static synchronized void startOpenVpn(VpnProfile profile, Context context) {
        // Unlike ics-openvpn, which starts its VPN service, this only runs a thread that reports
        // states, so no tunnel carries traffic.
        if (tunnel != null)
            tunnel.interrupt();
        tunnel = new Thread(new VPNLaunchHelper(profile, context.getApplicationContext()));
        tunnel.start();
    }

    /** Stops the VPN: no process runs any more. */
    static synchronized void stop(Context context) {
        if (tunnel != null)
            tunnel.interrupt();
        tunnel = null;
        VpnStatus.report(context, "NOPROCESS", "No process running", VpnStatus.ConnectionStatus.LEVEL_NOTCONNECTED);
    }

    /** Reports a state unless this tunnel was stopped; returns whether it still runs. */
    private boolean step(String state, String msg, VpnStatus.ConnectionStatus level) throws InterruptedException {
        synchronized (VPNLaunchHelper.class) {
            if (tunnel != Thread.currentThread())
                return false;
            VpnStatus.report(context, state, msg, level);
        }
        Thread.sleep(STEP_MILLIS);
        return true;
    }

    @Override
    public void run() {
        VpnStatus.ConnectionStatus noReply = VpnStatus.ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET;
        VpnStatus.ConnectionStatus replied = VpnStatus.ConnectionStatus.LEVEL_CONNECTING_SERVER_REPLIED;
        try {
            if (!step("VPN_GENERATE_CONFIG", "Building configuration", VpnStatus.ConnectionStatus.LEVEL_START)
                    || !step("RESOLVE", "Resolving host names", noReply))
                return;
            try {
                InetAddress.getByName(profile.remoteHost);
            } catch (UnknownHostException e) {
                step("RECONNECTING", "Waiting 2 seconds to reconnect", noReply);
                return;
            }
            if (step("TCP_CONNECT", "Connecting", noReply)
                    && step("WAIT", "Waiting for server reply", replied)
                    && step("AUTH", "Authenticating", replied)
                    && step("GET_CONFIG", "Getting client configuration", replied)
                    && step("ASSIGN_IP", "Assigning IP addresses", replied))
                step("CONNECTED", "Connected: SUCCESS", VpnStatus.ConnectionStatus.LEVEL_CONNECTED);
        } catch (InterruptedException e) {
            // stopped
        }
    }
}
