/*
 * Click handler that swaps the album screen's more-apps image for a playing blast animation, then
 * tries to show the shared interstitial ad; both images end up hidden when no ad is shown or the
 * ad closes.
 */
package app.editor.listeners;

import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.View;

import com.pelnozo.icon.design.creator.graphics.maker.LogoMakerApplicationClass;
import com.pelnozo.icon.design.creator.graphics.maker.R;
import com.pelnozo.icon.design.creator.graphics.maker.activity.AlbumImagesActivity;

public class BlastAnimationClickListener implements View.OnClickListener {
    public final AlbumImagesActivity activity;

    public BlastAnimationClickListener(AlbumImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Boolean clickShow = Boolean.valueOf(false);
        AlbumImagesActivity.moreAppImage.setVisibility(View.GONE);
        AlbumImagesActivity.blastImage.setVisibility(View.VISIBLE);
        AlbumImagesActivity.blastImage.setImageDrawable(this.activity.getApplicationContext().getResources().getDrawable(R.drawable.blast_anim));
        ((AnimationDrawable) AlbumImagesActivity.blastImage.getDrawable()).start();

        if (LogoMakerApplicationClass.instance.showInterstitialAd()) {
            // Attached after showInterstitialAd returns, so the later close callback hides the
            // animation and reloads the ad.
            LogoMakerApplicationClass.interstitialAd.setAdListener(new InterstitialAdListener(this));
        } else {
            Log.e("else", "else");
            AlbumImagesActivity.blastImage.setVisibility(View.GONE);
            AlbumImagesActivity.moreAppImage.setVisibility(View.GONE);
        }
    }
}
