/*
 * Stand-in for the Google Play Games sign-in base activity (its obfuscated name is kept, as the
 * app calls it). Not the real service: the signed-in client lives in this process, shared by every
 * activity, and a sign-in that the user asks for always succeeds.
 */
package com.google.a.a.a;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.gms.common.api.c;

public abstract class a extends Activity {

    private static final String PLAYER_NAME = "Player";
    private static c client;

    /** Sign-in failed, or the player is signed out. */
    public abstract void f();

    /** The player is signed in. */
    public abstract void g();

    /** Signed in? */
    public boolean n() {
        return client != null && client.d();
    }

    /** Sign-in started by the user. */
    public void o() {
        client = new c(PLAYER_NAME);
        g();
    }

    /** Sign-out. */
    public void p() {
        client.disconnect();
        f();
    }

    /** The signed-in player's client. */
    public c getApiClient() {
        return client;
    }

    /** Shows an alert with the given message. */
    public void e(String message) {
        new AlertDialog.Builder(this).setMessage(message).setNeutralButton(android.R.string.ok, null).show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (n()) {
            g();
        } else {
            f();
        }
    }
}
