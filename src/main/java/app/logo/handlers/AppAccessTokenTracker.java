/*
 * Extends the Facebook SDK's access token tracker. The constructor ignores the application it is
 * given, and token changes are received but do nothing.
 */
package app.logo.handlers;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;

import com.pelnozo.icon.design.creator.graphics.maker.LogoMakerApplicationClass;

public class AppAccessTokenTracker extends AccessTokenTracker {

    public AppAccessTokenTracker(LogoMakerApplicationClass application) {

    }

    @Override
    public void onCurrentAccessTokenChanged(AccessToken first, AccessToken second) {

    }
}
