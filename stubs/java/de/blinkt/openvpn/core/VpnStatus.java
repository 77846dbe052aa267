// Stand-in for ics-openvpn (not served by any registry): the VPN status that the tunnel reports.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class VpnStatus {
    public enum ConnectionStatus {
        LEVEL_START,
        LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
        LEVEL_CONNECTING_SERVER_REPLIED,
        LEVEL_CONNECTED,
        LEVEL_WAITING_FOR_USER_INPUT,
        LEVEL_NOTCONNECTED
    }

    private static String message = "";
    private static int messageId;
    private static ConnectionStatus level = ConnectionStatus.LEVEL_NOTCONNECTED;

    /** Records the tunnel's state: its name, a message, a message resource (0 for none) and level. */
    public static synchronized void updateStateString(String state, String msg, int resId, ConnectionStatus lvl) {
        // Unlike ics-openvpn, no state listeners are told; only the log and these fields change.
        Log.i("OpenVPN", state + " " + msg);
        message = msg;
        messageId = resId;
        level = lvl;
    }

    /** Logs an error given as a string resource. */
    public static void logError(int resId) {
        Log.e("OpenVPN", "error, resource " + resId);
    }

    /** The last status message. */
    public static synchronized String getLastCleanLogMessage(Context context) {
        return messageId != 0 ? context.getString(messageId) + message : message;
    }

    /** Whether a VPN is active: anything but not connected. */
    public static synchronized boolean isVPNActive() {
        return level != ConnectionStatus.LEVEL_NOTCONNECTED;
    }

    /** Records the state and broadcasts it as OpenVPN's service does. */
    static void report(Context context, String state, String msg, ConnectionStatus lvl) {
        updateStateString(state, msg, 0, lvl);
        context.sendBroadcast(new Intent("de.blinkt.openvpn.VPN_STATUS")
                .putExtra("status", lvl.name()).putExtra("detailstatus", state));
    }
}
