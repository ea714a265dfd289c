/*
 * Reacts to the shared interstitial ad after ToolsActivity saves an image. It works off state
 * shared across screens: the static interstitial and request held by LogoMakerApplicationClass,
 * ToolsActivity.currentActivity as the launch and toast context, GlobalData.fromFragment and a
 * "count" preference.
 */
package app.editor.listeners;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import app.dialog.GlobalData;
import app.dialog.PrefsHelper;
import com.google.android.gms.ads.AdListener;
import com.pelnozo.icon.design.creator.graphics.maker.LogoMakerApplicationClass;
import com.pelnozo.icon.design.creator.graphics.maker.R;
import com.pelnozo.icon.design.creator.graphics.maker.activity.FullScreenImageActivity;
import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;

/**
 * Shared callbacks for a ToolsActivity.SaveImageTask. Both onAdLoaded and onAdClosed release the shared
 * interstitial, request a new one and open FullScreenImageActivity.
 */
public class ToolsAdListener extends AdListener {
    public final ToolsActivity.SaveImageTask owner;

    public ToolsAdListener(ToolsActivity.SaveImageTask owner) {
        this.owner = owner;
    }

    // Called when the ad has been loaded.
    @Override
    public void onAdLoaded() {
        Log.e("ToolsActivity", "onAdLoaded: ");
        // The listener is detached and both static references are cleared before
        // loadInterstitialAd is called, so the new request starts with no old ad or request left
        // in place.
        LogoMakerApplicationClass.interstitialAd.setAdListener((AdListener) null);
        LogoMakerApplicationClass.interstitialAd = null;
        LogoMakerApplicationClass.instance.adRequest = null;
        LogoMakerApplicationClass.instance.loadInterstitialAd();
        // The intent's context comes from the static ToolsActivity.currentActivity, while the
        // launch goes through owner.activity, so both must still be set when this callback fires.
        Intent intent = new Intent(ToolsActivity.currentActivity, FullScreenImageActivity.class);
        intent.putExtra("from", "avairy");
        intent.putExtra("avairy", "");
        owner. activity.startActivity(intent);
        owner. activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
        GlobalData.fromFragment = "MyPhotosFragment";
        Toast.makeText(ToolsActivity.currentActivity, "Image save successfully", Toast.LENGTH_LONG).show();
    }

    // Called when the ad failed to load.
    @Override
    public void onAdFailedToLoad(int i) {
        // A failed load only logs, so on this path neither the image viewer nor the toast appears
        // and the save count stays unchanged.
        Log.e("ToolsActivity", "onAdFailedToLoad: ");
    }

    // Updates the saved-image count (capped at 3), releases the ad and opens the saved image.
    @Override
    public void onAdClosed() {

        // Reads the stored count, adds one and caps the result at 3: a stored 0 becomes 1, while a
        // stored 3 would become 4 and is held at 3. The capped value is then written back.
        owner. activity.imageSaveCount = PrefsHelper.getInt(owner.activity, "count") + 1;
        if ( owner.activity.imageSaveCount > 3) {

            owner. activity.imageSaveCount = 3;
        }
        PrefsHelper.saveInt(owner.activity, "count", owner. activity.imageSaveCount);
        LogoMakerApplicationClass.interstitialAd.setAdListener((AdListener) null);
        LogoMakerApplicationClass.interstitialAd = null;
        LogoMakerApplicationClass.instance.adRequest = null;
        LogoMakerApplicationClass.instance.loadInterstitialAd();

        Intent intent = new Intent(ToolsActivity.currentActivity, FullScreenImageActivity.class);
        intent.putExtra("from", "avairy");
        intent.putExtra("avairy", "");
        owner.  activity.startActivity(intent);
        owner. activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
        GlobalData.fromFragment = "MyPhotosFragment";
        Toast.makeText(ToolsActivity.currentActivity, "Image save successfully", Toast.LENGTH_LONG).show();
    }
}
