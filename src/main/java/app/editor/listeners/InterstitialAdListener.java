/*
 * Callbacks for the shared interstitial ad while the album screen's blast animation runs; every
 * outcome hides the blast and more-apps images, and only a closed ad triggers a reload through the
 * activity.
 */
package app.editor.listeners;

import com.google.android.gms.ads.AdListener;
import android.util.Log;
import android.view.View;

import com.pelnozo.icon.design.creator.graphics.maker.activity.AlbumImagesActivity;

public class InterstitialAdListener extends AdListener {
    /**
     * Reaches AlbumImagesActivity through the click listener that attached this one.
     */
    public final BlastAnimationClickListener outer;

    public InterstitialAdListener(BlastAnimationClickListener blastAnimationClickListener) {
        super();
        outer = blastAnimationClickListener;
    }

    @Override
    public void onAdClosed() {
        Log.e("ad closed", "ad closed");
        AlbumImagesActivity.blastImage.setVisibility(View.GONE);
        AlbumImagesActivity.moreAppImage.setVisibility(View.GONE);
        Boolean clickShow = Boolean.valueOf(true);
        outer.activity.refreshInterstitialAd();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("fail", "fail");
        // A failed load hides the images without requesting another ad.
        AlbumImagesActivity.blastImage.setVisibility(View.GONE);
        AlbumImagesActivity.moreAppImage.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        Log.e("loaded", "loaded");
        Boolean clickShow = Boolean.valueOf(false);
        // Hides the images as soon as an ad loads, before it is closed.
        AlbumImagesActivity.blastImage.setVisibility(View.GONE);
        AlbumImagesActivity.moreAppImage.setVisibility(View.GONE);
    }

}
