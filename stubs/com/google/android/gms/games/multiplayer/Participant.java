/*
 * Stand-in for a Play Games room participant: i() its id, f() its display name, g() its icon or
 * null, b() its status (2 = joined).
 */
package com.google.android.gms.games.multiplayer;

import android.net.Uri;

public class Participant {

    public static final int STATUS_JOINED = 2;

    private final String id;
    private final String displayName;
    private final Uri iconUri;

    public Participant(String id, String displayName, Uri iconUri) {
        this.id = id;
        this.displayName = displayName;
        this.iconUri = iconUri;
    }

    public String i() {
        return id;
    }

    public String f() {
        return displayName;
    }

    public Uri g() {
        return iconUri;
    }

    public int b() {
        return STATUS_JOINED;
    }
}
