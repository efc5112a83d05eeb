/*
 * Stand-in for the Google Play services API client (GoogleApiClient, kept under the obfuscated
 * name the app calls). Not the real service: a client of the in-process stand-in game server in
 * b_2, connected from the moment its player signs in.
 */
package com.google.android.gms.common.api;

public class c {

    private final String playerName;
    private boolean connected = true;

    public c(String playerName) {
        this.playerName = playerName;
    }

    /** Connected? */
    public boolean d() {
        return connected;
    }

    public void disconnect() {
        connected = false;
    }

    public String getPlayerName() {
        return playerName;
    }
}
