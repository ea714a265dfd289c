package app.logo.handlers;

import app.sdk.BannerAds;

import com.pelnozo.icon.design.creator.graphics.maker.LogoMakerApplicationClass;

public class AdHelper extends BannerAds {

    /**
     * The application argument is not stored by this constructor.
     */
    public AdHelper(LogoMakerApplicationClass application) {

    }

    /**
     * Both arguments are ignored by this override.
     */
    @Override
    public void a(c.g.b_2 first, c.g.b_2 second) {

    }
}
