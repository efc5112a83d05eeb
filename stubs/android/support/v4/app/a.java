/*
 * Stand-in for the support library's helper that finishes an activity and every activity below it
 * in its task (kept under the obfuscated name the app calls).
 */
package android.support.v4.app;

import android.app.Activity;

public class a {

    public static void a(Activity activity) {
        activity.finishAffinity();
    }
}
