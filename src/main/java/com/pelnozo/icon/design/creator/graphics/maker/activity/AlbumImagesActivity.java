/*
 * Shows the images of one album in a three-column grid and, while ads are enabled, a banner and an
 * animated button tied to the shared interstitial ad. onCreate reads the album name from the
 * intent and binds EditorState.albumImages to a GalleryImagesAdapter. onResume checks the shared
 * ad through refreshInterstitialAd, which either reveals the button or replaces the ad and
 * attaches an AlbumAdListener. The other lifecycle callbacks set the requested orientation: most
 * force portrait, while onPause and onStop apply EditorState.portrait.
 */
package com.pelnozo.icon.design.creator.graphics.maker.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.banner.helper.BannerHelper;
import app.adapter.album.GalleryImagesAdapter;
import app.dialog.EditorState;
import app.dialog.GlobalData;
import app.editor.listeners.AlbumAdListener;
import app.editor.listeners.BackPressClickListener;
import app.editor.listeners.BlastAnimationClickListener;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnozo.icon.design.creator.graphics.maker.LogoMakerApplicationClass;
import com.pelnozo.icon.design.creator.graphics.maker.R;

public class AlbumImagesActivity extends AppCompatActivity {
    /**
     * Static, so listeners can reach this activity and the toolbar buttons without holding the
     * instance; each onCreate overwrites them.
     */
    public static Activity activity;
    public static ImageView moreAppImage;
    public static ImageView blastImage;
    public GridLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public GalleryImagesAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_images);
        activity = this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        FirebaseAnalytics.getInstance(this);
        // When storage is not ready, the toolbar, grid and button lookups are all skipped.
        if (GlobalData.isStorageReady(activity)) {
            try {
                // Missing extras throw here and are caught, which skips the rest of the toolbar
                // setup but not the grid below.
                String albumName = getIntent().getExtras().getString("album_name");
                Toolbar toolbar = findViewById(R.id.toolbar);
                toolbar.setTitleTextColor(Color.WHITE);

                moreAppImage = toolbar.findViewById(R.id.iv_more_app);
                blastImage = toolbar.findViewById(R.id.iv_blast);

                ((TextView) toolbar.findViewById(R.id.tv_title)).setText(albumName);
                toolbar.findViewById(R.id.iv_back).setOnClickListener(new BackPressClickListener(this));
                setSupportActionBar(toolbar);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.recyclerView = findViewById(R.id.rcv_album_images);

            // Looked up again from the whole layout, so the buttons are found even when the
            // toolbar block threw.
            moreAppImage = findViewById(R.id.iv_more_app);
            blastImage = findViewById(R.id.iv_blast);

            // The second argument, 3, is the column count.
            this.layoutManager = new GridLayoutManager(this, 3);
            this.recyclerView.setLayoutManager(this.layoutManager);
            this.adapter = new GalleryImagesAdapter(this, EditorState.albumImages);
            this.recyclerView.setAdapter(this.adapter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (GlobalData.isAdsEnabled(getApplicationContext())) {
            BannerHelper.showBanner(this, R.id.fl_banner, BannerHelper.bannerType);
            // The button stays hidden until refreshInterstitialAd finds a loaded ad.
            moreAppImage.setVisibility(View.GONE);
            moreAppImage.setBackgroundResource(R.drawable.animation_list_filling);
            ((AnimationDrawable) moreAppImage.getBackground()).start();
            refreshInterstitialAd();
            moreAppImage.setOnClickListener(new BlastAnimationClickListener(this));
        }
    }

    /**
     * If the shared ad has loaded, this reveals the button. Otherwise it discards the current ad
     * object and request, has the Application build and load a new ad, and attaches
     * AlbumAdListener to that new object. The listener must be set after loadInterstitialAd,
     * because that call replaces interstitialAd; setting it earlier would attach it to the
     * discarded object.
     */
    public final void refreshInterstitialAd() {

        if (LogoMakerApplicationClass.interstitialAd.isLoaded()) {
            Log.e("if", "if");
            moreAppImage.setVisibility(View.VISIBLE);
        } else {
            // Drop the old ad and load a new one
            LogoMakerApplicationClass.interstitialAd.setAdListener(null);
            LogoMakerApplicationClass.interstitialAd = null;

            LogoMakerApplicationClass.instance.adRequest = null;

            LogoMakerApplicationClass.instance.loadInterstitialAd();

            LogoMakerApplicationClass.interstitialAd.setAdListener(new AlbumAdListener(this));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Leaving the screen clears the album and image selection held in GlobalData.
        GlobalData.currentAlbum = null;
        GlobalData.currentAlbumImage = null;
    }

    @Override
    public void onDestroy() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and stop restore EditorState.portrait, while the other callbacks force portrait.
        setRequestedOrientation(EditorState.portrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        Log.e("AlbumimagesActivity", "onPostResume: ");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onStop() {
        super.onStop();
        setRequestedOrientation(EditorState.portrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
