// Stand-in for ics-openvpn (not served by any registry): a VPN profile as the config parser makes it.
package c.a.a;

import java.io.Serializable;

public class b_2 implements Serializable {
    /** The profile's name. */
    public String g;
    /** The host named by the config's first remote line. */
    public String remoteHost;
}
