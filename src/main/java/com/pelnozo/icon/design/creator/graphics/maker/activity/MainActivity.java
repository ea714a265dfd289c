/*
 * Sets up the home screen. It fills five parallel lists, each holding seven entries, so index i of
 * every list describes the same card, and hands them to CardListAdapter for a vertical
 * RecyclerView. It also creates and initializes a BillingProcessor with itself as listener.
 * GlobalData.isAdsEnabled decides whether the remove-ads icon or the share icon is shown. The
 * screen size is recorded in EditorState and in preferences. A click on remove-ads opens a
 * confirmation dialog whose buttons are handled by MainProgressDialogListener and
 * MainCancelDialogListener, and a completed purchase arrives in onProductPurchased.
 */
package com.pelnozo.icon.design.creator.graphics.maker.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.album.CardListAdapter;
import app.dialog.EditorState;
import app.dialog.GlobalData;
import app.dialog.PrefsHelper;
import app.editor.listeners.MainBackClickListener;
import app.editor.listeners.MainCancelDialogListener;
import app.editor.listeners.MainProgressDialogListener;

import app.billing.client.api.core.BillingProcessor;
import app.billing.client.api.core.ProductDetails;

import com.pelnozo.icon.design.creator.graphics.maker.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen listing the card sizes. It implements BillingProcessor.BillingListener, whose callbacks are the
 * overrides below.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, BillingProcessor.BillingListener {
    public RecyclerView recyclerView;
    /**
     * Drawable ids shown at the right of each card, in card order. One id appears twice, at the
     * fourth and seventh positions.
     */
    public List<Integer> rightIcons = new ArrayList<>();
    public List<Integer> previewIcons = new ArrayList<>();
    /**
     * Card titles. Unlike rightIcons and previewIcons, this list and the two below are appended to
     * without being cleared first.
     */
    public List<String> sizeLabels = new ArrayList<>();
    public List<String> cardSizes = new ArrayList<>();
    /**
     * Each entry is the string "portrait" or "landscape" and belongs to the card at the same
     * index.
     */
    public List<String> orientations = new ArrayList<>();
    public CardListAdapter photoSizeAdapter;
    public ImageView shareIcon, removeAdsIcon;
    public ProgressDialog progressDialog;
    /**
     * Static handle set in onCreate and passed to GlobalData dialogs and permission requests.
     */
    public static MainActivity activityRef;
    /**
     * Both keys start as empty strings in the constructor and are set from string resources
     * partway through onCreate.
     */
    public String adsProductKey;
    public String licenseKey;
    public Animation bounceAnimation;
    public BillingProcessor billingProcessor;

    /**
     * super runs once every time, and a second time when billingProcessor exists and its handleActivityResult(...)
     * returns false.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        BillingProcessor billingProcessor2 = this.billingProcessor;
        if (billingProcessor2 != null && !billingProcessor2.handleActivityResult(i, i2, intent)) {
            super.onActivityResult(i, i2, intent);
        }
    }

    // Billing callback without any action here
    @Override
    public void onPurchaseHistoryRestored() {
    }

    // Purchase completed: hide the remove-ads button and confirm to the user
    @Override
    public void onProductPurchased(String str, ProductDetails productDetails) {
        // A purchase can arrive with no progress dialog open, so the dialog is dismissed only when
        // it exists and is showing.
        ProgressDialog progressDialog2 = this.progressDialog;
        if (progressDialog2 != null && progressDialog2.isShowing()) {
            this.progressDialog.dismiss();
        }
        Log.e("onProductPurchased", "Purchased");
        PrefsHelper.putBoolean(this, "is_ads_removed", true);
        // Swaps the visible icon: remove-ads is hidden and share is shown, the same state onCreate
        // sets when ads are disabled.
        this.removeAdsIcon.setVisibility(View.GONE);
        this.shareIcon.setVisibility(View.VISIBLE);
        GlobalData.showMessageDialog(activityRef, getString(R.string.app_name), getString(R.string.remove_ads_msg));
    }

    // Billing callback without any action here
    @Override
    public void onBillingInitialized() {
    }

    @Override
    public void onBillingError(int i, Throwable th) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activityRef = this;
        shareIcon = findViewById(R.id.ic_share);
        removeAdsIcon = findViewById(R.id.ic_remove_ads);
        this.recyclerView = findViewById(R.id.recyclerView);
        findViewById(R.id.backpress_image).setOnClickListener(new MainBackClickListener(this));
        this.shareIcon.setOnClickListener(this);
        this.removeAdsIcon.setOnClickListener(this);
        // billingProcessor is assigned here and stays non-null afterwards in this class, which
        // decides which branch onClick takes for remove-ads.
        this.billingProcessor = new BillingProcessor(activityRef, this.licenseKey, this);
        this.billingProcessor.initialize();

        if (ContextCompat.checkSelfPermission(MainActivity.activityRef, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(MainActivity.activityRef, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Asks for both storage permissions in one request, with request code 1.
            ActivityCompat.requestPermissions(MainActivity.activityRef, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }

        adsProductKey = getString(R.string.ads_product_key);
        licenseKey = getString(R.string.licenseKey);

        // With ads enabled, the remove-ads icon shakes once, because a repeat count of 0 plays the
        // animation a single time. Otherwise the share icon takes its place.
        if (GlobalData.isAdsEnabled(activityRef)) {
            removeAdsIcon.setVisibility(View.VISIBLE);
            bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_anim);
            bounceAnimation.setRepeatCount(0);
            removeAdsIcon.startAnimation(bounceAnimation);
        } else {
            removeAdsIcon.setVisibility(View.GONE);
            shareIcon.setVisibility(View.VISIBLE);
        }

        // Repeats the visibility choice made above, using the application context. It can only
        // make the chosen icon visible and never hides one.
        View view = GlobalData.isAdsEnabled(getApplicationContext())? removeAdsIcon: shareIcon;
        view.setVisibility(View.VISIBLE);

        this.rightIcons.clear();
        this.rightIcons.add(Integer.valueOf(R.drawable.ic_right_insta));
        this.rightIcons.add(Integer.valueOf(R.drawable.ic_right_google));
        this.rightIcons.add(Integer.valueOf(R.drawable.ic_right_pin));
        this.rightIcons.add(Integer.valueOf(R.drawable.ic_right_in));
        this.rightIcons.add(Integer.valueOf(R.drawable.ic_right_goo_plus));
        this.rightIcons.add(Integer.valueOf(R.drawable.ic_right_fb));
        this.rightIcons.add(Integer.valueOf(R.drawable.ic_right_in));

        this.previewIcons.clear();
        this.previewIcons.add(Integer.valueOf(R.drawable.ic_ins_1_1));
        this.previewIcons.add(Integer.valueOf(R.drawable.ic_google_4_3));
        this.previewIcons.add(Integer.valueOf((int) R.drawable.ic_sta_pin_2_3));
        this.previewIcons.add(Integer.valueOf(R.drawable.ic_cover_img_2_1));
        this.previewIcons.add(Integer.valueOf(R.drawable.ic_cover_pho_16_9));
        this.previewIcons.add(Integer.valueOf(R.drawable.ic_shared_img_40_21));
        this.previewIcons.add(Integer.valueOf(R.drawable.ic_person_photo_4_1));


        this.sizeLabels.add("Instagram Photo");
        this.sizeLabels.add("Google Post");
        this.sizeLabels.add("Standard Pinterest");
        this.sizeLabels.add("Cover Image");
        this.sizeLabels.add("Cover Photo");
        this.sizeLabels.add("Shared Image");
        this.sizeLabels.add("Personal Photo");

        this.cardSizes.add("Card Size");
        this.cardSizes.add("Card Size");
        this.cardSizes.add("Card Size");
        this.cardSizes.add("Card Size");
        this.cardSizes.add("Card Size");
        this.cardSizes.add("Card Size");
        this.cardSizes.add("Card Size");

        // Orientation per card, at the same index as sizeLabels. For example, index 1, the second
        // card, is landscape.
        this.orientations.add("portrait");
        this.orientations.add("landscape");
        this.orientations.add("portrait");
        this.orientations.add("landscape");
        this.orientations.add("landscape");
        this.orientations.add("landscape");
        this.orientations.add("landscape");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(layoutManager);

        // The adapter receives the lists in this argument order. The three String lists share one
        // type, so swapping two of them would still compile but pair the wrong values.
        this.photoSizeAdapter = new CardListAdapter(this, this.sizeLabels, this.cardSizes, this.rightIcons, this.previewIcons, this.orientations);
        this.recyclerView.setAdapter(this.photoSizeAdapter);

        // Display size in pixels, kept in the EditorState statics and also saved as screen_height
        // and screen_width.
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        EditorState.screenWidth = size.x;
        EditorState.screenHeight = size.y;
        PrefsHelper.saveInt(this, "screen_height", EditorState.screenHeight);
        PrefsHelper.saveInt(this, "screen_width", EditorState.screenWidth);
    }


    public MainActivity() {
        Boolean.valueOf(true);
        this.adsProductKey = "";
        this.licenseKey = "";
    }

    /**
     * Dispatches on the clicked view id. Share sends a plain-text ACTION_SEND built with the
     * package name. Remove-ads shows a yes/no dialog when billingProcessor exists; otherwise it
     * dismisses any showing progress dialog and shows an error message. Any other id does nothing.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.ic_remove_ads) {
            if (id == R.id.ic_share) {
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                String shareBody = "Create original logos and designs using thousands of free graphic elements and editing options. Share this app for looking for the best logo maker and graphic design create. Download and give us a review of Logo maker. Check out the Apps at https://play.google.com/store/apps/details?id=" + getPackageName();
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                sharingIntent.setType("text/plain");
                startActivity(sharingIntent);
            }
        } else if (this.billingProcessor != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
            // setCancelable(false) leaves the yes and no buttons as the only way to close the
            // dialog.
            builder.setTitle(R.string.app_name).setMessage(getString(R.string.remove_ad_msg)).setPositiveButton(getString(R.string.yes), new MainProgressDialogListener(this)).setNegativeButton(getString(R.string.no), new MainCancelDialogListener(this)).setCancelable(false);
            builder.create().show();
        } else {
            Log.e("TAG", "onClick: billPr == null");
            ProgressDialog progressDialog = this.progressDialog;
            if (progressDialog != null && progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
            GlobalData.showMessageDialog(activityRef, getString(R.string.app_name), getString(R.string.something_wrong));
        }
    }
}
