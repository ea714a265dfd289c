/*
 * Keeps the home page's view pager in step with its tabs by moving the pager to the index of each
 * newly selected tab.
 */
package app.editor.listeners;

import com.google.android.material.tabs.TabLayout;
import com.pelnozo.icon.design.creator.graphics.maker.activity.HomePageActivity;

public class HomeTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final HomePageActivity activity;

    public HomeTabSelectedListener(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab position is used directly as the page index, so tab order must match the order
        // of the pager's pages.
        activity.viewPager.setCurrentItem(tab.getPosition());
    }

    /**
     * Reselecting a tab or leaving one needs no page change, so both of these do nothing.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
