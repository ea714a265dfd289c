/*
 * Ad listener that, once the shared interstitial ad is dismissed, discards it, asks the
 * application object for a fresh one and then opens the favourite photo full screen.
 */
package app.crop;

import com.google.android.gms.ads.AdListener;
import com.pelnozo.icon.design.creator.graphics.maker.LogoMakerApplicationClass;

public class AdCloseCallback extends AdListener {
    public final FavouriteFragment fragment;

    @Override
    public void onAdFailedToLoad(int i) {

    }

    @Override
    public void onAdLoaded() {
    }

    public AdCloseCallback(FavouriteFragment favouriteFragment) {
        this.fragment = favouriteFragment;
    }

    @Override
    public void onAdClosed() {
        // The listener, the static ad and the request are all cleared before the new load starts,
        // and the photo opens only after that.
        LogoMakerApplicationClass.interstitialAd.setAdListener((AdListener) null);
        LogoMakerApplicationClass.interstitialAd = null;
        LogoMakerApplicationClass.instance.adRequest = null;
        LogoMakerApplicationClass.instance.loadInterstitialAd();
        fragment.openFullScreen();
    }
}
