/*
 * Loads settings.properties from the classpath root into a new map of names to values on every
 * call; a read error is printed and the map keeps what was read before it, and a name that is
 * absent reads as null.
 */
package com.peltatia.vpn.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Reads the settings shipped with the app (settings.properties).
 */
public class SettingsLoader {
    public static Map<String, String> load() {
        Map<String, String> settings = new HashMap<>();
        Properties properties = new Properties();
        try (InputStream in = SettingsLoader.class.getResourceAsStream("/settings.properties")) {
            properties.load(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (String name : properties.stringPropertyNames())
            settings.put(name, properties.getProperty(name));
        return settings;
    }
}
