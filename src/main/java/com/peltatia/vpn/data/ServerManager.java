/*
 * Stores the server list as one JSON array string under a single key in a private preferences
 * file. addServer reads the array, appends and writes it back; getServers turns each entry into a
 * Server with Gson; clearServers removes the key. Each call reads the preferences afresh, so no
 * list is kept in memory.
 */
package com.peltatia.vpn.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.peltatia.vpn.model.Server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the downloaded server list in the app's preferences, so it outlasts the app's process.
 */
public class ServerManager {
    private static final String KEY_SERVERS = "servers";
    private final SharedPreferences preferences;

    public ServerManager(Context context) {
        preferences = context.getSharedPreferences(KEY_SERVERS, Context.MODE_PRIVATE);
    }

    public void clearServers() {
        preferences.edit().remove(KEY_SERVERS).apply();
    }

    /**
     * Adds a server from the list's JSON, as it is given.
     */
    public void addServer(JSONObject server, int type) throws JSONException {
        // Read, append, write: each addition writes the whole array again, and apply saves it
        // without waiting for the disk.
        JSONArray servers = storedServers();
        servers.put(server);
        preferences.edit().putString(KEY_SERVERS, servers.toString()).apply();
    }

    public List<Server> getServers() {
        List<Server> servers = new ArrayList<>();
        Gson gson = new Gson();
        // A JSONException ends the loop, and the servers read before it are still returned.
        try {
            JSONArray stored = storedServers();
            for (int i = 0; i < stored.length(); i++)
                servers.add(gson.fromJson(stored.getString(i), Server.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return servers;
    }

    private JSONArray storedServers() throws JSONException {
        // With nothing stored, the default "[]" gives an empty array.
        return new JSONArray(preferences.getString(KEY_SERVERS, "[]"));
    }
}
