package app.logo.handlers;

import c.g.S;
import app.sdk.NativeAds;

import app.dialog.PrefsHelper;

import com.pelnozo.icon.design.creator.graphics.maker.LogoMakerApplicationClass;

public class NativeAdManager extends NativeAds {
    public final LogoMakerApplicationClass application;

    public NativeAdManager(LogoMakerApplicationClass application) {
        this.application = application;
    }

    @Override
    public void a(S s_1, S s_2) {
        // A null second argument leaves the saved ProfileId unchanged; otherwise its b value
        // overwrites it.
        if (s_2 != null) {
            PrefsHelper.saveString(application.getApplicationContext(), "ProfileId", s_2.b);
        }
    }
}
