package app.editor.listeners;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import app.dialog.GlobalData;

import com.pelnozo.icon.design.creator.graphics.maker.activity.FullScreenImageActivity;

/**
 * Handles the confirm button of the delete dialog for the full-screen image being viewed.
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
        activity.dbHelper.deleteImage(GlobalData.imageType);
        // The guard keeps remove() from running on an empty list.
        if (FullScreenImageActivity.getImageList(activity).size() > 0) {
            // removing the item from List
            FullScreenImageActivity.getImageList(activity).remove(activity.viewPager.getCurrentItem());
            // getting the current item position
            int currentIndex = activity.viewPager.getCurrentItem();

            // if list is empty then go back
            if (FullScreenImageActivity.getImageList(activity).size() == 0) {
                // Set before leaving so the counter never shows a stale count.
                FullScreenImageActivity.getCurrentPageText(activity).setText("00 / ");
                activity.onBackPressed();
            }

            // refreshing the pager adapter with new list
            activity.pagerAdapter.refresh();
            activity.viewPager.setAdapter(activity.pagerAdapter);

            // show the previous image
            activity.viewPager.setCurrentItem(--currentIndex);

            // refreshing textview
            FullScreenImageActivity.updatePageText(activity, activity.viewPager.getCurrentItem());
        }

        String imgType = activity.dbHelper.findImage(GlobalData.imageType);
        // GlobalData.imageType must be non-null here, or this throws.
        if (GlobalData.imageType.equalsIgnoreCase(imgType)) {
            FullScreenImageActivity.getFavButton(activity).setVisibility(View.VISIBLE);
            FullScreenImageActivity.getUnfavButton(activity).setVisibility(View.GONE);
        } else {
            FullScreenImageActivity.getFavButton(activity).setVisibility(View.GONE);
            FullScreenImageActivity.getUnfavButton(activity).setVisibility(View.VISIBLE);
        }

        // close the screen once no rows are left, unless opened from MyPhotosFragment
        long rows = activity.dbHelper.getImageCount();
        // The match is a literal, case-insensitive name; sourceFragment must be non-null.
        if (!GlobalData.sourceFragment.equalsIgnoreCase("MyPhotosFragment")) {
            if (rows == 0) {
                activity.finish();
            }
        }
        Log.e("dbhelper", "" + rows);
    }
}
