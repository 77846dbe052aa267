// Stand-in for ics-openvpn (not served by any registry): the profile manager.
package de.blinkt.openvpn.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class q {
    private static q instance;
    private static c.a.a.b_2 connectedProfile;
    private final Map<String, c.a.a.b_2> profiles = new HashMap<>();

    public static synchronized q b(Context context) {
        if (instance == null)
            instance = new q();
        return instance;
    }

    /** Adds the profile under its name, replacing one of the same name. */
    public synchronized void a(c.a.a.b_2 profile) {
        profiles.put(profile.g, profile);
    }

    /** Remembers the profile as the connected one. */
    public static synchronized void a(Context context, c.a.a.b_2 profile) {
        connectedProfile = profile;
    }

    /** Marks that no profile is connected. */
    public static synchronized void d(Context context) {
        connectedProfile = null;
    }
}
