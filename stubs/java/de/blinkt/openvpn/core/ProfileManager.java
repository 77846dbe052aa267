// Stand-in for ics-openvpn (not served by any registry): the profile manager.
package de.blinkt.openvpn.core;

import android.content.Context;

import de.blinkt.openvpn.VpnProfile;

import java.util.HashMap;
import java.util.Map;

public class ProfileManager {
    private static ProfileManager instance;
    private static VpnProfile connectedProfile;
    private final Map<String, VpnProfile> profiles = new HashMap<>();

    /**
     * The context is ignored; ics-openvpn loads saved profiles here.
     */
    public static synchronized ProfileManager getInstance(Context context) {
        if (instance == null)
            instance = new ProfileManager();
        return instance;
    }

    /** Adds the profile under its name, replacing one of the same name. */
    public synchronized void addProfile(VpnProfile profile) {
        profiles.put(profile.mName, profile);
    }

    /** Remembers the profile as the connected one. */
    public static synchronized void setConnectedVpnProfile(Context context, VpnProfile profile) {
        connectedProfile = profile;
    }

    /** Marks that no profile is connected. */
    public static synchronized void setConntectedVpnProfileDisconnected(Context context) {
        connectedProfile = null;
    }
}
