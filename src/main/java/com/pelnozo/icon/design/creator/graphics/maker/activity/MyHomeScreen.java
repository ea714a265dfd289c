/*
 * Runs the app's home screen, where four animated image buttons lead to the editor, the
 * saved-photos list, a promoted-apps page or a share sheet, and the network state decides whether
 * More Apps or Share is shown. The editor and photos buttons first go through
 * requestStoragePermission. When it returns false the tap does nothing, and
 * onRequestPermissionsResult takes over to ask again or show a dialog. A back press while offline
 * opens an exit dialog with a smiley rating instead of leaving. Each onResume also starts
 * DatabaseCopyTask, which copies a bundled database out of the assets only when the database file
 * is not yet present.
 */
package com.pelnozo.icon.design.creator.graphics.maker.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.editor.listeners.DialogDismissClickListener;
import app.editor.listeners.ExitClickListener;
import app.editor.listeners.HomeScreenClickListener;
import app.editor.listeners.MyHomeScreenSettingsListener;
import app.editor.listeners.RatingListener;
import app.dialog.GlobalData;
import app.favourite.db.FavouriteStore;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.hsalf.smilerating.SmileRating;
import com.pelnozo.icon.design.creator.graphics.maker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class MyHomeScreen extends AppCompatActivity implements View.OnClickListener {
   /**
    * Carries the asset stream between the two stages of DatabaseCopyTask.onPreExecute: it is set
    * once the asset is opened, then read to the end and closed by the copy loop.
    */
   public static InputStream databaseInput;
   public Animation rightAnimation;
   /**
    * Assigned to this in onCreate and read by every method below, so it is null until onCreate has
    * run.
    */
   public MyHomeScreen activity;
   /**
    * Loaded once in onCreate and started on three buttons, so those buttons share one Animation
    * object.
    */
   public Animation bottomAnimation;
   public ImageView btnMoreApps;
   public ImageView btnMyLogos;
   public ImageView btnShare;
   public ImageView btnStartMake;
   /**
    * Built during field initialisation with the activity as its context, and opened and closed by
    * DatabaseCopyTask before the asset is copied.
    */
   public final FavouriteStore databaseHelper = new FavouriteStore(this);

   /**
    * Only delegates to openStoreListing on the screen it is given.
    */
   public static void rateApp(MyHomeScreen screen) {
      screen.openStoreListing();
   }

   /**
    * Returns true if either storage permission is granted, so one grant is enough. Otherwise it requests
    * both permissions under requestCode and returns false. Callers then do nothing, and the
    * outcome arrives in onRequestPermissionsResult.
    */
   public final boolean requestStoragePermission(int requestCode) {
      if(ContextCompat.checkSelfPermission(this.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this.activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
         return true;
      } else {
         ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
         return false;
      }
   }

   /**
    * Online, back behaves normally and leaves the screen. Offline, the press is consumed and what
    * happens next is left to the dialog's two buttons and its rating control.
    */
   public void onBackPressed() {
      if(GlobalData.isNetworkAvailable(this.activity)) {
         super.onBackPressed();
      } else {
         Dialog dialog = new Dialog(this.activity);
         // The transparent background lets the dialog layout's own shape show.
         dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
         dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
         dialog.setContentView(R.layout.new_exit_dialog);
         SmileRating rating = dialog.findViewById(R.id.smile_rating);
         Button yesButton = dialog.findViewById(R.id.btn_yes_exit);
         ((Button)dialog.findViewById(R.id.btn_no_exit)).setOnClickListener(new DialogDismissClickListener(dialog));
         yesButton.setOnClickListener(new ExitClickListener(this));
         rating.setOnSmileySelectionListener(new RatingListener(this));
         dialog.show();
      }

   }

   /**
    * Dispatches the four home buttons by view id. My Logos and Start Make navigate only when
    * requestStoragePermission returns true, and otherwise leave the outcome to
    * onRequestPermissionsResult with code 35.
    */
   public void onClick(View view) {
      switch(view.getId()) {
      case R.id.ic_mylogos:
         if(this.requestStoragePermission(35)) {
            Intent photosIntent = new Intent(this.activity, MyPhotosActivity.class);
            // The "menu" source makes MyPhotosActivity check storage readiness rather than network
            // before it builds its screen.
            photosIntent.putExtra("from", "menu");
            photosIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            this.startActivity(photosIntent);
            this.overridePendingTransition(R.anim.right_in, R.anim.left_out);
            return;
         }
         // With the permission still pending, this break keeps the switch from falling into the
         // More Apps case.
         break;
      case R.id.ic_moreapps:
         if(GlobalData.isNetworkAvailable(this.activity)) {
            // When both promoted-app lists are empty there is nothing to open, so the tap is only
            // logged.
            if(GlobalData.secondaryAppList.size() <= 0 && GlobalData.primaryAppList.size() <= 0) {
               Log.e("More_Apps", "More Apps else");
            } else {
               Log.e("onClick: ", "more_apps_click");
               Intent moreAppsIntent = new Intent(this.activity, HomePageActivity.class);
               moreAppsIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
               // SINGLE_TOP together with CLEAR_TOP reuses a HomePageActivity already in the task
               // and removes the activities above it, rather than stacking a new copy.
               moreAppsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
               this.startActivity(moreAppsIntent);
            }
            return;
         }
         // offline: falls through to sharing the app
      case R.id.ic_share:
         String packageName = this.activity.getPackageName();
         Intent shareIntent = new Intent();
         shareIntent.setAction(Intent.ACTION_SEND);
         StringBuilder shareText = new StringBuilder();
         // The link is built from the runtime package name, so package a.b yields
         // "...details?id=a.b".
         shareText.append("Check out the App at: https://play.google.com/store/apps/details?id=");
         shareText.append(packageName);
         shareIntent.putExtra(Intent.EXTRA_TEXT, shareText.toString());
         shareIntent.setType("text/plain");
         this.activity.startActivity(shareIntent);
         break;
      // This is the last case, so no break is needed, and while the permission is pending nothing
      // happens.
      case R.id.ic_startmake:
         if(this.requestStoragePermission(35)) {
            Intent makeIntent = new Intent(this.activity, MainActivity.class);
            this.startActivity(makeIntent);
            this.overridePendingTransition(R.anim.right_in, R.anim.left_out);
            return;
         }
      }

   }

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The no-title feature and the fullscreen flag are set before setContentView.
      this.requestWindowFeature(Window.FEATURE_NO_TITLE);
      this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      this.setContentView(R.layout.activity_my_home_screen);
      this.activity = this;
      this.btnMoreApps = this.findViewById(R.id.ic_moreapps);
      this.btnMyLogos = this.findViewById(R.id.ic_mylogos);
      this.btnStartMake = this.findViewById(R.id.ic_startmake);
      ImageView logoView = this.findViewById(R.id.ic_logo);
      this.btnShare = this.findViewById(R.id.ic_share);
      this.bottomAnimation = AnimationUtils.loadAnimation(this, R.anim.left);
      this.btnStartMake.startAnimation(this.bottomAnimation);
      this.btnMoreApps.startAnimation(this.bottomAnimation);
      this.btnShare.startAnimation(this.bottomAnimation);
      // Fades the logo upward over 2500 ms and plays it once.
      YoYo.with(Techniques.FadeInUp).duration(2500L).repeat(0).playOn(this.findViewById(R.id.ic_logo));
      this.rightAnimation = AnimationUtils.loadAnimation(this, R.anim.right);
      this.btnMyLogos.startAnimation(this.rightAnimation);
      this.btnStartMake.setOnClickListener(this);
      this.btnMyLogos.setOnClickListener(this);
      this.btnMoreApps.setOnClickListener(this);
      this.btnShare.setOnClickListener(this);
   }

   /**
    * Handles request code 34 (the camera permission) and code 35 (the two storage permissions).
    * When every result is granted nothing happens and the original tap is not replayed, so the
    * user has to tap again.
    */
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      // An empty array arrives when the request was interrupted, leaving nothing to judge.
      if(permissions.length == 0) {
         return;
      }

      boolean allGranted = true;
      // A single denied result counts the whole request as denied.
      for(int result : grantResults) {
         if(result != PackageManager.PERMISSION_GRANTED) {
            allGranted = false;
            break;
         }
      }

      if(!allGranted) {
         // Becomes true when any denied permission can no longer be asked for, which moves from
         // asking again to the dialog below.
         boolean neverAskAgain = false;

         for(String permission : permissions) {
            // A permission for which this check is true is requested again with the same code (34
            // camera, 35 storage). One that is granted is only logged. Any other is treated
            // as never-ask-again.
            if(ActivityCompat.shouldShowRequestPermissionRationale(this.activity, permission)) {
               Log.e("denied", permission);
               if(requestCode != 34) {
                  if(requestCode == 35) {
                     // Asking again from here makes the prompt return after each plain denial
                     // until the user grants or chooses never-ask-again.
                     ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 35);
                  }
               } else {
                  ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.CAMERA}, 34);
               }
            } else if(ContextCompat.checkSelfPermission(this.activity, permission) == PackageManager.PERMISSION_GRANTED) {
               Log.e("allowed", permission);
            } else {
               Log.e("set to never ask again", permission);
               neverAskAgain = true;
            }
         }

         // For example, storage set to never-ask-again gives code 35 and the message "Please allow
         // permission for storage.". The dialog is not cancelable, so it closes only through its
         // Cancel or Ok button.
         if(neverAskAgain) {
            String permissionName = "";
            if(requestCode != 34) {
               if(requestCode == 35) {
                  permissionName = "storage";
               }
            } else {
               permissionName = "camera";
            }

            (new AlertDialog.Builder(this)).setTitle("Permissions Required").setMessage("Please allow permission for " + permissionName + ".").setPositiveButton("Cancel", new HomeScreenClickListener(this)).setNegativeButton("Ok", new MyHomeScreenSettingsListener(this)).setCancelable(false).create().show();
         }
      }

   }

   /**
    * Visibility is reapplied on every resume, so it follows network changes made while the screen
    * was hidden. The database task also starts on every resume, and its existence check limits the
    * copy to a run where the file is missing.
    */
   public void onResume() {
      super.onResume();
      // Share and More Apps are never visible together. This matches onClick, where More Apps
      // falls through to sharing when offline.
      if(GlobalData.isNetworkAvailable(this.activity)) {
         this.btnShare.setVisibility(View.GONE);
         this.btnMoreApps.setVisibility(View.VISIBLE);
      } else {
         this.btnMoreApps.setVisibility(View.GONE);
         this.btnShare.setVisibility(View.VISIBLE);
      }

      (new MyHomeScreen.DatabaseCopyTask()).execute(new String[]{""});
   }

   public final void openStoreListing() {
      try {
         StringBuilder marketUrl = new StringBuilder();
         marketUrl.append("market://details?id=");
         marketUrl.append(this.getPackageName());
         Uri marketUri = Uri.parse(marketUrl.toString());
         this.startActivity(new Intent(Intent.ACTION_VIEW, marketUri));
      } catch (ActivityNotFoundException e) {
         StringBuilder webUrl = new StringBuilder();
         webUrl.append("https://play.google.com/store/apps/details?id=");
         webUrl.append(this.getPackageName());
         Uri webUri = Uri.parse(webUrl.toString());
         this.startActivity(new Intent(Intent.ACTION_VIEW, webUri));
      }

   }

   /**
    * The copy is done in onPreExecute, which AsyncTask runs on the thread that calls execute, here
    * the main thread from onResume, before the background step.
    */
   public class DatabaseCopyTask extends AsyncTask<String, Void, Boolean> {
      public Boolean doInBackground(String... params) {
         boolean result = false;

         try {
            result = true;
         } catch (Exception e) {
            e.printStackTrace();
         }

         return result;
      }

      public void onPostExecute(Boolean result) {
         super.onPostExecute(result);
      }

      @SuppressLint({"SdCardPath"})
      public void onPreExecute() {
         try {
            StringBuilder pathBuilder = new StringBuilder();
            pathBuilder.append("/data/data/");
            pathBuilder.append(MyHomeScreen.this.getPackageName());
            pathBuilder.append("/databases/");
            pathBuilder.append("photoeffect.sql");
            File databaseFile = MyHomeScreen.this.getDatabasePath("photoeffect.sql");
            StringBuilder logText = new StringBuilder();
            logText.append("f  : ");
            logText.append(databaseFile);
            Log.e("File of Local DataBase", logText.toString());
            // An existing file ends the task, so a database already on the device is never
            // overwritten.
            if(databaseFile.exists()) {
               return;
            }

            try {
               // The store is opened writable and closed before the asset is opened. The copy
               // below then writes the asset to the file at the same getDatabasePath location.
               MyHomeScreen.this.databaseHelper.openWritable();
               MyHomeScreen.this.databaseHelper.close();
               System.out.println("Database is copying.....");
               MyHomeScreen.databaseInput = MyHomeScreen.this.getAssets().open("photoeffect.sql");
            } catch (Exception e) {
               e.printStackTrace();
               // A failure while opening the store or the asset returns before the copy loop, so
               // databaseInput is not read.
               return;
            }
         } catch (Exception e) {
            e.printStackTrace();
            return;
         }

         // copy the bundled database out of the assets
         try {
            FileOutputStream output = new FileOutputStream(MyHomeScreen.this.getDatabasePath("photoeffect.sql"));
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream. A
            // 2500-byte asset is written as 1024, 1024 and 452 bytes.
            byte[] buffer = new byte[1024];
            InputStream input = MyHomeScreen.databaseInput;
            int length;
            while((length = input.read(buffer)) > 0) {
               output.write(buffer, 0, length);
            }

            input.close();
            output.flush();
            output.close();
         } catch (Exception e) {
         }

      }
   }
}
