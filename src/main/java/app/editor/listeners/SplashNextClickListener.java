/*
 * Click handler that leaves the splash screen: it picks the next ad position from a counter kept
 * in preferences, opens the home screen and then, if any ad content exists, the full-screen ad on
 * top of it.
 */
package app.editor.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.dialog.GlobalData;
import app.dialog.PrefsHelper;

import com.pelnozo.icon.design.creator.graphics.maker.R;
import com.pelnozo.icon.design.creator.graphics.maker.activity.FullScreenAdActivity;
import com.pelnozo.icon.design.creator.graphics.maker.activity.MyHomeScreen;
import com.pelnozo.icon.design.creator.graphics.maker.activity.SplashHomeActivity;

public class SplashNextClickListener implements View.OnClickListener {
    public final SplashHomeActivity activity;

    public SplashNextClickListener(SplashHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int storedAdIndex;
        try {
            // A failed read falls back to position 0.
            storedAdIndex = PrefsHelper.getInt(activity.getApplicationContext(), "ad_index");
        } catch (Exception ex) {
            storedAdIndex = 0;
        }
        // Start over once the stored index has run past both ad lists
        if (storedAdIndex >= GlobalData.imageFiles.size() && storedAdIndex >= GlobalData.moreAppItems.size()) {
            // Example: with 3 image files and 5 more-app items, a stored 5 lands here and resets
            // to 0 while 4 is kept, so the position stays below the larger list size.
            storedAdIndex = 0;
            PrefsHelper.saveInt(activity.getApplicationContext(), "ad_index", 0);
        }
        Log.e("index", "index" + storedAdIndex);
        GlobalData.selectedPosition = storedAdIndex;
        // Saves the next position so each click advances by one.
        PrefsHelper.saveInt(activity.getApplicationContext(), "ad_index", storedAdIndex + 1);

        Intent myIntent = new Intent(activity.context, MyHomeScreen.class);
        activity.startActivity(myIntent);
        activity.overridePendingTransition(R.anim.right_in,
                R.anim.left_out);

        // Started after the home screen so the ad sits on top of it in the back stack.
        if (GlobalData.imageFiles.size() > 0) {
            Intent adIntent = new Intent(activity.context, FullScreenAdActivity.class);
            activity.startActivity(adIntent);

        } else if (GlobalData.moreAppItems.size() > 0) {

            Intent adIntent = new Intent(activity.context, FullScreenAdActivity.class);
            activity.startActivity(adIntent);

        }

    }
}
