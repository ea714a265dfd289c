package app.editor.listeners;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import app.dialog.GlobalData;

import com.pelnozo.icon.design.creator.graphics.maker.activity.FullScreenImageActivity;

/**
 * The "yes" answer of the unfavourite dialog: the favourite row goes, and so does its page when the
 * viewer shows the favourites.
 */
public class FullScreenDeleteListener implements DialogInterface.OnClickListener {
    public final FullScreenImageActivity activity;

    public FullScreenDeleteListener(FullScreenImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The row is deleted before the list changes, so the lookups below already see the
        // deletion.
        activity.dbHelper.deleteByPath(GlobalData.currentImagePath);
        // The guard keeps remove() from running on an empty list.
        if (activity.imageList.size() > 0) {
            // removing the item from List
            activity.imageList.remove(activity.viewpager.getCurrentItem());
            // getting the current item position
            int currentIndex = activity.viewpager.getCurrentItem();

            // if list is empty then go back
            if (activity.imageList.size() == 0) {
                // Set before leaving so the counter never shows a stale count.
                activity.currentPageTV.setText("00 / ");
                activity.onBackPressed();
            }

            // refreshing the pager adapter with new list
            activity.photoAdapter.notifyDataSetChanged();
            activity.viewpager.setAdapter(activity.photoAdapter);

            // show the previous image
            activity.viewpager.setCurrentItem(--currentIndex);

            // refreshing textview
            FullScreenImageActivity.updatePageText(activity, activity.viewpager.getCurrentItem());
        }

        String imgType = activity.dbHelper.findImagePath(GlobalData.currentImagePath);
        // GlobalData.currentImagePath must be non-null here, or this throws.
        if (GlobalData.currentImagePath.equalsIgnoreCase(imgType)) {
            activity.favButton.setVisibility(View.VISIBLE);
            activity.unfavButton.setVisibility(View.GONE);
        } else {
            activity.favButton.setVisibility(View.GONE);
            activity.unfavButton.setVisibility(View.VISIBLE);
        }

        // close the screen once no rows are left, unless opened from MyPhotosFragment
        long rows = activity.dbHelper.getCount();
        // The match is a literal, case-insensitive name; fromFragment must be non-null.
        if (!GlobalData.fromFragment.equalsIgnoreCase("MyPhotosFragment")) {
            if (rows == 0) {
                activity.finish();
            }
        }
        Log.e("dbhelper", "" + rows);
    }
}
