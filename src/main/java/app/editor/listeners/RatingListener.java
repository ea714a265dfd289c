/*
 * Smiley rating handler for the home screen that reacts to the chosen rating with a toast or
 * MyHomeScreen.rateApp.
 */
package app.editor.listeners;

import android.widget.Toast;

import com.hsalf.smilerating.SmileRating;
import com.pelnozo.icon.design.creator.graphics.maker.activity.MyHomeScreen;

public class RatingListener implements SmileRating.OnSmileySelectionListener {
    public final MyHomeScreen screen;

    public RatingListener(MyHomeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onSmileySelected(int rating, boolean reselected) {
        // Ratings 0 to 2 show the toast and 3 or 4 call rateApp; any other value does nothing.
        switch (rating) {
            case 0:
            case 1:
            case 2:
                Toast.makeText(screen.activity, "Thanks for review", Toast.LENGTH_SHORT).show();
                break;
            case 3:
            case 4:
                MyHomeScreen.rateApp(screen);
                break;
        }
    }
}
