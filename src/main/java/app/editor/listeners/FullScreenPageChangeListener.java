/*
 * Keeps the full-screen viewer's page counter and favourite buttons in step with the pager while
 * the user swipes. The work runs on every scroll callback, not on page selection, so the display
 * follows the finger.
 */
package app.editor.listeners;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import com.pelnozo.icon.design.creator.graphics.maker.activity.FullScreenImageActivity;

public class FullScreenPageChangeListener implements ViewPager.OnPageChangeListener {
    private final FullScreenImageActivity activity;

    public FullScreenPageChangeListener(FullScreenImageActivity fullScreenImageActivity) {
        this.activity = fullScreenImageActivity;
    }

    // set page text on page scroll
    @Override
    public void onPageScrolled(int i, float v, int i2) {
        // Log a debug message
        Log.e("TAG", "onPageScrolled");
     // The scroll position is the leftmost visible page, so mid-swipe the text shows the page
     // being left until the next one settles.
     FullScreenImageActivity.updatePageText(activity, i);
        // A failure updating the favourite icon is printed and swallowed so scrolling is not
        // interrupted.
        try {
            // Update the favorite icon
           activity.updateFavVisibility();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
