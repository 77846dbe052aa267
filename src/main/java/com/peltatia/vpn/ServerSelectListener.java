package com.peltatia.vpn;

import com.peltatia.vpn.model.Server;

/**
 * Told which server the user picked from the list.
 */
public interface ServerSelectListener {
    /**
     * Called with the server from the tapped list row.
     */
    void onServerSelected(Server server);
}
