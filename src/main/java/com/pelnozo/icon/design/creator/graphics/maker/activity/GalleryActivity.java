/*
 * Hosts the device album picker in one frame container and runs an interstitial-ad button and a
 * banner around it. onCreate places a DeviceAlbumFragment through showFragment and stores this
 * activity and two image views in static fields. With network available, it also prepares an
 * animated button whose visibility refreshAd decides. refreshAd either shows that button or swaps
 * in a fresh interstitial held statically by LogoMakerApplicationClass. The lifecycle methods pin
 * portrait while the gallery is visible and request the EditorState orientation when it leaves,
 * and back clears EditorState.selectedImages.
 */
package com.pelnozo.icon.design.creator.graphics.maker.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import app.editor.listeners.GalleryAdClickListener;
import app.editor.listeners.GalleryAdFailListener;
import app.dialog.GlobalData;
import app.dialog.EditorState;
import app.crop.DeviceAlbumFragment;

import com.ads.banner.helper.BannerHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnozo.icon.design.creator.graphics.maker.LogoMakerApplicationClass;
import com.pelnozo.icon.design.creator.graphics.maker.R;

public class GalleryActivity extends AppCompatActivity {
    public static final String TAG = GalleryActivity.class.getSimpleName();
    public static ImageView moreAppImage;
    public static ImageView blastImage;
    public static GalleryActivity instance = null;
    /**
     * Static, so it is shared with any other code. While it is true and the network is up, each
     * onResume rechecks the interstitial through refreshAd.
     */
    public static Boolean showOnResume = true;

    private Boolean start;
    /**
     * Uses replace, so calling it twice leaves only the last fragment in simpleFrameLayout. commit
     * schedules the swap rather than running it at once.
     */
    public final void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.simpleFrameLayout, fragment, null);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face);
        FirebaseAnalytics.getInstance(this);
        // Static reference to the current gallery, overwritten on every onCreate.
        instance = GalleryActivity.this;
        DeviceAlbumFragment deviceAlbumFragment = DeviceAlbumFragment.newInstance();
        showFragment(deviceAlbumFragment);
        moreAppImage = findViewById(R.id.iv_more_app);
        blastImage = findViewById(R.id.iv_blast);

        Intent intent = getIntent();
        if (intent != null) {
            // Falls back to true when the extra is absent. If there is no intent at all, start
            // stays null.
            this.start = intent.getBooleanExtra("start", true);
        }

        DeviceAlbumFragment deviceAlbumFragment1 = DeviceAlbumFragment.newInstance();
        showFragment(deviceAlbumFragment1);
        if (GlobalData.isNetworkAvailable(this.getApplicationContext())) {
            moreAppImage = findViewById(R.id.iv_more_app);
            blastImage = findViewById(R.id.iv_blast);
            // The button stays hidden until refreshAd sees a loaded interstitial. The frame
            // animation is already running by the time the button appears.
            moreAppImage.setVisibility(View.GONE);
            moreAppImage.setBackgroundResource(R.drawable.animation_list_filling);
            // This cast only succeeds if animation_list_filling is an animation-list drawable. Any
            // other drawable type throws ClassCastException.
            AnimationDrawable frameAnimation = (AnimationDrawable) moreAppImage.getBackground();
            frameAnimation.start();
            refreshAd();
            moreAppImage.setOnClickListener(new GalleryAdClickListener(this));
        }
    }

    // Shows the ad button when an interstitial is loaded, otherwise requests a new one.
    public final void refreshAd() {
        if (LogoMakerApplicationClass.interstitialAd.isLoaded()) {
            Log.e("if", "if");
            moreAppImage.setVisibility(View.VISIBLE);
        } else {
            LogoMakerApplicationClass.interstitialAd.setAdListener(null);
            LogoMakerApplicationClass.interstitialAd = null;
            LogoMakerApplicationClass.instance.adRequest = null;
            LogoMakerApplicationClass.instance.loadInterstitialAd();
            LogoMakerApplicationClass.interstitialAd.setAdListener(new GalleryAdFailListener(GalleryActivity.this));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The selection is cleared so that a later gallery starts empty. overridePendingTransition
        // follows finish to set the exit animation.
        EditorState.selectedImages.clear();
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    /**
     * Has the View-parameter signature Android expects for a click handler. It routes through
     * onBackPressed, so closing also clears the selection.
     */
    public void onCloseGallery(View v) {
        onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Restores the orientation the next screen expects, undoing the portrait lock set in
        // onResume.
        if (EditorState.portrait) {
            Log.e(TAG, "onPause: portrait");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            Log.e(TAG, "onPause: landscape");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Forces portrait while the gallery is visible. onPause and onStop then restore the
        // orientation given by EditorState.portrait for the next screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (GlobalData.isNetworkAvailable(this.getApplicationContext()) && showOnResume) {
            refreshAd();
        }
        if (GlobalData.isNetworkAvailable(this.getApplicationContext())) {
            // The banner is shown on every resume with network, whatever showOnResume holds.
            BannerHelper.showBanner(this, R.id.fl_banner, BannerHelper.bannerType);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Repeats the onPause choice so the requested orientation still matches
        // EditorState.portrait once the activity is fully hidden.
        if (EditorState.portrait) {
            Log.e(TAG, "onStop: portrait");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            Log.e(TAG, "onStop: landscape");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

}
