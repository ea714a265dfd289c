package app.mobile.ads.api.core;

import android.content.Context;

/**
 * Stand-in for the ad network's full-screen ad. No ad server is reached, so a request never
 * loads an ad and the app's no-ad paths run; a test can hand it an ad with {@link #deliver()},
 * and then show() reports the ad closed.
 */
public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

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

    /** Shows the loaded ad; the person closes it at once. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
