/*
 * Stand-in for Google Play services' pending result: the stand-in server answers at once, so a(h)
 * hands the result to the callback straight away.
 */
package com.google.android.gms.common.api;

public class PendingResult<R> {

    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void a(h<R> callback) {
        callback.a(result);
    }
}
