/*
 * Presents fourteen background categories as tabs, each a PatternPickerFragment given its index
 * through a "pos" argument, with a remove-ads purchase or a share action in the header. onCreate
 * builds the pager, starts a BillingProcessor with this activity as its listener, and requests
 * storage permissions when neither is granted. Clicking the remove-ads icon opens a confirmation
 * whose buttons hand off to listeners that start or cancel progress. onActivityResult passes
 * results to the billing processor. onProductPurchased stores is_ads_removed in preferences and
 * swaps the icon for the share one.
 */
package com.pelnozo.icon.design.creator.graphics.maker.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.billing.client.api.core.BillingProcessor;
import app.billing.client.api.core.ProductDetails;
import app.dialog.GlobalData;
import app.dialog.PrefsHelper;
import app.editor.listeners.CancelProgressClickListener;
import app.editor.listeners.CloseBackgroundClickListener;
import app.editor.listeners.ProgressStartClickListener;
import app.picker.PatternPickerFragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.pelnozo.icon.design.creator.graphics.maker.R;

import java.util.ArrayList;
import java.util.List;

public class BackgroundActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener, BillingProcessor.BillingListener, View.OnClickListener {
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public ImageView removeAdsImage, shareImage;
    public TextView headerText;
    /**
     * Holds this activity; it serves as the Context for dialogs, billing and permission checks.
     */
    public BackgroundActivity activity;
    public ProgressDialog progressDialog;
    public Animation shakeAnimation;
    /**
     * onClick tests this field: when it is null, an error dialog is shown instead of the purchase
     * confirmation.
     */
    public BillingProcessor purchaseHelper;
    /**
     * Both start empty and are filled from string resources later in onCreate.
     */
    public String adsProductKey = "",licenseKey="";
    /**
     * Tab titles in order; the title at index i labels the fragment created with pos i.
     */
    public String[] backgroundNames = {"Gradient", "Pattern", "Wood", "Blurry", "Camouflage", "Abstract", "Chalkboard", "3D", "Hologram", "Texture", "Marble", "Polygonal", "Plain", "Building"};


    /**
     * Keeps fragments and titles in two parallel lists that onCreate fills in the same order, so
     * position p gives fragment p and title p, and getCount follows the fragment list.
     */
    class BackgroundPagerAdapter extends FragmentPagerAdapter {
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

        public BackgroundPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.gc();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_remove_ads:
                if (purchaseHelper != null) {
                    String ads_remove_confirmation_msg = getString(R.string.remove_ad_msg);

                    // The dialog cannot be cancelled, so it closes only through Yes or No, which
                    // hand off to the progress listeners.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle);
                    builder.setTitle(R.string.app_name).setMessage(ads_remove_confirmation_msg)
                            .setPositiveButton(getString(R.string.yes), new ProgressStartClickListener(this))
                            .setNegativeButton(getString(R.string.no), new CancelProgressClickListener(this))
                            .setCancelable(false);

                    AlertDialog dialog = builder.create();
                    dialog.show();
                } else {
                    Log.e("TAG", "onClick: billPr == null");
                    // A progress dialog may still be showing from an earlier attempt; it is
                    // dismissed before the error dialog appears.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    GlobalData.showMessageDialog(activity,getString(R.string.app_name), getString(R.string.something_wrong));
                }
                break;
            case R.id.ic_share:
                // ACTION_SEND with type text/plain lets the user pick any app that accepts plain
                // text to receive the message and store link.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Create original logos and designs using thousands of free graphic elements and editing options. Share this app for looking for the best logo maker and graphic design create. Download and give us a review of Logo maker. Check out the Apps at https://play.google.com/store/apps/details?id=" + getPackageName());
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background);

        activity = this;
        removeAdsImage = this.findViewById(R.id.ic_remove_ads);
        shareImage = this.findViewById(R.id.ic_share);

        removeAdsImage.setOnClickListener(this);
        shareImage.setOnClickListener(this);

        this.viewPager = findViewById(R.id.mViewpager_ID);
        this.tabLayout = findViewById(R.id.mTab_ID);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        BackgroundPagerAdapter backgroundPagerAdapter = new BackgroundPagerAdapter(getSupportFragmentManager());
        // i runs from 0 to 13, the 14 indices of backgroundNames; the bound has to change together
        // with the array.
        for (int i = 0; i <= 13; i++) {
            Fragment patternPickerFragment = new PatternPickerFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("pos", i);
            patternPickerFragment.setArguments(bundle);
            String title = backgroundNames[i];
            backgroundPagerAdapter.fragments.add(patternPickerFragment);
            backgroundPagerAdapter.titles.add(title);
        }
        viewPager.setAdapter(backgroundPagerAdapter);
        // Tab labels come from getPageTitle, so the tabs show the backgroundNames entries.
        this.tabLayout.setupWithViewPager(this.viewPager);
        this.tabLayout.setOnTabSelectedListener(this);
        this.headerText = this.findViewById(R.id.txtHead);
        this.headerText.setText("Background");


        findViewById(R.id.backpress_image).setOnClickListener(new CloseBackgroundClickListener(this));

        // Created with this activity as the BillingListener, so purchase and billing callbacks
        // arrive in the methods below.
        purchaseHelper = new BillingProcessor(activity, licenseKey, this);
        purchaseHelper.initialize();

        // The request is made only when both read and write are denied, with request code 1.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }

        adsProductKey = getString(R.string.ads_product_key);
        licenseKey=getString(R.string.licenseKey);

        // With ads enabled, the remove-ads icon is shown and shaken; otherwise the share icon
        // takes its place.
        if (GlobalData.isAdsEnabled((Context) activity)) {
            removeAdsImage.setVisibility(View.VISIBLE);
            shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_anim);
            // A repeat count of 0 plays the shake once.
            shakeAnimation.setRepeatCount(0);
            removeAdsImage.startAnimation(shakeAnimation);
        } else {
            removeAdsImage.setVisibility(View.GONE);
            shareImage.setVisibility(View.VISIBLE);
        }
        // Makes the same choice as the branch above, so the chosen icon is visible either way.
        ImageView imageView = (GlobalData.isAdsEnabled(getApplicationContext())) ? removeAdsImage : shareImage;

        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {

    }

    @Override
    public void onBillingInitialized() {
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

    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BillingProcessor bp = purchaseHelper;
        // handleActivityResult returns false for results the billing processor does not own.
        if (bp != null && !bp.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onProductPurchased(String productId, ProductDetails details) {
        // Dismisses any progress dialog, stores is_ads_removed as true, shows the share icon in
        // place of the remove-ads one, and confirms with a dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Log.e("onProductPurchased", "Purchased");
        PrefsHelper.putBoolean(this, "is_ads_removed", true);

        removeAdsImage.setVisibility(View.GONE);
        shareImage.setVisibility(View.VISIBLE);

        GlobalData.showMessageDialog(activity, getString(R.string.app_name), getString(R.string.remove_ads_msg));
    }
}
