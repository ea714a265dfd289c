package app.editor.listeners;

import com.google.android.gms.ads.AdListener;
import android.util.Log;
import android.view.View;

import com.pelnozo.icon.design.creator.graphics.maker.activity.GalleryActivity;

/**
 * Ad listener that shows the more-apps image only after an ad has loaded. On failure it hides the
 * image and asks the gallery to request a new ad through refreshAd.
 */
public class GalleryAdFailListener extends AdListener {
    public final GalleryActivity activity;

    public GalleryAdFailListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        Log.e("fail", "fail");
        GalleryActivity.moreAppImage.setVisibility(View.GONE);
        // Retrying from the failure callback keeps requesting until an ad loads.
        activity.refreshAd();
    }

    @Override
    public void onAdLoaded() {
        Log.e("load", "load");
        GalleryActivity.moreAppImage.setVisibility(View.VISIBLE);
    }
}
