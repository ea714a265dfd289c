package com.facebook;

/**
 * Stand-in for the social network's profile tracker: it reports a changed profile to the app.
 */
public abstract class ProfileTracker {
    public abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);

    public void stopTracking() {
    }
}
