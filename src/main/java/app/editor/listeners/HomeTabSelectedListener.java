package app.editor.listeners;

import com.google.android.material.tabs.TabLayout;
import com.pelnozo.icon.design.creator.graphics.maker.activity.HomePageActivity;

public class HomeTabSelectedListener implements TabLayout.c_2 {
    public final HomePageActivity activity;

    public HomeTabSelectedListener(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(TabLayout.f_2 tab) {
        // The tab's d value is used as the page index; the other two callbacks do nothing.
        HomePageActivity.getViewPager(activity).setCurrentItem(tab.d);
    }

    @Override
    public void a(TabLayout.f_2 tab) {
    }

    @Override
    public void c(TabLayout.f_2 tab) {

    }
}
