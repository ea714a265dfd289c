/*
 * Smiley rating handler for the splash screen that answers the chosen rating with a toast or
 * SplashHomeActivity.rateApp.
 */
package app.editor.listeners;

import android.widget.Toast;

import com.hsalf.smilerating.SmileRating;
import com.pelnozo.icon.design.creator.graphics.maker.activity.SplashHomeActivity;

public class SplashRatingListener implements SmileRating.OnSmileySelectionListener {
    public final SplashHomeActivity activity;

    public SplashRatingListener(SplashHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSmileySelected(int rating, boolean reselected) {
        // Ratings 0 to 2 show a thank-you toast on the splash activity, 3 or 4 call rateApp, and
        // other values do nothing.
        switch (rating) {
            case 0:
            case 1:
            case 2:
                Toast.makeText(activity, "Thanks for review", Toast.LENGTH_SHORT).show();
                break;
            case 3:
            case 4:
                SplashHomeActivity.rateApp(activity);
                break;
        }
    }
}
