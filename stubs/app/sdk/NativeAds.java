package app.sdk;

import c.g.S;

/**
 * Stand-in for the social network's profile tracker: it reports a changed profile to the app.
 */
public abstract class NativeAds {
    public abstract void a(S oldProfile, S currentProfile);

    public void release() {
    }
}
