/*
 * Stand-in for the Google Play Games sign-in base activity (its obfuscated name is kept, as the
 * app calls it). Not the real service: the signed-in state lives in this process, shared by every
 * activity, and a sign-in that the user asks for always succeeds.
 */
package com.google.a.a.a;

import android.app.Activity;
import android.app.AlertDialog;

public abstract class a extends Activity {

    private static boolean signedIn = false;

    /** Sign-in failed, or the player is signed out. */
    public abstract void f();

    /** The player is signed in. */
    public abstract void g();

    /** Signed in? */
    public boolean n() {
        return signedIn;
    }

    /** Sign-in started by the user. */
    public void o() {
        signedIn = true;
        g();
    }

    /** Sign-out. */
    public void p() {
        signedIn = false;
        f();
    }

    /** Shows an alert with the given message. */
    public void e(String message) {
        new AlertDialog.Builder(this).setMessage(message).setNeutralButton(android.R.string.ok, null).show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (signedIn) {
            g();
        } else {
            f();
        }
    }
}
