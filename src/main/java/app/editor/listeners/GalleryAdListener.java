package app.editor.listeners;

import com.google.android.gms.ads.AdListener;
import android.util.Log;
import android.view.View;

import com.pelnozo.icon.design.creator.graphics.maker.activity.GalleryActivity;

/**
 * Follows an interstitial that GalleryAdClickListener asked to show. Every outcome hides the blast
 * animation and the more-apps image. Closing the ad also sets showOnResume back to true and calls
 * refreshAd, so another ad is requested.
 */
public class GalleryAdListener extends AdListener {
    public final GalleryAdClickListener galleryAdClickListener;

    public GalleryAdListener(GalleryAdClickListener galleryAdClickListener) {
        this.galleryAdClickListener = galleryAdClickListener;
    }

    @Override
    public void onAdLoaded() {
        android.util.Log.e("loaded", "loaded");
        // Stays false while the loaded ad is on screen; only onAdClosed sets it to true.
        GalleryActivity.showOnResume = false;
        GalleryActivity.blastImage.setVisibility(View.GONE);
        GalleryActivity.moreAppImage.setVisibility(View.GONE);
    }

    @Override
    public void onAdFailedToLoad(int i) {
        android.util.Log.e("fail", "fail");
        GalleryActivity.blastImage.setVisibility(View.GONE);
        GalleryActivity.moreAppImage.setVisibility(View.GONE);
    }

    @Override
    public void onAdClosed() {
        Log.e("ad closed", "ad closed");
        GalleryActivity.blastImage.setVisibility(View.GONE);
        GalleryActivity.moreAppImage.setVisibility(View.GONE);
        GalleryActivity.showOnResume = true;
        // The activity is reached through the click listener, since this class keeps no reference
        // of its own.
        galleryAdClickListener.activity.refreshAd();
    }
}
