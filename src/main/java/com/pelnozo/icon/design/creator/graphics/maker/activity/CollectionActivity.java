/*
 * Shows thirty-nine collection categories as tabs, reusing the background screen layout with its
 * remove-ads icon hidden. onCreate fills a CollectionPagerAdapter with one GradientFragment per
 * category, each given its index as "pos". Back-button and tab-selection handling go to
 * CollectionBackListener and CollectionTabListener. Leaving with the back key clears
 * GlobalData.currentCollection.
 */
package com.pelnozo.icon.design.creator.graphics.maker.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.dialog.GlobalData;
import app.gradient.ui.GradientFragment;
import app.editor.listeners.CollectionBackListener;
import app.editor.listeners.CollectionTabListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.pelnozo.icon.design.creator.graphics.maker.R;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends AppCompatActivity {
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public TextView headerText;
    /**
     * Tab titles in order; entry i labels the fragment created with pos i.
     */
    public String[] categoryNames = {"Animal","Architect", "Art", "Automobile", "Ballone", "Bird", "Camera", "Couple", "Diamond", "Drink", "Education", "Electrical", "Event", "Fashion", "Film", "Finance", "Fitness", "Food", "Glossery", "Hospital", "Hotel", "Computer", "Adviser", "Paper", "Restaurant", "Service", "Technology", "Textile", "Travel", "Vehicle", "Advocate", "Baby", "Beauty", "Bussiness", "Cartoon", "Festival", "Music", "Property", "Sport"};

    /**
     * Parallel lists filled together in onCreate, so position p maps to fragment p and title p;
     * getCount follows the fragment list.
     */
    class CollectionPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }
        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        public CollectionPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        GlobalData.currentCollection=null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background);
        // The shared layout contains the remove-ads icon, which is hidden here and gets no click
        // handler on this screen.
        findViewById(R.id.ic_remove_ads).setVisibility(View.GONE);
        this.viewPager =  findViewById(R.id.mViewpager_ID);
        this.tabLayout =  findViewById(R.id.mTab_ID);
        this.headerText =  findViewById(R.id.txtHead);
        this.headerText.setText("Collection");
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        CollectionPagerAdapter collectionPagerAdapter = new CollectionPagerAdapter(getSupportFragmentManager());
        Log.e("length", "setupViewPager: length === >" + categoryNames.length);
        // i runs from 0 to 38, the 39 entries of categoryNames; if the array shrinks without this
        // bound changing, categoryNames[i] throws past the end.
        for (int i = 0; i <= 38; i++) {
            Fragment gradientFragment = new GradientFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("pos", i);
            gradientFragment.setArguments(bundle);
            String title = categoryNames[i];

            collectionPagerAdapter.fragments.add(gradientFragment);
            collectionPagerAdapter.titles.add(title);
        }
        viewPager.setAdapter(collectionPagerAdapter);
        // Tab labels come from getPageTitle, so the tabs show the categoryNames entries.
        this.tabLayout.setupWithViewPager(this.viewPager);
        findViewById(R.id.backpress_image).setOnClickListener(new CollectionBackListener(this));
        this.tabLayout.setOnTabSelectedListener(new CollectionTabListener(this));
    }
}
