package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the audience network: the app never runs in a separate ad process.
 */
public class AudienceNetworkAds {
    public static boolean isInAdsProcess(Context context) {
        return false;
    }
}
