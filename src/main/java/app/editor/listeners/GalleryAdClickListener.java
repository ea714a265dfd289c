/*
 * On click, plays the blast animation in place of the more-apps image and asks the application to
 * show an interstitial ad. When the ad is shown, a GalleryAdListener takes over hiding both images
 * once the ad loads, fails or closes.
 */
package app.editor.listeners;

import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.View;

import com.pelnozo.icon.design.creator.graphics.maker.LogoMakerApplicationClass;
import com.pelnozo.icon.design.creator.graphics.maker.activity.GalleryActivity;

public class GalleryAdClickListener implements View.OnClickListener {
    public final GalleryActivity activity;

    public GalleryAdClickListener(GalleryActivity galleryActivity) {
        this.activity = galleryActivity;
    }

    @Override
    public void onClick(View view) {
        // Cleared before the ad is requested; GalleryAdListener sets it back to true when the ad
        // is closed.
        GalleryActivity.showOnResume = false;
        GalleryActivity.moreAppImage.setVisibility(View.GONE);
        GalleryActivity.blastImage.setVisibility(View.VISIBLE);
        ((AnimationDrawable) GalleryActivity.blastImage.getBackground()).start();
        // The ad listener is attached only when showInterstitialAd returns true.
        if (LogoMakerApplicationClass.instance.showInterstitialAd()) {
            LogoMakerApplicationClass.interstitialAd.setAdListener(new GalleryAdListener(this));
        } else {
            android.util.Log.e("else", "else");
            // No ad events will follow on this path, so the animation and the more-apps image are
            // hidden right away.
            GalleryActivity.blastImage.setVisibility(View.GONE);
            GalleryActivity.moreAppImage.setVisibility(View.GONE);
        }
    }
}
