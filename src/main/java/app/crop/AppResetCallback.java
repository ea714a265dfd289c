/*
 * Interstitial ad listener that reacts only when an ad is closed: it detaches itself from the
 * application's shared ad, drops that ad and its request, has the application load a fresh one,
 * then clears the photo fragment's selection.
 */
package app.crop;

import com.google.android.gms.ads.AdListener;
import com.pelnozo.icon.design.creator.graphics.maker.LogoMakerApplicationClass;

public class AppResetCallback extends AdListener {

    public final AllPhotosFragment fragment;



    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    public AppResetCallback(AllPhotosFragment allPhotosFragment) {
        this.fragment = allPhotosFragment;
    }

    @Override
    public void onAdClosed() {
        LogoMakerApplicationClass app = LogoMakerApplicationClass.instance;
        // Removing the listener before nulling the static field stops the discarded ad from
        // calling back into this fragment.
        LogoMakerApplicationClass.interstitialAd.setAdListener((AdListener) null);
        LogoMakerApplicationClass.interstitialAd = null;
        app.adRequest = null;
        app.loadInterstitialAd();
        AllPhotosFragment.clearSelection(fragment);
    }
}
