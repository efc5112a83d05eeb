/*
 * Stand-in for AdMob's MobileAds: an ad service is not rebuilt here. It records that ads were
 * initialised and shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private static String initializedAppId;

    public static void initialize(Context context, String appId) {
        initializedAppId = appId;
    }

    public static boolean isInitialized() {
        return initializedAppId != null;
    }
}
