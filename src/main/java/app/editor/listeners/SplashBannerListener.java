package app.editor.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.pelnozo.icon.design.creator.graphics.maker.LogoMakerApplicationClass;
import com.pelnozo.icon.design.creator.graphics.maker.activity.SplashHomeActivity;
import com.pelnozo.icon.design.creator.graphics.maker.activity.SplashscreenActivity;

/**
 * Ad callback listener for the splash screen.
 */
public class SplashBannerListener extends AdListener {

    public final SplashscreenActivity activity;

    public SplashBannerListener(SplashscreenActivity activity) {
        this.activity = activity;
    }

    // Called when the ad has been loaded.
    @Override
    public void onAdLoaded() {
        // The progress bar is hidden only after a successful load. A failed load only logs and
        // leaves it visible.
        activity.progressBar.setVisibility(View.GONE);
        Log.e(activity.logTag, "onAdLoaded: ");
    }

    // Called when the ad failed to load.
    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e(activity.logTag, "onAdFailedToLoad: ");
    }

    // Releases the interstitial and opens the home screen.
    @Override
    public void onAdClosed() {
        // interstitialAd must be non-null. Its listener is cleared before the field is nulled, and
        // the reload is requested before opening SplashHomeActivity.
        LogoMakerApplicationClass.interstitialAd.setAdListener((AdListener) null);
        LogoMakerApplicationClass.interstitialAd = null;
        LogoMakerApplicationClass.instance.adRequest = null;
        LogoMakerApplicationClass.instance.loadInterstitialAd();
        activity.startActivity(new Intent(activity, SplashHomeActivity.class));
    }
}
