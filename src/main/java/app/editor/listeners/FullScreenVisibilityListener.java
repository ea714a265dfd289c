package app.editor.listeners;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import app.dialog.GlobalData;

import com.pelnozo.icon.design.creator.graphics.maker.activity.FullScreenImageActivity;

/**
 * The "no" answer of the unfavourite dialog: onClick only refreshes the favourite and unfavourite
 * buttons from the database and logs; nothing is deleted here.
 */
public class FullScreenVisibilityListener implements DialogInterface.OnClickListener {

    private final FullScreenImageActivity activity;

    public FullScreenVisibilityListener(FullScreenImageActivity fullScreenImageActivity) {
        this.activity = fullScreenImageActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        // Get the current image name from the database.
        String string = activity.dbHelper.findImagePath(GlobalData.currentImagePath);

        // If the current image name is the same as the image name in the database,
        // show the favorite button and hide the unfavorite button.
        if (GlobalData.currentImagePath.equalsIgnoreCase(string)) {
            // The two buttons are always set as a pair: one visible, the other gone.
            activity.favButton.setVisibility(View.VISIBLE);
            activity.unfavButton.setVisibility(View.GONE);
        } else {
            // Otherwise, hide the favorite button and show the unfavorite button.
            activity.favButton.setVisibility(View.GONE);
            activity.unfavButton.setVisibility(View.VISIBLE);
        }

        // Log how many entries the database holds.
        Log.e("dbhelper", "" + activity.dbHelper.getCount());
    }
}
