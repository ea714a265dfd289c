package app.editor.listeners;

import com.google.android.material.tabs.TabLayout;
import com.pelnozo.icon.design.creator.graphics.maker.activity.CollectionActivity;

/**
 * Tab listener that shows the pager page of the selected tab.
 */
public class CollectionTabListener implements TabLayout.OnTabSelectedListener {

    public final CollectionActivity activity;

    public CollectionTabListener(CollectionActivity activity) {
        this.activity = activity;
    }

    /**
     * Only onTabSelected reacts, passing tab.getPosition() straight to setCurrentItem. The other two callbacks are left
     * empty.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
