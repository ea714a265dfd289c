/*
 * Hosts the shape picker as a tabbed pager. onCreate reuses the activity_background layout, fills
 * an AlbumPagerAdapter with sixteen category fragments and binds the TabLayout to the ViewPager so
 * that tabs and pages stay in step. It sets the header to "Shape", hides the remove-ads view and
 * wires the back image to CloseShapeClickListener. The activity registers itself as the tab
 * listener, but its three tab callbacks have empty bodies.
 */
package com.pelnozo.icon.design.creator.graphics.maker.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.listeners.CloseShapeClickListener;
import app.adapter.album.AlbumPagerAdapter;
import app.gradient.gallery.FaceFragment;
import app.gradient.gallery.FlowerFragment;
import app.gradient.gallery.FrameFragment;
import app.gradient.gallery.LabelFragment;
import app.gradient.gallery.MicsFragment;
import app.gradient.gallery.MobileFragment;
import app.gradient.gallery.MoonFragment;
import app.gradient.gallery.OvalFragment;
import app.gradient.gallery.RoundFragment;
import app.gradient.gallery.ShieldFragment;
import app.gradient.gallery.SquaresFragment;
import app.gradient.gallery.StarFragment;
import app.gradient.gallery.TagsFragment;
import app.gradient.gallery.TriangleFragment;
import app.gradient.gallery.ColorFragment;
import app.gradient.gallery.ArrowsFragment;

import com.google.android.material.tabs.TabLayout;
import com.pelnozo.icon.design.creator.graphics.maker.R;

////////////////////////////////////////////
///////   Shape Category Activity    ///////
//////////////////////////////////////////

public class ShapeActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener {

    /**
     * The header of the shared layout, set to "Shape" in onCreate.
     */
    public TextView headerText;

    public TabLayout tabLayout;
    public ViewPager viewPager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background);

        // The shared layout has a remove-ads control, which this screen hides.
        findViewById(R.id.ic_remove_ads).setVisibility(View.GONE);

        viewPager = findViewById(R.id.mViewpager_ID);
        // Fragments go into the adapter's public list in a fixed order, and that order is the page
        // and tab order: Face is first, Color second and Triangle sixteenth.
        AlbumPagerAdapter adapter = new AlbumPagerAdapter(getSupportFragmentManager());
        FaceFragment faceFragment = new FaceFragment();
        adapter.fragments.add(faceFragment);
        ColorFragment colorFragment = new ColorFragment();
        adapter.fragments.add(colorFragment);
        ArrowsFragment arrowsFragment = new ArrowsFragment();
        adapter.fragments.add(arrowsFragment);
        FlowerFragment flowerFragment = new FlowerFragment();
        adapter.fragments.add(flowerFragment);
        FrameFragment frameFragment = new FrameFragment();
        adapter.fragments.add(frameFragment);
        LabelFragment labelFragment = new LabelFragment();
        adapter.fragments.add(labelFragment);
        MicsFragment micsFragment = new MicsFragment();
        adapter.fragments.add(micsFragment);
        MobileFragment mobileFragment = new MobileFragment();
        adapter.fragments.add(mobileFragment);
        MoonFragment moonFragment = new MoonFragment();
        adapter.fragments.add(moonFragment);
        OvalFragment ovalFragment = new OvalFragment();
        adapter.fragments.add(ovalFragment);
        RoundFragment roundFragment = new RoundFragment();
        adapter.fragments.add(roundFragment);
        ShieldFragment shieldFragment = new ShieldFragment();
        adapter.fragments.add(shieldFragment);
        SquaresFragment squaresFragment = new SquaresFragment();
        adapter.fragments.add(squaresFragment);
        StarFragment starFragment = new StarFragment();
        adapter.fragments.add(starFragment);
        TagsFragment tagsFragment = new TagsFragment();
        adapter.fragments.add(tagsFragment);
        TriangleFragment triangleFragment = new TriangleFragment();
        adapter.fragments.add(triangleFragment);
        // The adapter is filled completely before it is attached, so the pager has all sixteen
        // pages from the start.
        viewPager.setAdapter(adapter);
        tabLayout = findViewById(R.id.mTab_ID);
        headerText = findViewById(R.id.txtHead);
        // GRAVITY_FILL spreads the tabs across the available width.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Binding after setAdapter creates one tab per adapter page and keeps tab selection and
        // the current page in step in both directions.
        tabLayout.setupWithViewPager(this.viewPager);

        // Registered after the pager binding. Because the callbacks below are empty, this activity
        // itself adds no behaviour on tab events.
        tabLayout.setOnTabSelectedListener(this);
        this.headerText.setText("Shape");

        // The back image does not call onBackPressed. Its click is handled by
        // CloseShapeClickListener, which is given this activity.
        findViewById(R.id.backpress_image).setOnClickListener(new CloseShapeClickListener(this));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
