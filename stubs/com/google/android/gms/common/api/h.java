/*
 * Stand-in for Google Play services' result callback (ResultCallback, kept under the obfuscated
 * name the app calls).
 */
package com.google.android.gms.common.api;

public interface h<R> {

    void a(R result);
}
