/*
 * Sets up the start page: it sorts GlobalData.imageFiles, lays the promotion cards from
 * GlobalData.adItems in a three-column grid and hands the start button to SplashNextClickListener.
 * Back builds a rating dialog whose smiley choice goes to SplashRatingListener and whose exit
 * button goes to DismissSplashDialogClickListener. rateApp opens the app's store page for any
 * caller that passes this activity.
 */
package com.pelnozo.icon.design.creator.graphics.maker.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.album.AdCardAdapter;
import app.dialog.GlobalData;
import app.editor.listeners.DismissSplashDialogClickListener;
import app.editor.listeners.FileDateComparator;
import app.editor.listeners.SplashNextClickListener;
import app.editor.listeners.SplashRatingListener;

import com.hsalf.smilerating.SmileRating;
import com.pelnozo.icon.design.creator.graphics.maker.R;

import java.util.Collections;

/**
 * The start page shown while ads are on: the promotion cards, and a start button that goes on to
 * the home menu. Back asks for a rating.
 */
public class SplashHomeActivity extends AppCompatActivity {
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_home);
        context = this;
        // The promotion images are shown oldest first.
        Collections.sort(GlobalData.imageFiles, new FileDateComparator(this));
        RecyclerView ads = findViewById(R.id.rv_ads);
        ads.setLayoutManager(new GridLayoutManager(this, 3));
        ads.setAdapter(new AdCardAdapter(this, GlobalData.adItems));
        // The start page tests expect this button to open the home menu and, when promotions
        // exist, a full-screen promotion just before it.
        findViewById(R.id.btn_start).setOnClickListener(new SplashNextClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never closes the page itself; leaving goes
        // through the dialog.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rating_dialog);
        ((SmileRating) dialog.findViewById(R.id.smile_rating)).setOnSmileySelectionListener(new SplashRatingListener(this));
        // The exit listener receives the dialog so it can dismiss it.
        dialog.findViewById(R.id.btn_yes_exit).setOnClickListener(new DismissSplashDialogClickListener(this, dialog));
        dialog.show();
    }

    /** Opens the app's store page, in the store app or else in the browser. */
    public static void rateApp(SplashHomeActivity activity) {
        String id = activity.getPackageName();
        // Tries the market: scheme first; if no installed app handles it, startActivity throws
        // ActivityNotFoundException and the same id opens on the store's web page, ending in
        // details?id= and the package name.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }
}
