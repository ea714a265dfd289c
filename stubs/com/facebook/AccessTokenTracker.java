package com.facebook;

/**
 * Stand-in for the social network's access-token tracker: no one signs in, so the token never
 * changes.
 */
public abstract class AccessTokenTracker {
    public abstract void onCurrentAccessTokenChanged(AccessToken oldToken, AccessToken currentToken);

    public void stopTracking() {
    }
}
