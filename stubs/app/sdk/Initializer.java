package app.sdk;

import android.content.Context;

/**
 * Stand-in for the second ad SDK's start-up: nothing to start without the ad network.
 */
public class Initializer {
    public static void start(Context context) {
    }
}
