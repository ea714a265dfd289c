/*
 * Hosts a CropFragment on a portrait-locked screen and turns the bitmap passed to
 * startResultActivity into the next step of the editing flow. The fragment is added only on a
 * fresh start. startResultActivity first saves the bitmap through GlobalData.saveCroppedImage.
 * Then, depending on the "activity" intent extra and the static EditorState.cropSticker flag, it
 * either opens ImageEditorActivity with the saved path or keeps the bitmap in
 * EditorState.cropBitmap, and it finishes in every case. State is shared with other screens only
 * through static fields of GlobalData, EditorState and the picker activities.
 */
package com.pelnozo.icon.design.creator.graphics.maker.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.ads.banner.helper.BannerHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnozo.icon.design.creator.graphics.maker.R;
import app.crop.CropFragment;
import app.dialog.EditorState;
import app.dialog.GlobalData;
import app.editor.listeners.CropDialogCancelListener;
import app.editor.listeners.PermissionSettingsListener;

public class CropImageActivity1 extends AppCompatActivity {

    public static final String TAG = "CropImageActivity1";
    /**
     * Holds this instance and is set in onCreate. startResultActivity reads the intent through it,
     * so it must not be called before onCreate has run.
     */
    public Activity activity;
    /**
     * Once the settings dialog has appeared, later "never ask again" results in this instance show
     * no second dialog; nothing in this class sets it back to false.
     */
    public boolean permissionDialogShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image1);
        Log.e("onCreate", "startResultActivity has activity --> " + getIntent().hasExtra("activity"));
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity = this;
        FirebaseAnalytics.getInstance(this);
        // On recreation the fragment manager restores the CropFragment it already holds, so adding
        // one here as well would put a second fragment in the container.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            CropFragment cropFragment = new CropFragment();
            Bundle arguments = new Bundle();
            cropFragment.setArguments(arguments);
            transaction.add(R.id.container, cropFragment, null);
            transaction.commit();
        }
    }

    public void startResultActivity(Bitmap bitmap) {
        Log.e("Crop", "startResultActivity has activity --> " + activity.getIntent().hasExtra("activity"));
        // The save happens before any branching, so the sticker branch below also writes the file
        // even though it only uses the bitmap. The third argument is whether the "activity" extra
        // was present.
        String cropFolder = GlobalData.saveCroppedImage(this, bitmap, activity.getIntent().hasExtra("activity"));
        Log.e(TAG, "nextActivity: " + EditorState.cropSticker);
        // EditorState.cropSticker wins over the "activity" extra. With the flag set, the bitmap
        // is only stored and no editor is started.
        if (activity.getIntent().hasExtra("activity") && !EditorState.cropSticker) {
            Log.e("nextActivity: ", "cropfile --> " + cropFolder);
            Intent intent = new Intent(CropImageActivity1.this, ImageEditorActivity.class);
            intent.putExtra("cropfile", cropFolder);
            // With SINGLE_TOP, an ImageEditorActivity already at the top of the task receives this
            // intent through onNewIntent instead of a new instance being created.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            // The album and gallery screens are finished through their static references, which
            // removes them from the back stack behind the editor.
            if (AlbumImagesActivity.activity != null)
                AlbumImagesActivity.activity.finish();

            if (GalleryActivity.instance != null)
                GalleryActivity.instance.finish();

        } else if (EditorState.cropSticker) {
            EditorState.cropBitmap = bitmap;
            Log.e(TAG, "nextActivity:cropSticker " + EditorState.cropSticker);
        } else {
            Log.e(TAG, "nextActivity:cropSticker else ");
            // This branch runs when there is neither the extra nor the sticker flag. It empties
            // tempStickers and sets resumeEditor only when keepStickers is true; otherwise
            // resumeEditor keeps whatever value it already had.
            GlobalData.tempStickers.clear();
            if (GlobalData.keepStickers) {
                GlobalData.resumeEditor = true;
            }
            Intent intent = new Intent(CropImageActivity1.this, ImageEditorActivity.class);
            intent.putExtra("cropfile", cropFolder);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);

            if (AlbumImagesActivity.activity != null)
                AlbumImagesActivity.activity.finish();

            if (GalleryActivity.instance != null)
                GalleryActivity.instance.finish();
        }
        // Runs after all three branches, so the crop screen always leaves the back stack once a
        // result is handled.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        // An empty permissions array means the request was interrupted, so there is no result to
        // act on.
        if (permissions.length == 0) {
            return;
        }
        // Starts true and is ANDed with each result, so a single denial makes it false. An empty
        // grantResults leaves it true.
        boolean allowed = true;

        if (grantResults.length > 0) {
            for (int res : grantResults) {
                // can be PackageManager.PERMISSION_GRANTED or PackageManager.PERMISSION_DENIED
                allowed = allowed && (res == PackageManager.PERMISSION_GRANTED);
            }
        }

        if (!allowed) {
            boolean somePermissionsForeverDenied = false;
            for (String permission : permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    //denied
                    Log.e("denied", permission);
                    // A permission that may still show a rationale triggers a fresh request for
                    // both storage permissions with code 1, whatever permission was passed. This
                    // happens once for each such permission in the loop.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                } else {
                    // No rationale and not granted is read as "never ask again".
                    if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                        //allowed
                        Log.e("allowed", "permission ====>" + permission);
                    } else {
                        //set to never ask again
                        Log.e("set to never ask again", permission);
                        somePermissionsForeverDenied = true;
                    }

                }
            }
            if (somePermissionsForeverDenied && !permissionDialogShown) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setTitle("Permissions Required");
                alertDialogBuilder.setMessage("Please allow permission for " + GlobalData.permissionType + ".");
                PermissionSettingsListener settingsListener = new PermissionSettingsListener(this);
                alertDialogBuilder.setPositiveButton("Ok", settingsListener);
                CropDialogCancelListener cancelListener = new CropDialogCancelListener(this);
                alertDialogBuilder.setNegativeButton("Cancel", cancelListener);
                // Not cancelable, so the dialog closes only through Ok or Cancel, whose listeners
                // receive this activity.
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.create().show();
                permissionDialogShown = true;
            }
        } else {
            // When everything is granted, only request code 1 is acted on, and only with a log
            // line.
            if (requestCode == 1) {
                Log.e("TAG", "Permission Allowed");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back clears resumeEditor, selectedBitmap and cropSticker so none of them carries into
        // the next crop.
        GlobalData.resumeEditor = false;
        GlobalData.selectedBitmap = null;
        EditorState.cropSticker = false;
        // Calls finish directly instead of super.onBackPressed.
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen applies the orientation chosen in EditorState.portrait. onResume
        // always forces portrait again.
        if (EditorState.portrait) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Log.e("CropImageActivity", "onResume");
        // The banner goes into fl_banner only when ads are enabled for the application context.
        if (GlobalData.isAdsEnabled(getApplicationContext())) {
            BannerHelper.showBanner(this, R.id.fl_banner, BannerHelper.bannerType);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EditorState.portrait) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

}
