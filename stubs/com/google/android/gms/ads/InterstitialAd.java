package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad network's full-screen ad. No ad server is reached, so a request never
 * loads an ad and the app's no-ad paths run. A test can hand it an ad with {@link #deliver()},
 * which show() then shows until the test closes it with {@link #close()}.
 */
public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded, showing;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        loaded = false;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** For tests: an ad arrives, as the network would report it. */
    public void deliver() {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public void show() {
        showing = loaded;
        loaded = false;
    }

    /** For tests: the person closes the ad on show. */
    public void close() {
        if (showing && listener != null) {
            showing = false;
            listener.onAdClosed();
        }
    }
}
