package app.sdk;

import android.content.Context;

/**
 * Stand-in for the ad SDK's start-up: nothing to start without the ad network.
 */
public class AdsSdk {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void initialize(Context context, String appId) {
        }

        public void activate() {
        }
    }
}
