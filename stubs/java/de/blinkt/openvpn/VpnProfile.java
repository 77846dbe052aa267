// Stand-in for ics-openvpn (not served by any registry): a VPN profile as the config parser makes it.
package de.blinkt.openvpn;

import java.io.Serializable;

public class VpnProfile implements Serializable {
    /** The profile's name. */
    public String mName;
    /** The host named by the config's first remote line. */
    public String remoteHost;
}
