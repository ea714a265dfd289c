/*
 * Builds the tabbed more-apps page from GlobalData.primaryAppList: a HomeFragment page and then
 * one CategoryFragment page per group, with a tab added beside each page in the same order. The
 * pager and the tab strip are kept in step in both directions through listeners. BitmapHolder
 * holds two lists, one of icons and one of their rows.
 */
package com.pelnozo.icon.design.creator.graphics.maker.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.adapter.album.AlbumPagerAdapter;
import app.crop.CategoryFragment;
import app.crop.HomeFragment;
import app.dialog.GlobalData;
import app.editor.listeners.HomeTabSelectedListener;
import app.model.ElementGroup;

import com.google.android.material.tabs.TabLayout;
import com.pelnozo.icon.design.creator.graphics.maker.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The "more apps" page: a Home tab, then one tab per category, each listing its apps with links to
 * their store pages.
 */
public class HomePageActivity extends AppCompatActivity {
    public ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared header layout is reused; the title becomes the more-apps string and the share
        // and remove-ads icons are hidden.
        setContentView(R.layout.activity_background);
        ((TextView) findViewById(R.id.txtHead)).setText(R.string.more_apps);
        findViewById(R.id.backpress_image).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.ic_share).setVisibility(android.view.View.GONE);
        findViewById(R.id.ic_remove_ads).setVisibility(android.view.View.GONE);
        viewPager = findViewById(R.id.mViewpager_ID);
        TabLayout tabs = findViewById(R.id.mTab_ID);
        AlbumPagerAdapter pages = new AlbumPagerAdapter(getSupportFragmentManager());
        // Pages and tabs are added in matching order, so page index equals tab index: with groups
        // "Photo" and "Art", index 0 is Home, 1 Photo and 2 Art. An empty group list leaves only
        // Home.
        pages.fragments.add(new HomeFragment());
        tabs.addTab(tabs.newTab().setText("Home"));
        for (ElementGroup group : GlobalData.primaryAppList) {
            CategoryFragment category = new CategoryFragment();
            Bundle arguments = new Bundle();
            // The category page receives its group's name under "id".
            arguments.putString("id", group.name);
            category.setArguments(arguments);
            pages.fragments.add(category);
            tabs.addTab(tabs.newTab().setText(group.name));
        }
        viewPager.setAdapter(pages);
        // Swiping pages moves the tab selection; the other direction, tab to page, goes through
        // HomeTabSelectedListener, which gets this activity and so its viewPager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        tabs.addOnTabSelectedListener(new HomeTabSelectedListener(this));
    }

    /** Icons loaded for the page, each with the row it belongs to. */
    public static class BitmapHolder {
        public final List<Bitmap> bitmaps = new ArrayList<>();
        public final List<Integer> positions = new ArrayList<>();
    }
}
