/*
 * Bound to a single AppItem. When its slide is tapped, it launches the market listing for that
 * package, or the web listing when no activity accepts the market URI. Both launches go through
 * the host adapter's activity.
 */
package app.adapter.album;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.model.AppItem;

/**
 * Opens the store page for app when its slide is tapped.
 */
public class StoreOpenCallback implements BaseSliderView.OnSliderClickListener {
    public final AppItem app;
    public final CategoryAdapter host;

    public StoreOpenCallback(CategoryAdapter host, AppItem app) {
        this.host = host;
        this.app = app;
    }

    @Override
    public void onSliderClick(BaseSliderView source) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            host.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException reaches this branch, and the web launch itself is not
            // wrapped in another try.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app.packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            host.activity.startActivity(intent);
        }
    }
}
