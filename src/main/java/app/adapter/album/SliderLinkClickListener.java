/*
 * Opens the store listing for whichever slide the holder's slider shows at the moment of the tap,
 * not a slide fixed at construction. It tries the market URI first and falls back to the web
 * listing when no activity handles it.
 */
package app.adapter.album;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

public class SliderLinkClickListener implements View.OnClickListener {
    public final CategoryAdapter.HomeSliderHolder slider;
    public final CategoryAdapter host;

    public SliderLinkClickListener(CategoryAdapter host, CategoryAdapter.HomeSliderHolder slider) {
        this.host = host;
        this.slider = slider;
    }

    @Override
    public void onClick(View view) {
        // getCurrentSlider is read again for the log and for each intent, so every read reflects
        // the slider's state at that moment.
        Log.e("link111", "link" + this.slider.sliderView.getCurrentSlider().packageName);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.slider.sliderView.getCurrentSlider().packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            host.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The fallback reads the current slide once more to get the package name for the web
            // URL.
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.slider.sliderView.getCurrentSlider().packageName));
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            host.activity.startActivity(webIntent);
        }
    }
}
