package app.sdk;

import c.g.b_2;

/**
 * Stand-in for the social network's access-token tracker: no one signs in, so the token never
 * changes.
 */
public abstract class BannerAds {
    public abstract void a(b_2 oldToken, b_2 currentToken);

    public void release() {
    }
}
