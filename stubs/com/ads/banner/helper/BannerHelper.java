package com.ads.banner.helper;

import android.app.Activity;

/**
 * Stand-in for the banner helper: no banner is served, so the container stays as the layout has
 * it.
 */
public class BannerHelper {
    public static final String bannerType = "BANNER";

    public static void showBanner(Activity activity, int containerId, String type) {
    }
}
