/*
 * Stand-in for Google Play services' status of a call: f() is the status code, 0 for success.
 */
package com.google.android.gms.common.api;

public class Status {

    public static final Status SUCCESS = new Status(0);

    private final int code;

    public Status(int code) {
        this.code = code;
    }

    public int f() {
        return code;
    }
}
