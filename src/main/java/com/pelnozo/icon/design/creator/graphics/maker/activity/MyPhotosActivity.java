/*
 * Shows the photos the app has saved, in two tabs, All and Favourites, each a fragment swapped
 * into one frame. onCreate builds the screen only when the caller passed a "from" extra and the
 * matching check passes. loadPhotos then fills the static photoFiles list from
 * GlobalData.saveFolder, and the All fragment is shown. A tab click restyles both tab labels,
 * stops the other fragment's list from scrolling and puts a new fragment into the frame. A banner
 * is added on each resume while the device is online.
 */
package com.pelnozo.icon.design.creator.graphics.maker.activity;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import com.ads.banner.helper.BannerHelper;
import app.editor.listeners.ImageFileFilter;
import app.dialog.GlobalData;
import app.crop.AllPhotosFragment;
import app.crop.FavouriteFragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnozo.icon.design.creator.graphics.maker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class MyPhotosActivity extends AppCompatActivity implements View.OnClickListener {
   /**
    * Static, and cleared at the start of every loadPhotos call, so it holds only the latest
    * listing, in descending path order.
    */
   public static ArrayList<File> photoFiles = new ArrayList<>();
   public Activity activity;
   public ImageView backButton;
   public TextView allTab;
   public TextView favTab;
   public ImageView deleteAllButton;
   public File[] photoFileArray;
   public ProgressBar progressBar;
   public Fragment currentFragment = null;
   public String source = "";
   /**
    * Compared only in onRequestPermissionsResult, so results for any other code are ignored.
    */
   public int permissionRequestCode = 23;

   /**
    * Replace removes whichever fragment held the frame, and no back-stack entry is added, so back
    * leaves the activity instead of returning to the previous tab.
    */
   public final void showFragment(Fragment fragment) {
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.replace(R.id.simpleFrameLayout, fragment, null);
      transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
      transaction.commit();
   }

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_my_photos);
      this.activity = this;
      FirebaseAnalytics.getInstance(this);
      this.progressBar = findViewById(R.id.Progress_bar);
      // Without a "from" extra, or when the check below fails, no views are wired and no fragment
      // is shown, so only the bare layout appears.
      if (getIntent() != null && getIntent().hasExtra("from")) {
         this.source = getIntent().getStringExtra("from");
         // "home" requires network. Any other source, such as "menu" from the home screen, needs
         // the storage permission.
         boolean ready = this.source.equals("home") ? GlobalData.isNetworkAvailable(this.activity) : GlobalData.isStorageReady(this.activity);
         if (ready) {
            this.backButton = findViewById(R.id.iv_back_my_photos);
            this.deleteAllButton = findViewById(R.id.iv_all_delete);
            this.allTab = findViewById(R.id.tvAll);
            this.favTab = findViewById(R.id.tvFav);
            this.allTab.setOnClickListener(this);
            this.favTab.setOnClickListener(this);
            this.backButton.setOnClickListener(this);
            this.deleteAllButton.setOnClickListener(this);
            loadPhotos();
            Fragment fragment = AllPhotosFragment.newInstance();
            showFragment(fragment);
         }
      }
   }

   public void onBackPressed() {
      super.onBackPressed();
      finish();
   }

   public void onClick(View v) {
      switch (v.getId()) {
         case R.id.iv_back_my_photos:
            onBackPressed();
            return;
         case R.id.tvAll:
            System.gc();
            Runtime.getRuntime().gc();
            this.allTab.setTextColor(getResources().getColor(R.color.white));
            this.allTab.setBackgroundResource(R.drawable.back_txt_left_selected);
            // Stops the other tab's list only when that fragment has created one.
            if (FavouriteFragment.recyclerView != null) {
               FavouriteFragment.recyclerView.stopScroll();
            }
            this.favTab.setTextColor(getResources().getColor(R.color.colorPrimary));
            this.favTab.setBackgroundResource(R.drawable.back_txt_right_unselected);
            // A new fragment instance is created on every tab tap, even when that tab is already
            // selected.
            currentFragment = AllPhotosFragment.newInstance();
            break;
         case R.id.tvFav:
            System.gc();
            Runtime.getRuntime().gc();
            this.favTab.setTextColor(getResources().getColor(R.color.white));
            this.favTab.setBackgroundResource(R.drawable.back_txt_right_selected);
            if (AllPhotosFragment.recyclerView != null) {
               AllPhotosFragment.recyclerView.stopScroll();
            }
            this.allTab.setTextColor(getResources().getColor(R.color.colorPrimary));
            this.allTab.setBackgroundResource(R.drawable.back_txt_left_unselected);
            currentFragment = FavouriteFragment.newInstance();
            break;
         // Any other id, including the delete-all button, returns before showFragment, so the null
         // initial currentFragment is never shown.
         default:
            return;
      }
      showFragment(currentFragment);
   }

   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      // Empty results, as from an interrupted request, also count as a denial and show the toast.
      if (requestCode == this.permissionRequestCode && (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
         Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
      }
   }

   public void onResume() {
      super.onResume();
      if (GlobalData.isNetworkAvailable(this.getApplicationContext())) {
         BannerHelper.showBanner(this, R.id.fl_banner, BannerHelper.bannerType);
      }

   }

   public final void loadPhotos() {
      this.progressBar.setVisibility(View.GONE);
      File photoFolder = new File(GlobalData.saveFolder);
      photoFiles.clear();
      if (photoFolder.exists()) {
         // listFiles returns null when the folder cannot be listed, and that case is handled the
         // same way as an empty folder below.
         this.photoFileArray = photoFolder.listFiles(new ImageFileFilter(this));
         if (this.photoFileArray != null && this.photoFileArray.length > 0) {
            this.deleteAllButton.setAlpha(1.0F);
            this.deleteAllButton.setEnabled(true);

            for (int i = 0; i < this.photoFileArray.length; ++i) {
               photoFiles.add(this.photoFileArray[i]);
            }

            // Reverse File order compares path strings, so img_2.png comes before img_10.png
            // because '2' sorts after '1'.
            Collections.sort(photoFiles, Collections.reverseOrder());
            return;
         }
      }

      // Missing, unlistable or empty folder: delete-all is dimmed to half opacity and disabled.
      this.deleteAllButton.setAlpha(0.5F);
      this.deleteAllButton.setEnabled(false);
   }
}
