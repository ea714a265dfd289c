/*
 * Shows a swipeable full-screen pager of image files, taken either from a saved-images folder or
 * from the favourites store, and lets the user delete, share or favourite the page on screen.
 * onCreate gates initViews, which fills imageList, binds the views, adapter and share callback,
 * and picks the starting page from GlobalData. onResume then syncs the favourite icons for the
 * current page. Every click goes through onClick, which reads imageList at the pager's current
 * item, so the list and the pager positions must stay aligned. GlobalData.fromFragment, which
 * other screens share, decides the image source, the starting position and whether delete is
 * enabled.
 */
package com.pelnozo.icon.design.creator.graphics.maker.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import app.editor.listeners.CancelDialogListener;
import app.editor.listeners.DialogDismissClickListener;
import app.editor.listeners.FullScreenDeleteListener;
import app.editor.listeners.FullScreenImageListener;
import app.editor.listeners.FullScreenPageChangeListener;
import app.editor.listeners.FullScreenVisibilityListener;
import app.editor.listeners.ImageFileFilter;
import app.editor.listeners.PhotoDeleteListener;
import app.editor.listeners.SmileRatingListener;
import app.adapter.album.PhotoPagerAdapter;
import app.dialog.EditorState;
import app.dialog.GlobalData;
import app.dialog.PrefsHelper;
import app.favourite.db.FavouriteStore;
import com.ads.banner.helper.BannerHelper;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.share.widget.ShareDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.hsalf.smilerating.SmileRating;
import com.pelnozo.icon.design.creator.graphics.maker.R;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Acts as the single click listener for all of its own buttons, and onClick tells them apart by
 * comparing view references.
 */
public class FullScreenImageActivity extends Activity implements View.OnClickListener {
    public ViewPager viewpager;
    public PhotoPagerAdapter photoAdapter;
    public ImageView deleteButton, closeButton, facebookButton, instagramButton, emailButton, whatsappButton, shareButton, favButton, unfavButton;
    public ShareDialog shareDialog;
    /**
     * Set only in folder mode, from listFiles, and stays null if the folder is missing.
     */
    public File[] imgFiles;
    /**
     * Backs the pager, so index i here is page i; share, delete and favourite actions all index
     * into it with getCurrentItem().
     */
    public ArrayList<File> imageList = new ArrayList<>();
    /**
     * Favourite files in cursor row order, before they are copied in reverse into imageList.
     */
    public ArrayList<File> dbImageList = new ArrayList<>();
    public Activity activity;
    public String fromSource = "";
    public CallbackManager callbackManager;
    public TextView currentPageTV, totalPageTV;
    public RelativeLayout pagerIndicatorLayout;
    /**
     * Starts true because initViews plays the slide-up animation on the indicator bar;
     * handleAction flips it on each call.
     */
    public boolean isPageIndicatorVisible = true;

    /**
     * Held as a field while initViews walks the favourites query, and closed at the end of that
     * branch.
     */
    public Cursor cursor;
    public String photoPath;
    public FavouriteStore dbHelper;
    public LinearLayout favoriteLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image);
        activity = this;
        System.gc();
        if (getIntent() != null && getIntent().hasExtra("from")) {
            fromSource = getIntent().getStringExtra("from");
            // initViews runs only when the "from" extra is present and its gate passes: either
            // way it checks isAdsEnabled. Otherwise no views or
            // list are bound, and onResume repeats the same gate before touching them.
            if (fromSource.equals("home") ? GlobalData.isAdsEnabled(activity) : GlobalData.isAdsEnabled(activity)) {
                initViews();
            }
        }
        // The rating prompt needs ads enabled, a freshly saved image, the "BOOLEAN" pref still
        // unset and a stored count of exactly 3. A count of 2 or 4 skips it, and rateAppAndDismiss
        // sets the pref so the prompt stops appearing.
        if (GlobalData.isAdsEnabled((Context) this) && GlobalData.imageSaved) {
            int count = PrefsHelper.getInt(this, "count");
            Log.e("FROM", "onCreate: "+count );
            if (!PrefsHelper.getBoolean(this, "BOOLEAN") && count == 3) {
                showRatingDialog();
            }
        }
    }

    /**
     * Must run before any click, page or resume logic, because it creates dbHelper, imageList's
     * contents, the pager adapter and callbackManager, all of which those paths read.
     */
    public final void initViews() {
        FirebaseAnalytics.getInstance(this);
        dbHelper = new FavouriteStore(this);
        FacebookSdk.sdkInitialize(getApplicationContext());
        Log.e("FullScreenImageActivity", "FullScreenImageActivity");
        try {
            // Logs a Base64 SHA digest of each signing certificate. The two caught exceptions are
            // only printed, so a failure here never stops the screen from loading.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // A package without signatures has no key hash to log.
            for (Signature signature : info.signatures != null ? info.signatures : new Signature[0]) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // Folder mode: the image files come from GlobalData.saveFolder, filtered by
        // ImageFileFilter.
        if (GlobalData.fromFragment.equalsIgnoreCase("MyPhotosFragment")) {
            File imagesFolder = new File(GlobalData.saveFolder);
            Log.e("TAG", "PATH ===>" + imagesFolder);
            if (imagesFolder.exists())
                imgFiles = imagesFolder.listFiles(new ImageFileFilter(this));

            // When the folder is missing or listFiles fails, imgFiles is null and the pager gets
            // an empty list.
            if (imgFiles != null && imgFiles.length > 0) {
                for (int i = 0; i < imgFiles.length; i++) {
                    imageList.add(imgFiles[i]);

                }
                // File ordering compares path names lexicographically, so the reverse sort puts
                // "b.png" before "a.png", and "img_3" before "img_20".
                Collections.sort(imageList, Collections.reverseOrder());
            }
        } else {

            // Favourites mode: the list is rebuilt from every row of the favourites store.
            imageList.clear();
            imageList = new ArrayList<>();
            cursor = this.dbHelper.queryAll();
            // moveToFirst returns false on an empty cursor, so with no favourites imageList stays
            // empty and only the close runs.
            if (this.cursor.moveToFirst() && cursor.getCount() != 0) {
                if (this.cursor.moveToFirst()) {
                    do {
                        // Each row's "image_path" column holds the file path; a row whose path is
                        // null would make the File constructor throw.
                        this.photoPath = this.cursor.getString(this.cursor.getColumnIndex("image_path"));
                        Log.e("PATH------", "" + this.cursor.getString(this.cursor.getColumnIndex("image_path")));
                        File newFile = new File(this.photoPath).getAbsoluteFile();
                        // A favourite whose file is gone gets an empty file created at that path,
                        // so the row still maps to a page. If creation fails, that is only logged
                        // and the File is still added.
                        if (!newFile.exists()) {
                            try {
                                newFile.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        dbImageList.add(newFile);
                    } while (this.cursor.moveToNext());
                }
                // Newest favourites first
                int iSize = dbImageList.size();
                // Walks the rows from last to first. With 3 rows, iSize goes 2, 1, 0, so imageList
                // becomes row 3, row 2, row 1.
                iSize--;
                while (iSize >= 0) {
                    imageList.add(dbImageList.get(iSize));
                    iSize--;
                }
            }
            this.cursor.close();
        }

        viewpager = findViewById(R.id.viewpager);

        deleteButton = findViewById(R.id.iv_delete_pager_items);
        closeButton = findViewById(R.id.iv_close_pager);

        currentPageTV = findViewById(R.id.tv_current_page);
        totalPageTV = findViewById(R.id.tv_total_page);

        // The adapter is built over imageList, so the list has to be fully filled before this
        // point.
        photoAdapter = new PhotoPagerAdapter(this, imageList);

        pagerIndicatorLayout = findViewById(R.id.ll_pager_indicator);

        favoriteLayout = findViewById(R.id.favorite_layout);

        favButton = findViewById(R.id.iv_fav);
        unfavButton = findViewById(R.id.iv_unfav);

        // Both the indicator bar and the favourite bar get 11% of the screen height, truncated:
        // 2000 px gives 220 px, 1280 px gives 140 px.
        int heightPixels = getApplicationContext().getResources().getDisplayMetrics().heightPixels;
        int height = (int) (heightPixels * 0.11);
        pagerIndicatorLayout.getLayoutParams().height = height;
        favoriteLayout.getLayoutParams().height = height;

        facebookButton = findViewById(R.id.iv_facebook_share);
        instagramButton = findViewById(R.id.iv_instagram_share);
        emailButton = findViewById(R.id.iv_email_share);
        whatsappButton = findViewById(R.id.iv_whatsup_share);
        shareButton = findViewById(R.id.iv_share_image);

        // Results from the share dialog come back through onActivityResult, which forwards them to
        // callbackManager, where this registration puts the listener.
        shareDialog = new ShareDialog(FullScreenImageActivity.this);
        callbackManager = CallbackManager.Factory.create();
        shareDialog.registerCallback(callbackManager, new FullScreenImageListener(FullScreenImageActivity.this));

        viewpager.setAdapter(photoAdapter);

        // An "avairy" extra always opens the first page. Otherwise the page is the position that
        // GlobalData recorded for the source screen, set after setAdapter so the pager has pages
        // to move to.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("avairy")) {
            viewpager.setCurrentItem(0);
        } else {
            if (GlobalData.fromFragment.equalsIgnoreCase("MyPhotosFragment")) {
                viewpager.setCurrentItem(GlobalData.myPhotosPosition);
            } else {
                viewpager.setCurrentItem(GlobalData.selectedPosition);
            }
            Log.e("TAG", "GlobalData.my_photos_position=>" + GlobalData.myPhotosPosition);
        }
        Animation animationUp = AnimationUtils.loadAnimation(FullScreenImageActivity.this, R.anim.bottom_up);
        pagerIndicatorLayout.startAnimation(animationUp);

        // Pads the total to two digits: 7 images show "07", and 12 show "12".
        if (imageList.size() < 10)
            totalPageTV.setText("0" + String.valueOf(imageList.size()));
        else
            totalPageTV.setText(String.valueOf(imageList.size()));
        viewpager.addOnPageChangeListener(new FullScreenPageChangeListener(this));

        closeButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        favButton.setOnClickListener(this);
        unfavButton.setOnClickListener(this);

        facebookButton.setOnClickListener(this);
        instagramButton.setOnClickListener(this);
        emailButton.setOnClickListener(this);
        whatsappButton.setOnClickListener(this);

        // Delete works only on folder images. In favourites mode the button is dimmed to half
        // opacity and disabled.
        if (GlobalData.fromFragment.equalsIgnoreCase("MyPhotosFragment")) {
            deleteButton.setEnabled(true);

        } else {
            deleteButton.setAlpha(0.5f);
            deleteButton.setEnabled(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hand the result to the callback registered for this request code, else to the static one
        CallbackManagerImpl.Callback callback = ((CallbackManagerImpl) callbackManager).callbacks.get(requestCode);
        if (callback != null) {
            callback.onActivityResult(resultCode, data);
        } else {
            CallbackManagerImpl.Callback staticCallback = CallbackManagerImpl.getStaticCallback(requestCode);
            if (staticCallback != null) {
                staticCallback.onActivityResult(resultCode, data);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            // onBackPressed already finishes the activity, and the override then swaps in the
            // left-in/right-out transition.
            onBackPressed();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        } else if (v == deleteButton) {
            // The page index is captured when the button is tapped and handed to
            // PhotoDeleteListener together with the confirmation dialog.
            int i = viewpager.getCurrentItem();
            AlertDialog.Builder builder = new AlertDialog.Builder(FullScreenImageActivity.this, R.style.MyAlertDialog);
            builder.setMessage("Are you sure want to delete photo ?");
            builder.setPositiveButton(getResources().getString(R.string.yes), new PhotoDeleteListener(this, i));
            builder.setNegativeButton(getResources().getString(R.string.no), new CancelDialogListener(this));
            builder.show();
        } else if (v == instagramButton) {
            Intent shareIntent;
            // When the target app is missing, this opens its store listing through the market:
            // scheme, falling back to the web listing if that fails. The return skips the chooser,
            // so shareIntent is used only when the app is installed.
            if (!isAppInstalled("com.instagram.android")) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.instagram.android")));
                } catch (Exception e) {
                    e.printStackTrace();
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.instagram.android")));
                }
                return;
            } else {
                // Sends the current page's file as a file URI, with a read grant, along with a
                // promo text that carries this app's package name.
                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setPackage("com.instagram.android");
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageList.get(viewpager.getCurrentItem())));
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Make more pics with app link \n https://play.google.com/store/apps/details?id=" + getPackageName());
                shareIntent.setType("image/jpeg");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            startActivity(Intent.createChooser(shareIntent,
                    "Share Picture"));
        } else if (v == facebookButton) {
            // Same store fallback as above, but only ActivityNotFoundException triggers the web
            // listing here.
            if (!isAppInstalled("com.facebook.katana")) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.facebook.katana")));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.facebook.katana")));
                }
            } else {
                Intent fbIntent = new Intent(Intent.ACTION_SEND);
                fbIntent.setPackage("com.facebook.katana");
                fbIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageList.get(viewpager.getCurrentItem())));
                fbIntent.setType("image/jpeg");
                startActivity(Intent.createChooser(fbIntent,
                        "Share Picture"));
            }
        } else if (v == emailButton) {
            // ACTION_SENDTO with a bare mailto: URI limits the targets to email apps; the file is
            // still attached as EXTRA_STREAM.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse("mailto:"));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageList.get(viewpager.getCurrentItem())));
            emailIntent.putExtra(Intent.EXTRA_TEXT, "Make more pics with app link \n https://play.google.com/store/apps/details?id=" + getPackageName());

            // With no app able to handle the email intent, a toast is shown instead of starting
            // the chooser.
            if (emailIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(Intent.createChooser(emailIntent,
                        "Share Picture"));
            } else {
                Toast.makeText(getApplicationContext(), "Mail app have not been installed", Toast.LENGTH_LONG).show();
            }
        } else if (v == whatsappButton) {
            try {
                // Any exception while building or starting the send, such as an index out of range
                // on an empty list, is caught and only logged.
                Intent whatsAppIntent;
                if (isAppInstalled("com.whatsapp")) {
                    whatsAppIntent = new Intent(
                            Intent.ACTION_SEND);
                    whatsAppIntent.setPackage("com.whatsapp");
                    whatsAppIntent.setType("image/jpeg");
                    whatsAppIntent.putExtra(Intent.EXTRA_TEXT, "Make more pics with app link \n https://play.google.com/store/apps/details?id="
                            + getPackageName());
                    whatsAppIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageList.get(viewpager.getCurrentItem())));
                    startActivity(Intent.createChooser(whatsAppIntent, "Select"));
                } else {
                    Toast.makeText(getApplicationContext(), "Whatsapp have not been installed", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v == shareButton) {
            // A generic send with no target package, so the chooser lists every app that accepts
            // image/jpeg.
            final Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            shareIntent.setType("image/jpeg");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Make more pics with app link \n https://play.google.com/store/apps/details?id=" + getPackageName());
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageList.get(viewpager.getCurrentItem())));
            startActivity(Intent.createChooser(shareIntent, "Share Picture"));
        } else {

            if (v == favButton) {
                // The two icons carry the favourite state: favButton visible means the page is
                // stored as a favourite. Each tap swaps the icons first, and updateFavState then
                // acts on the new visibility.
                favButton.setVisibility(View.GONE);
                unfavButton.setVisibility(View.VISIBLE);
            } else if (v == unfavButton) {
                favButton.setVisibility(View.VISIBLE);
                unfavButton.setVisibility(View.GONE);
            } else {
                // Clicks from any other view stop here without touching the favourites store.
                return;
            }

            updateFavState();

        }
    }

    /**
     * Reads the icon state that onClick just set. A visible favButton inserts the current page's
     * path; otherwise the path is removed, after a confirmation in favourites mode or at once
     * elsewhere.
     */
    public void updateFavState() {
        if (favButton.getVisibility() == View.VISIBLE) {
            GlobalData.currentImagePath = String.valueOf(imageList.get(viewpager.getCurrentItem()));
            // The first insert argument is passed as null, and only the path is supplied.
            dbHelper.insert(null, GlobalData.currentImagePath);

            Log.e("count", dbHelper.getCount() + "");
        } else {
            GlobalData.currentImagePath = String.valueOf(imageList.get(viewpager.getCurrentItem()));
            if (GlobalData.fromFragment.equalsIgnoreCase("FavouriteFragment")) {

                if (unfavButton.getVisibility() == View.VISIBLE) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(FullScreenImageActivity.this, R.style.MyAlertDialog);
                    builder.setMessage("Are you sure you want to unfavourite it ?");
                    // The dialog can't be dismissed by tapping outside it, so the user must answer
                    // Yes or No, and those listeners take over from here.
                    builder.setCancelable(false);
                    FullScreenDeleteListener yesListener = new FullScreenDeleteListener(this);
                    builder.setPositiveButton("Yes", yesListener);
                    FullScreenVisibilityListener noListener = new FullScreenVisibilityListener(this);
                    builder.setNegativeButton("No", noListener);

                    builder.create().show();
                }

            } else {
                if (unfavButton.getVisibility() == View.VISIBLE) {
                    // After the delete, the path is looked up again and the icons are set from
                    // what is still stored. If a match remains, favButton is shown again.
                    dbHelper.deleteByPath(GlobalData.currentImagePath);
                    String favPath = dbHelper.findImagePath(GlobalData.currentImagePath);
                    if (!GlobalData.currentImagePath.equalsIgnoreCase(favPath)) {
                        favButton.setVisibility(View.GONE);
                        unfavButton.setVisibility(View.VISIBLE);
                    } else {
                        favButton.setVisibility(View.VISIBLE);
                        unfavButton.setVisibility(View.GONE);
                    }
                    long favouriteCount = dbHelper.getCount();
                    /**
                     * After deleting last image from favourite list, favourite activity will close
                     */
                    if (!GlobalData.fromFragment.equalsIgnoreCase("MyPhotosFragment")) {
                        // Outside folder mode, removing the last favourite closes the screen
                        // because no pages are left to show.
                        if (favouriteCount == 0) {
                            finish();
                        }
                    }
                    Log.e("dbhelper", favouriteCount + "");

                }

            }
        }
    }

    /**
     * Matches the current page's path against the store case-insensitively. A lookup that finds
     * nothing gives no match, so the unfav icon is shown.
     */
    public final void updateFavVisibility() {
        GlobalData.currentImagePath = String.valueOf(imageList.get(viewpager.getCurrentItem()));
        String favPath = dbHelper.findImagePath(GlobalData.currentImagePath);
        if (GlobalData.currentImagePath.equalsIgnoreCase(favPath)) {
            favButton.setVisibility(View.VISIBLE);
            unfavButton.setVisibility(View.GONE);
        } else {
            favButton.setVisibility(View.GONE);
            unfavButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Probes the package with getPackageInfo: a NameNotFoundException means not installed, and any
     * other outcome means installed.
     */
    public final boolean isAppInstalled(String packageName) {
        PackageManager pm = getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * position is zero-based, so 0 shows "01 / ", 8 shows "09 / " and 9 shows "10 / ". The total
     * is recomputed from imageList, so it follows any change in the list's size.
     */
    public static void updatePageText(FullScreenImageActivity activity, int position) {
        if (position < 9)
            activity.currentPageTV.setText("0" + (position + 1) + " / ");
        else
            activity.currentPageTV.setText(String.valueOf(position + 1) + " / ");
        Log.e("TAG", "al_my phots==>" + activity.imageList);
        if (activity.imageList.size() < 10)
            activity.totalPageTV.setText("0" + String.valueOf(activity.imageList.size()));
        else activity.totalPageTV.setText(String.valueOf(activity.imageList.size()));
    }

    /**
     * Finds MediaStore image rows whose DATA column equals the path and deletes only the first
     * one, by its _ID content URI. A null cursor or any other exception is caught and only logged.
     */
    public void deleteImageFromMediaStore(String imagePath) {
        try {
            String where = MediaStore.Images.Media.DATA + " = ?";
            String[] selectionArgs = {imagePath};
            ContentResolver contentResolver = getContentResolver();
            Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, where, selectionArgs, null);

            if (cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID));
                Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                contentResolver.delete(deleteUri, null, null);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();
    }

    /**
     * Toggles the bottom bar: it slides down and goes invisible, or slides up and becomes visible,
     * with isPageIndicatorVisible tracking which happened last.
     */
    public void handleAction(View v) {
        if (isPageIndicatorVisible) {
            Log.e("LOG", "if");
            Animation animationDown = AnimationUtils.loadAnimation(FullScreenImageActivity.this, R.anim.bottom_down);
            pagerIndicatorLayout.startAnimation(animationDown);
            pagerIndicatorLayout.setVisibility(View.INVISIBLE);
            isPageIndicatorVisible = false;
        } else {
            Log.e("LOG", "else");
            Animation animationUp = AnimationUtils.loadAnimation(FullScreenImageActivity.this, R.anim.bottom_up);
            pagerIndicatorLayout.startAnimation(animationUp);
            pagerIndicatorLayout.setVisibility(View.VISIBLE);
            isPageIndicatorVisible = true;
        }
    }

    /**
     * Uses a borderless, transparent, title-less dialog with the rate button hidden, so the smiley
     * selection handed to SmileRatingListener is the only way onward.
     */
    public void showRatingDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.rating_dialog);
        SmileRating ratingBar = dialog.findViewById(R.id.smile_rating);
        Button btnRate = dialog.findViewById(R.id.btn_yes_exit);
        btnRate.setVisibility(View.GONE);
        btnRate.setOnClickListener(new DialogDismissClickListener(dialog));
        ratingBar.setOnSmileySelectionListener(new SmileRatingListener(this, dialog));

        dialog.show();
    }

    public final void rateAppAndDismiss(Dialog dialog) {
        dialog.dismiss();
        // commit writes the flag synchronously, so it is already stored before the store listing
        // opens and the prompt won't reappear.
        PrefsHelper.getPrefs(getApplicationContext()).edit().putBoolean("BOOLEAN", true).commit();
        try {
            // Opens this app's listing through the market: scheme, and falls back to the web
            // listing when no app handles that scheme.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // The static EditorState flag is set after finish, for other screens to read once this one
        // closes.
        EditorState.backPressed = true;

    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is shown or hidden on every resume, before the favourite sync.
        if (GlobalData.isAdsEnabled(getApplicationContext())) {
            BannerHelper.showBanner(this, R.id.fl_banner, BannerHelper.bannerType);
        } else {
            findViewById(R.id.fl_banner).setVisibility(View.GONE);
        }
        try {
            if (getIntent() != null && getIntent().hasExtra("from")) {
                fromSource = getIntent().getStringExtra("from");
                // Uses the same gate as onCreate, so the icons are synced only when initViews ran.
                // Errors such as an index out of range on an empty imageList are caught and
                // logged.
                if (fromSource.equals("home") ? GlobalData.isAdsEnabled(activity) : GlobalData.isAdsEnabled(activity)) {
                    updateFavVisibility();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
