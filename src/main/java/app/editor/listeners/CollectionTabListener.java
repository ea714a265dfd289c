package app.editor.listeners;

import com.google.android.material.tabs.TabLayout;
import com.pelnozo.icon.design.creator.graphics.maker.activity.CollectionActivity;

/**
 * Tab listener that shows the pager page of the selected tab.
 */
public class CollectionTabListener implements TabLayout.c_2 {

    public final CollectionActivity activity;

    public CollectionTabListener(CollectionActivity activity) {
        this.activity = activity;
    }

    /**
     * Only b reacts, passing tab.d straight to setCurrentItem. The callbacks a and c are left
     * empty.
     */
    @Override
    public void b(TabLayout.f_2 tab) {
        activity.viewPager.setCurrentItem(tab.d);
    }

    @Override
    public void a(TabLayout.f_2 tab) {
    }

    @Override
    public void c(TabLayout.f_2 tab) {
    }
}
