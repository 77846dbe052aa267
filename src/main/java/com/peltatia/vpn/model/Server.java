package com.peltatia.vpn.model;

import java.io.Serializable;

/**
 * A VPN server as the server list gives it; the field names are the list's JSON keys.
 */
public class Server implements Serializable {
    /**
     * Gson fills these fields by name, so renaming one stops it from being read from the list or
     * from the store.
     */
    private String countryName;
    private String countryCode;
    /** The server's OpenVPN profile, Base64 encoded. */
    private String configData;

    public String getCountryName() {
        return countryName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getConfigData() {
        return configData;
    }
}
