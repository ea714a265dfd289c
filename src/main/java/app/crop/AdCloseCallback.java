package app.crop;

import com.pelnozo.icon.design.creator.graphics.maker.LogoMakerApplicationClass;

public class AdCloseCallback extends c.i.b.a.a.b_2 {
    public final FavouriteFragment fragment;

    @Override
    public void a(int i) {

    }

    @Override
    public void d() {
    }

    public AdCloseCallback(FavouriteFragment favouriteFragment) {
        this.fragment = favouriteFragment;
    }

    /**
     * Detaches itself before nulling the shared ad, since the reference is gone afterwards, then
     * drops the request, loads a fresh ad and opens full screen.
     */
    @Override
    public void a() {
        LogoMakerApplicationClass.interstitialAd.a((c.i.b.a.a.b_2) null);
        LogoMakerApplicationClass.interstitialAd = null;
        LogoMakerApplicationClass.instance.adRequest = null;
        LogoMakerApplicationClass.instance.loadInterstitialAd();
        FavouriteFragment.startFullScreen(fragment);
    }
}
