// Stand-in for ics-openvpn (not served by any registry): the OpenVPN config parser.
package de.blinkt.openvpn.core;

import de.blinkt.openvpn.VpnProfile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigParser {
    /** Each option with its arguments, as first given. */
    private final Map<String, List<String>> options = new HashMap<>();

    /** Reads the config text: options one a line, comments and inline blocks such as ca skipped. */
    public void parseConfig(Reader reader) throws IOException {
        BufferedReader in = new BufferedReader(reader);
        String inlineEnd = null;
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            line = line.trim();
            if (inlineEnd != null) {
                if (line.equals(inlineEnd))
                    inlineEnd = null;
            } else if (line.startsWith("<") && line.endsWith(">")) {
                inlineEnd = "</" + line.substring(1);
            } else if (!line.isEmpty() && !line.startsWith("#") && !line.startsWith(";")) {
                List<String> args = Arrays.asList(line.split("\\s+"));
                // Keeps only the first line of an option. ics-openvpn keeps every remote line as a
                // connection.
                if (!options.containsKey(args.get(0)))
                    options.put(args.get(0), args);
            }
        }
    }

    /** Makes the profile; a config with no remote host can't make one. */
    public VpnProfile convertProfile() throws ConfigParseError {
        List<String> remote = options.get("remote");
        if (remote == null || remote.size() < 2)
            throw new ConfigParseError("The config names no remote host");
        VpnProfile profile = new VpnProfile();
        profile.remoteHost = remote.get(1);
        return profile;
    }

    public static class ConfigParseError extends Exception {
        ConfigParseError(String message) {
            super(message);
        }
    }
}
