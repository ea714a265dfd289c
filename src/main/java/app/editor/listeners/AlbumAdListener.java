/*
 * Ad callbacks for the album screen that show AlbumImagesActivity's static moreAppImage only after
 * an ad loads.
 */
package app.editor.listeners;

import com.google.android.gms.ads.AdListener;
import android.util.Log;
import android.view.View;

import com.pelnozo.icon.design.creator.graphics.maker.activity.AlbumImagesActivity;

public class AlbumAdListener extends AdListener {

    public final AlbumImagesActivity activity;

    public AlbumAdListener(AlbumImagesActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("fail", "fail");
        // On failure the image stays hidden and the activity is asked to load a fresh
        // interstitial.
        AlbumImagesActivity.moreAppImage.setVisibility(View.GONE);
        activity.refreshInterstitialAd();
    }

    @Override
    public void onAdLoaded() {
        Log.e("load", "load");
        AlbumImagesActivity.moreAppImage.setVisibility(View.VISIBLE);

    }
}
