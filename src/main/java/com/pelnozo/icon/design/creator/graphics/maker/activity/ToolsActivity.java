/*
 * Runs the logo editor screen: the user lays image and text stickers on a StickerView over a
 * background, edits them, and saves the result as a PNG. Each sticker has entries in several
 * static lists (stickers, drawables, textOpacities, shadows, opacities, plus
 * EditorState.textStyles) that are kept index-aligned with StickerView.stickers, so undo, redo,
 * copy and the opacity controls can reach a sticker's data by position. Other screens (font, crop,
 * erase, shape, background, collection, camera or gallery) report back through static flags and
 * values in EditorState and GlobalData, and onResume consumes them in a fixed order. Background
 * and collection packs are fetched by a download task into external storage and unpacked by an
 * unzip task. The unzip task then replays the button click so the list screen opens. Saving takes
 * a snapshot of parentLayout on the UI thread, writes it in a background task, and then opens the
 * full-screen viewer.
 */
package com.pelnozo.icon.design.creator.graphics.maker.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputFilter;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.percentlayout.widget.PercentLayoutHelper;
import androidx.percentlayout.widget.PercentRelativeLayout;

import app.dialog.CancelDownloadDialog;
import app.dialog.ColorPickerBuilder;
import app.dialog.ColorPickerOkListener;
import app.dialog.EditorState;
import app.dialog.GlobalData;
import app.dialog.PrefsHelper;
import app.editor.listeners.BackgroundPresenceFilter;
import app.editor.listeners.ToolsConfirmExitClickListener;
import app.editor.listeners.CancelToolsDialogClickListener;
import app.editor.listeners.CloseCancelDownloadClickListener;
import app.editor.listeners.ToolsExitListener;
import app.editor.listeners.ToolsPreDrawIdleListener;
import app.editor.listeners.CollectionPresenceFilter;
import app.editor.listeners.ToolsAlertOkListener;
import app.editor.listeners.ConfirmExitClickListener;
import app.editor.listeners.CancelDialogClickListener;
import app.editor.listeners.CloseCancelDownloadListener;
import app.editor.listeners.DialogDismissClickListener;
import app.editor.listeners.ExitToolsClickListener;
import app.editor.listeners.ImageStickerSeekListener;
import app.editor.listeners.ImageSourceChoiceListener;
import app.editor.listeners.ToolsAlertNeutralListener;
import app.editor.listeners.ToolsColorIgnoreListener;
import app.editor.listeners.ToolsColorPickerListener;
import app.editor.listeners.DismissDialogListener;
import app.editor.listeners.AppSettingsClickListener;
import app.editor.listeners.ImageStickerLoadTarget;
import app.editor.listeners.ToolsAlertCancelListener;
import app.editor.listeners.ToolsColorPickListener;
import app.editor.listeners.ToolsColorSelectListener;
import app.editor.listeners.RateAppClickListener;
import app.editor.listeners.ToolsAdListener;
import app.editor.listeners.MediaScanListener;
import app.editor.listeners.ToolsSeekBarListener;
import app.editor.listeners.ToolsLayoutPreDrawListener;
import app.editor.listeners.TextStickerSeekListener;
import app.editor.listeners.StickerEventListener;
import app.editor.listeners.CancelBackgroundsDownloadListener;
import app.editor.listeners.CancelCollectionsDownloadListener;
import app.editor.listeners.ToolsElsePreDrawListener;
import app.model.TextStyle;
import app.sticker.DrawableSticker;
import app.sticker.Sticker;
import app.util.ZipUtils;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.Utils;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.flask.colorpicker.builder.ColorWheelRendererBuilder;
import com.flask.colorpicker.renderer.ColorWheelRenderer;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;
import com.mvc.imagepicker.ImagePicker;
import com.mvc.imagepicker.ImageRotator;
import com.pelnozo.icon.design.creator.graphics.maker.LogoMakerApplicationClass;
import com.pelnozo.icon.design.creator.graphics.maker.R;
import com.pelnozo.icon.design.creator.graphics.maker.stickerView.StickerView;
import com.warkiz.widget.IndicatorSeekBar;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Every toolbar button registers this activity as its click listener in onCreate, so all button
 * actions go through onClick(View), which switches on the view id. Most views are held in static
 * fields so that the listener classes and inner tasks can reach them without a reference to the
 * activity.
 */
public class ToolsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code for the camera permission. onRequestPermissionsResult switches on it to
     * re-request the permission, and to choose the word "camera" for the settings prompt.
     */
    public static final int PERMISSION_REQUEST_CODE = 34;
    /**
     * Request code for the storage permissions. It is handled by the same switch in
     * onRequestPermissionsResult, which uses the word "storage" in its prompt.
     */
    public static final int PERMISSION_REQUEST_WRITE_CODE = 35;
    /**
     * The sticker lists are static, so they outlive any single activity instance. Each list holds
     * one entry per sticker, in the same order as StickerView.stickers. Undo removes index size-1
     * from every list at once, so every path that adds or removes a sticker has to touch each list
     * at the same position.
     */
    public static List<DrawableSticker> stickers = new ArrayList<>();
    public static ArrayList<Drawable> drawables = new ArrayList<>();
    /**
     * Holds the image opacity per sticker. recordStickerState always appends 100 here, and the
     * image-opacity button reads this value back by EditorState.selectedIndex.
     */
    public static List<Integer> opacities = new ArrayList<>();
    public static ArrayList<Integer> shadows = new ArrayList<>();
    public static ArrayList<Integer> sizes = new ArrayList<>();
    public static List<Integer> textOpacities = new ArrayList<>();
    /**
     * Stickers removed by undo are pushed here and popped by redo in last-in, first-out order.
     * Their text styles go in step into EditorState.redoTextStyles, so both stacks must keep the
     * same length.
     */
    public static ArrayList<Sticker> redoStack = new ArrayList<>();
    public static Uri imageUri;
    public static StickerView stickerView;
    public static RelativeLayout opacityView, editImageLayout, imageOpacityView,
            shadowView;
    public static LinearLayout bottomBar, bottomBarTextControl;
    public static int lastProgress, stickerWidth, lastHeight, stickerHeight;
    /**
     * Set in onCreate to the newest instance. The static methods, the inner tasks and the dialogs
     * use it as their Context and for isFinishing checks.
     */
    public static ToolsActivity currentActivity;
    /**
     * Read from the "cardposition" intent extra in onCreate, and used by applyLayoutForOrientation
     * to pick the canvas shape and screen orientation.
     */
    public static int cardPosition;

    public static FrameLayout parentLayout;
    public static Animation leftToRightAnim, rightToLeftAnim, bottomUpAnim, bottomDownAnim;
    public static SeekBar opacitySeekBar, shadowSeekBar, imageOpacitySeekBar;
    public static TextView opacityValueText, shadowValueText, imageOpacityValueText;
    public static ImageView shadowButton;
    public static ImageView opacityTextButton;

    public static ImageView cropButton, eraseButton, imageOpacityButton;
    public static DrawableSticker tempSticker, copiedSticker;

    public static ImageView customBgColorButton, cameraButton, editTextButton,
            backgroundButton, closeButton, addTextButton, copyButton, collectionButton,
            shapeButton, undoButton, redoButton;

    /**
     * Target file of DownloadCollectionsTask. It is assigned on the worker thread, and
     * cancelDownload reads it to delete a partial download.
     */
    public File collectionsZip;
    public ProgressDialog unzipProgressDialog;
    /**
     * One horizontal progress dialog is shared by whichever download is running. onCreateDialog
     * and each task's onPreExecute replace it, while cancelDownload and the unzip methods reset
     * its progress to 0.
     */
    public ProgressDialog downloadProgressDialog;
    /**
     * onResume applies this value as parentLayout's height before registering a new pre-draw
     * listener.
     */
    public int layoutHeight;
    public int layoutWidth;
    public ViewTreeObserver viewTreeObserver;
    public Matrix stickerMatrix, cropMatrix;
    public ImageView unlockButton, lockButton, saveButton;
    /**
     * showImagePickerDialog sets camera to true and gallery to false. onActivityResult acts only
     * when exactly one of the two is true, so any other code that changes them must keep that
     * pairing.
     */
    public boolean isCameraSelected, isGallerySelected;
    public Drawable pendingDrawable;
    public String pendingText, copiedText;
    public File[] backgroundFiles;
    public File[] collectionFiles;
    public File backgroundsZip;
    /**
     * Kept as fields so that cancelDownload can cancel the running download and each task's
     * onPostExecute can check isCancelled before unzipping.
     */
    public DownloadBackgroundsTask downloadBackgroundsTask = null;
    public DownloadCollectionsTask downloadCollectionsTask = null;
    /**
     * Builder for the "cancel downloading?" confirmation. The dialog it creates is stored in
     * CancelDownloadDialog.dialog, where BackKeyListener finds it.
     */
    public AlertDialog.Builder alertBuilder = null;
    /**
     * Save counter mirrored from the "count" preference. SaveImageTask raises it by one per save
     * and caps it at 3.
     */
    public int imageSaveCount = 0;

    /**
     * Aborts whichever downloads are in progress. It deletes any partially written zip, cancels
     * both tasks, resets the progress bar and closes the progress dialog. Because the zip files
     * are deleted first, a task that still reaches onPostExecute finds no file and skips
     * unzipping.
     */
    public static void cancelDownload(ToolsActivity toolsActivity) {
        if (toolsActivity.backgroundsZip != null && toolsActivity.backgroundsZip.exists()) {
            toolsActivity.backgroundsZip.delete();
        }

        if (toolsActivity.collectionsZip != null && toolsActivity.collectionsZip.exists()) {
            toolsActivity.collectionsZip.delete();
        }
        // cancel(true) also interrupts the worker thread. An AsyncTask that is cancelled gets
        // onCancelled instead of onPostExecute, so the unzip step is not started either way.
        try {
            if (toolsActivity.downloadCollectionsTask != null)
                toolsActivity.downloadCollectionsTask.cancel(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (toolsActivity.downloadBackgroundsTask != null)
                toolsActivity.downloadBackgroundsTask.cancel(true);
        } catch (Exception e) {
        }

        // The toast and the isFinishing check use the static currentActivity, not the instance
        // passed in. The two normally refer to the same activity.
        Toast.makeText(currentActivity, "Download cancel", Toast.LENGTH_SHORT).show();
        // The progress is reset before dismissing, so the next time the shared dialog is shown it
        // starts from 0 rather than from where this download stopped.
        toolsActivity.downloadProgressDialog.setProgress(0);

        // The dialog is dismissed only while the activity is still alive and the dialog is on
        // screen. This avoids touching the window of an activity that is going away.
        if (!currentActivity.isFinishing() && toolsActivity.downloadProgressDialog.isShowing()) {
            ProgressDialog progressDialog = toolsActivity.downloadProgressDialog;
            if (progressDialog != null)
                progressDialog.dismiss();
        }
    }

    /**
     * Appends one state entry per list for a sticker that was just added. The text opacity and
     * shadow come from the current seek bar positions, and the image opacity is fixed at 100. For
     * example, with the opacity bar at 70 and the shadow bar at 5, the lists gain 70, 5 and 100.
     * It must be called exactly once per sticker added, or the lists fall out of step with
     * StickerView.stickers.
     */
    public static void recordStickerState() {
        textOpacities.add(opacitySeekBar.getProgress());
        shadows.add(shadowSeekBar.getProgress());
        opacities.add(100);
    }

    /**
     * Renders styled text to a bitmap without putting it on screen. It inflates row_bitmap, styles
     * its TextView, measures and lays out the detached view at its natural size, and then draws it
     * onto an ARGB_8888 canvas of that size. The caller owns the returned bitmap.
     */
    public static Bitmap createStickerBitmap(Context context, String text, int textColor, Typeface typeface, float alpha, float shadowRadius, int shadowColor, int gravity) {
        View view = ((LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_bitmap, null);
        TextView textView = view.findViewById(R.id.tv_custom_text1);
        for (int start = 0; start < text.length(); start += 1000) {
            if (text.length() >= 60) {
                if (start <= text.length() - 60) {
                    if (start == 0) {
                        textView.setText(text.substring(0, 60));
                    } else {
                        textView.append("\n");
                        textView.append(text.substring(start, start + 60));
                    }
                } else {
                    textView.append("\n");
                    textView.append(text.substring(start, text.length()));
                }
            } else {
                textView.append(text);
            }
        }
        // The TextView ends up holding the whole string, with the colour, typeface, shadow, alpha
        // and gravity applied on top of it.
        textView.setText(text);
        textView.setTextColor(textColor);
        textView.setTypeface(typeface);
        // The shadow is drawn 2 px to the right and 2 px up, since a negative dy moves it upward.
        // Its blur radius and colour come from the caller.
        textView.setShadowLayer(shadowRadius, 2.0f, -2.0f, shadowColor);
        textView.setAlpha(alpha);
        textView.setGravity(gravity);
        Log.e("radius and color", "shadow radius and color" + shadowRadius + shadowColor);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // An UNSPECIFIED spec on both axes lets the view take its natural size. For example, text
        // that measures 420 by 90 px yields a 420 by 90 bitmap, which uses 151,200 bytes at 4
        // bytes per pixel.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Bitmap.createBitmap throws if the measured width or height is 0, so the layout has to
        // give the view a non-zero size.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Refreshes collectionFiles from the collections folder under .Thumbnail on external storage.
     * The field is set to null first, so a failed listing never leaves an older array in place.
     */
    public final void loadCollectionFiles() {
        Log.e("SplashMenuActivity", "setAdepterforgif: ");
        File file = new File(Environment.getExternalStorageDirectory().toString() + "/.Thumbnail/collections/");
        this.collectionFiles = null;
        Log.e("SplashMenuActivity", "initView: is path exists  " + file.exists());
        if (!file.exists()) {
            // mkdir creates only the last directory of the path. If .Thumbnail is missing, the
            // folder is not created, exists() stays false, and collectionFiles stays null.
            file.mkdir();
        }
        if (file.exists()) {
            // CollectionPresenceFilter decides which entries count. listFiles returns null on an
            // I/O error, which the check below tolerates.
            this.collectionFiles = file.listFiles(new CollectionPresenceFilter(this));
            if (this.collectionFiles != null && this.collectionFiles.length > 0) {
                Log.e("SplashMenuActivity", "onPostExecute: allFont size is  " + this.collectionFiles.length);
                for (int i = 0; i < this.collectionFiles.length; i++) {
                    Log.e("SplashMenuActivity", "onPostExecute: allFont  is  " + this.collectionFiles[i]);
                }
            }
        }
    }

    /**
     * Same as loadCollectionFiles, but for the backgrounds folder under .Assets, filling
     * backgroundFiles through BackgroundPresenceFilter.
     */
    public final void loadBackgroundFiles() {
        Log.e("SplashMenuActivity", "setAdepterforgif: ");
        File file = new File(Environment.getExternalStorageDirectory().toString() + "/.Assets/backgrounds/");
        this.backgroundFiles = null;
        Log.e("SplashMenuActivity", "initView: is path exists  " + file.exists());
        if (!file.exists()) {
            file.mkdir();
        }
        if (file.exists()) {
            this.backgroundFiles = file.listFiles(new BackgroundPresenceFilter(this));
            if (this.backgroundFiles != null && this.backgroundFiles.length > 0) {
                Log.e("SplashMenuActivity", "onPostExecute: allFont size is  " + this.backgroundFiles.length);
                for (int i = 0; i < this.backgroundFiles.length; i++) {
                    Log.e("SplashMenuActivity", "onPostExecute: allFont  is  " + this.backgroundFiles[i]);
                }
            }
        }
    }

    /**
     * Sizes parentLayout, the canvas, for the current card type. It locks the screen orientation,
     * sets percentage height, width and margins on the PercentRelativeLayout params, copies
     * parentLayout's measured size onto stickerView, schedules a layout pass, and registers a
     * ToolsPreDrawIdleListener. It is called from both onCreate and onResume.
     */
    public final void applyLayoutForOrientation() {
        ViewTreeObserver.OnPreDrawListener onPreDrawListener;
        ViewTreeObserver viewTreeObserver;
        // Only values 0 to 7 do anything. Any other value, such as the default 20 that onCreate
        // uses when the intent has no "cardposition" extra, reaches the default branch and leaves
        // the orientation and layout unchanged.
        switch (cardPosition) {
            case 0:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                parentLayout.setVisibility(View.VISIBLE);
                // The cast requires parentLayout to sit inside a PercentRelativeLayout. Otherwise
                // it throws ClassCastException. The percentages are written into the live layout
                // info, so they take effect on the next layout pass.
                PercentLayoutHelper.PercentLayoutInfo percentLayoutInfo = ((PercentRelativeLayout.LayoutParams) parentLayout.getLayoutParams()).getPercentLayoutInfo();
                percentLayoutInfo.heightPercent = 0.62F;
                percentLayoutInfo.widthPercent = 1.15F;
                percentLayoutInfo.leftMarginPercent = 0.04F;
                // The measured values come from the last completed layout, because requestLayout
                // only schedules a new pass. On the first call from onCreate nothing has been
                // measured yet, so both values are 0.
                stickerView.getLayoutParams().height = parentLayout.getMeasuredHeight();
                stickerView.getLayoutParams().width = parentLayout.getMeasuredWidth();
                parentLayout.requestLayout();
                viewTreeObserver = parentLayout.getViewTreeObserver();
                // The pre-draw listener is added after the layout request, so it runs after the
                // new percentages have been measured and before the next frame is drawn.
                onPreDrawListener = new ToolsPreDrawIdleListener(this);
                viewTreeObserver.addOnPreDrawListener(onPreDrawListener);
                break;
            case 1:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                parentLayout.setVisibility(View.VISIBLE);
                PercentLayoutHelper.PercentLayoutInfo percentLayoutInfo1 = ((PercentRelativeLayout.LayoutParams) parentLayout.getLayoutParams()).getPercentLayoutInfo();
                percentLayoutInfo1.heightPercent = 0.96F;
                percentLayoutInfo1.widthPercent = 0.6F;
                percentLayoutInfo1.leftMarginPercent = 0.2F;
                stickerView.getLayoutParams().height = parentLayout.getMeasuredHeight();
                stickerView.getLayoutParams().width = parentLayout.getMeasuredWidth();
                parentLayout.requestLayout();
                viewTreeObserver = parentLayout.getViewTreeObserver();
                onPreDrawListener = new ToolsPreDrawIdleListener(this);
                viewTreeObserver.addOnPreDrawListener(onPreDrawListener);
                break;
            // In this case requestLayout comes before the size is copied. The copied size is still
            // the previous measurement, because the layout pass runs later.
            case 2:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                parentLayout.setVisibility(View.VISIBLE);
                PercentLayoutHelper.PercentLayoutInfo percentLayoutInfo2 = ((PercentRelativeLayout.LayoutParams) parentLayout.getLayoutParams()).getPercentLayoutInfo();
                percentLayoutInfo2.heightPercent = 1.0F;
                percentLayoutInfo2.widthPercent = 0.82F;
                percentLayoutInfo2.topMarginPercent = 0.11F;
                parentLayout.requestLayout();
                stickerView.getLayoutParams().height = parentLayout.getMeasuredHeight();
                stickerView.getLayoutParams().width = parentLayout.getMeasuredWidth();
                viewTreeObserver = parentLayout.getViewTreeObserver();
                onPreDrawListener = new ToolsPreDrawIdleListener(this);
                viewTreeObserver.addOnPreDrawListener(onPreDrawListener);
                break;
            case 3:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                parentLayout.setVisibility(View.VISIBLE);
                PercentLayoutHelper.PercentLayoutInfo percentLayoutInfo3 = ((PercentRelativeLayout.LayoutParams) parentLayout.getLayoutParams()).getPercentLayoutInfo();
                percentLayoutInfo3.heightPercent = 0.91F;
                percentLayoutInfo3.widthPercent = 0.8F;
                stickerView.getLayoutParams().height = parentLayout.getMeasuredHeight();
                stickerView.getLayoutParams().width = parentLayout.getMeasuredWidth();
                parentLayout.requestLayout();
                viewTreeObserver = parentLayout.getViewTreeObserver();
                onPreDrawListener = new ToolsPreDrawIdleListener(this);
                viewTreeObserver.addOnPreDrawListener(onPreDrawListener);
                break;
            case 4:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                parentLayout.setVisibility(View.VISIBLE);
                PercentLayoutHelper.PercentLayoutInfo percentLayoutInfo4 = ((PercentRelativeLayout.LayoutParams) parentLayout.getLayoutParams()).getPercentLayoutInfo();
                percentLayoutInfo4.heightPercent = 0.87F;
                percentLayoutInfo4.widthPercent = 0.85F;
                stickerView.getLayoutParams().height = parentLayout.getMeasuredHeight();
                stickerView.getLayoutParams().width = parentLayout.getMeasuredWidth();
                parentLayout.requestLayout();
                viewTreeObserver = parentLayout.getViewTreeObserver();
                onPreDrawListener = new ToolsPreDrawIdleListener(this);
                viewTreeObserver.addOnPreDrawListener(onPreDrawListener);
                break;
            case 5:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                parentLayout.setVisibility(View.VISIBLE);
                PercentLayoutHelper.PercentLayoutInfo percentLayoutInfo5 = ((PercentRelativeLayout.LayoutParams) parentLayout.getLayoutParams()).getPercentLayoutInfo();
                percentLayoutInfo5.heightPercent = 0.95F;
                percentLayoutInfo5.widthPercent = 0.85F;
                stickerView.getLayoutParams().height = parentLayout.getMeasuredHeight();
                stickerView.getLayoutParams().width = parentLayout.getMeasuredWidth();
                parentLayout.requestLayout();
                viewTreeObserver = parentLayout.getViewTreeObserver();
                onPreDrawListener = new ToolsPreDrawIdleListener(this);
                viewTreeObserver.addOnPreDrawListener(onPreDrawListener);
                break;
            case 6:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                parentLayout.setVisibility(View.VISIBLE);
                PercentLayoutHelper.PercentLayoutInfo percentLayoutInfo6 = ((PercentRelativeLayout.LayoutParams) parentLayout.getLayoutParams()).getPercentLayoutInfo();
                percentLayoutInfo6.heightPercent = 0.55F;
                percentLayoutInfo6.widthPercent = 0.85F;
                parentLayout.requestLayout();
                stickerView.getLayoutParams().height = parentLayout.getMeasuredHeight();
                stickerView.getLayoutParams().width = parentLayout.getMeasuredWidth();
                viewTreeObserver = parentLayout.getViewTreeObserver();
                onPreDrawListener = new ToolsPreDrawIdleListener(this);
                viewTreeObserver.addOnPreDrawListener(onPreDrawListener);
                break;
            // This case sets no explicit stickerView size. It only changes the percentages and
            // registers the pre-draw listener.
            case 7:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                parentLayout.setVisibility(View.VISIBLE);
                PercentLayoutHelper.PercentLayoutInfo percentLayoutInfo7 = ((PercentRelativeLayout.LayoutParams) parentLayout.getLayoutParams()).getPercentLayoutInfo();
                percentLayoutInfo7.heightPercent = 0.9F;
                percentLayoutInfo7.widthPercent = 1.0F;
                percentLayoutInfo7.leftMarginPercent = 0.04F;
                parentLayout.requestLayout();
                viewTreeObserver = parentLayout.getViewTreeObserver();
                onPreDrawListener = new ToolsPreDrawIdleListener(this);
                viewTreeObserver.addOnPreDrawListener(onPreDrawListener);
                break;
            default:
        }
    }

    /**
     * Starts unpacking the downloaded backgrounds. It resets the shared download bar, shows a
     * spinner that the user cannot cancel, and runs UnzipBackgroundsTask. That task's
     * onPostExecute dismisses the spinner, which in turn fires CancelBackgroundsDownloadListener.
     */
    public void unzipBackgrounds() {
        this.downloadProgressDialog.setMax(100);
        this.downloadProgressDialog.setProgress(0);
        this.unzipProgressDialog = new ProgressDialog(this);
        this.unzipProgressDialog.setMessage("Please Wait unzipping files...");
        this.unzipProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.unzipProgressDialog.setCancelable(false);
        this.unzipProgressDialog.show();
        // The dismiss listener is attached after show(). It fires only when the task closes the
        // spinner.
        this.unzipProgressDialog.setOnDismissListener(new CancelBackgroundsDownloadListener(this));
        try {
            Log.e("TAG", "unzip: ");
            UnzipBackgroundsTask unzipTask = new UnzipBackgroundsTask();
            unzipTask.execute(new String[]{Environment.getExternalStorageDirectory().toString() + "/.CardAssets/assets.zip", Environment.getExternalStorageDirectory().toString()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The collections version of unzipBackgrounds. It uses the same spinner field, runs
     * UnzipCollectionsTask, and listens with CancelCollectionsDownloadListener.
     */
    public void unzipCollections() {
        this.downloadProgressDialog.setMax(100);
        this.downloadProgressDialog.setProgress(0);
        Log.e("WEAREUNZIP", "onPostExecute: =====>1");
        this.unzipProgressDialog = new ProgressDialog(this);
        this.unzipProgressDialog.setMessage("Please Wait unzipping files...");
        this.unzipProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.unzipProgressDialog.setCancelable(false);
        this.unzipProgressDialog.show();
        this.unzipProgressDialog.setOnDismissListener(new CancelCollectionsDownloadListener(this));
        try {
            Log.e("TAG", "unzip: ");
            UnzipCollectionsTask unzipTask = new UnzipCollectionsTask();
            unzipTask.execute(new String[]{Environment.getExternalStorageDirectory().toString() + "/.Thumbnail/collections.zip", Environment.getExternalStorageDirectory().toString()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns true at once if the camera permission is already held. Otherwise it starts a system
     * request with the given code and returns false. onRequestPermissionsResult does not repeat
     * the click, so the user taps the button again after granting.
     */
    public final boolean checkCameraPermission(int i) {
        if (ContextCompat.checkSelfPermission(currentActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(currentActivity, new String[]{Manifest.permission.CAMERA}, i);
            return false;
        } else {
            return true;
        }
    }

    /**
     * The base back handling is not called, so back never closes the screen directly. The screen
     * can only be left through the "yes" button of this dialog.
     */
    @Override
    public void onBackPressed() {

        Dialog dialog = new Dialog(currentActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dailog_custome);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setGravity(Gravity.CENTER);

        ((TextView) dialog.findViewById(R.id.tv_title)).setText("Logo Maker");

        TextView btnRate = dialog.findViewById(R.id.tv_rate);
        // The rate button is hidden. It keeps its listener, so it would act again if its
        // visibility were restored.
        btnRate.setVisibility(View.GONE);

        TextView txtCancel = dialog.findViewById(R.id.tv_no);
        TextView btnMore = dialog.findViewById(R.id.tv_yes);

        btnRate.setOnClickListener(new RateAppClickListener(this));

        txtCancel.setOnClickListener(new DialogDismissClickListener(dialog));

        // The "yes" button's action, including leaving the screen, is handled by
        // ExitToolsClickListener.
        btnMore.setOnClickListener(new ExitToolsClickListener(this, dialog));

        // The dialog is shown only while the activity is alive. Showing a dialog for a finishing
        // activity can fail because its window is already gone.
        if (!currentActivity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Builds the download progress dialog for id 0, the same setup that the download tasks do in
     * onPreExecute. Any other id returns null. The dialog is shown here before it is returned.
     */
    @Override
    public Dialog onCreateDialog(int id) {

        Log.e("onCreateDialog: ", "id ==> " + id);
        switch (id) {
            case 0:
                this.downloadProgressDialog = new ProgressDialog(this);
                this.downloadProgressDialog.setMessage("Downloading file. Please Wait...");
                this.downloadProgressDialog.setMax(100);
                this.downloadProgressDialog.setProgress(0);
                this.downloadProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                this.downloadProgressDialog.setCancelable(false);
                this.alertBuilder = new AlertDialog.Builder(this);
                this.alertBuilder.setCancelable(true);
                this.alertBuilder.setMessage("Do you want to cancel downloading?");
                this.alertBuilder.setPositiveButton("Yes", new ToolsExitListener(this));
                this.alertBuilder.setNegativeButton("No", new CloseCancelDownloadClickListener(this));
                this.alertBuilder.setIcon(android.R.drawable.ic_dialog_alert);
                // The confirmation is stored statically so that BackKeyListener can show it when
                // back is pressed on the progress dialog.
                CancelDownloadDialog.dialog = this.alertBuilder.create();
                DialogInterface.OnKeyListener onKeyListener = new BackKeyListener();
                this.downloadProgressDialog.setOnKeyListener(onKeyListener);
                this.downloadProgressDialog.show();
                // CloseCancelDownloadListener is attached after show(), so it fires on the first
                // dismiss of this dialog.
                this.downloadProgressDialog.setOnDismissListener(new CloseCancelDownloadListener(this));
                return this.downloadProgressDialog;
            default:
                return null;
        }
    }

    /**
     * Handles the result of the camera or storage permission requests started in this class.
     * Denials that still allow asking again are re-requested at once. Denials marked "don't ask
     * again" lead to a dialog pointing the user to the app's settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // An empty permissions array arrives when the request was interrupted. Nothing was
        // decided, so nothing is done.
        if (permissions.length == 0) {
            return;
        }

        boolean allPermissionGranted = true;
        // With an empty grantResults array, allPermissionGranted stays true and the method ends
        // without acting.
        if (grantResults.length > 0) {
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allPermissionGranted = false;
                    break;
                }
            }
        }
        if (!allPermissionGranted) {
            boolean somePermissionsForeverDenied = false;
            for (String permission : permissions) {
                // A rationale of true means the user denied without choosing "don't ask again", so
                // the same permission set is requested again. For the storage code, each denied
                // entry re-requests both storage permissions.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    Log.e("denied", permission);
                    switch (requestCode) {
                        case PERMISSION_REQUEST_CODE:
                            ActivityCompat.requestPermissions(currentActivity, new String[]{Manifest.permission.CAMERA}, ToolsActivity.PERMISSION_REQUEST_CODE);
                            break;


                        case ToolsActivity.PERMISSION_REQUEST_WRITE_CODE:
                            ActivityCompat.requestPermissions(currentActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, ToolsActivity.PERMISSION_REQUEST_WRITE_CODE);
                            break;
                    }
                } else {
                    // A rationale of false together with a missing grant means the permission
                    // cannot be requested again from the app, so the settings prompt is needed.
                    if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                        Log.e("allowed", permission);
                    } else {
                        Log.e("set to never ask again", permission);
                        somePermissionsForeverDenied = true;
                    }
                }
            }

            if (somePermissionsForeverDenied) {
                // For a request code other than the two handled here, the message is left blank
                // inside "Please allow permission for .".
                String msg = "";
                switch (requestCode) {
                    case PERMISSION_REQUEST_CODE:
                        msg = "camera";
                        break;

                    case ToolsActivity.PERMISSION_REQUEST_WRITE_CODE:
                        msg = "storage";
                        break;
                }

                final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(this)
                        .setTitle("Permissions Required")
                        .setMessage("Please allow permission for " + msg + ".")
                        .setPositiveButton("Cancel", new DismissDialogListener(this))
                        .setNegativeButton("Ok", new AppSettingsClickListener(this))
                        .setCancelable(false)
                        .create();
                alertDialog.show();
            }

        }
    }


    /**
     * Sets up a fresh editing session. It picks the portrait or landscape layout, clears the
     * static per-sticker state left by an earlier instance, looks up and wires every control,
     * locks the orientation, and sizes the canvas from the card position. The static fields are
     * filled here, and the other methods depend on that.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout is chosen before any findViewById call, so both layout files must contain
        // every id looked up below.
        setContentView(!EditorState.portrait ? R.layout.activity_tools_landscap : R.layout.activity_tools_portrait);
        currentActivity = this;
        // These lists are static and survive when the activity is recreated. Clearing them keeps
        // sticker indexes from an earlier session from mixing with this one.
        if (opacities != null && opacities.size() > 0) {
            opacities.clear();
        }
        if (EditorState.textStyles != null && EditorState.textStyles.size() > 0) {
            EditorState.textStyles.clear();
        }

        copiedSticker = null;
        // StickerView keeps its stickers in a static list, so it is cleared together with the
        // parallel lists to keep them all at length 0.
        StickerView.stickers.clear();
        shadows.clear();
        EditorState.textStyles.clear();
        stickers.clear();
        sizes.clear();
        textOpacities.clear();
        drawables.clear();
        // The shared text drawable is cleared so that onResume cannot add a text sticker left over
        // from an earlier session.
        EditorState.textDrawable = null;
        cameraButton = findViewById(R.id.ic_camera);
        addTextButton = findViewById(R.id.ic_addText);
        backgroundButton = findViewById(R.id.ic_background);
        collectionButton = findViewById(R.id.ic_collection);
        shapeButton = findViewById(R.id.ic_shape);
        customBgColorButton = findViewById(R.id.ic_customebgcolor);
        closeButton = findViewById(R.id.ic_close);
        opacitySeekBar = findViewById(R.id.opacityBar);
        lockButton = findViewById(R.id.ic_lock);
        unlockButton = findViewById(R.id.ic_unlock);
        copyButton = findViewById(R.id.ic_copy);
        saveButton = findViewById(R.id.ic_save);
        undoButton = findViewById(R.id.ic_undo);
        redoButton = findViewById(R.id.ic_redo);
        parentLayout = findViewById(R.id.parentLayout);
        stickerView = findViewById(R.id.stickerview);
        opacityView = findViewById(R.id.opacityView);
        editImageLayout = findViewById(R.id.editImagelayout);
        imageOpacityView = findViewById(R.id.imageOpacityView);
        bottomBar = findViewById(R.id.bottomBar);
        bottomBarTextControl = findViewById(R.id.bottomBarTextControl);
        leftToRightAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.left_to_right);
        rightToLeftAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right_to_left);
        bottomUpAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up);
        bottomDownAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_down);

        editTextButton = findViewById(R.id.ic_editText);
        shadowView = findViewById(R.id.shadowView);
        shadowButton = findViewById(R.id.ic_shadow);
        opacityTextButton = findViewById(R.id.ic_opacitytext);
        opacityValueText = findViewById(R.id.tv_opac);
        TextView spaceValueText = findViewById(R.id.tv_vertical);
        IndicatorSeekBar verticalSeekBar = findViewById(R.id.verticalSpaceBar);
        shadowSeekBar = findViewById(R.id.shadowBar);
        shadowValueText = findViewById(R.id.tv_shadow);

        cropButton = findViewById(R.id.cropImage);
        eraseButton = findViewById(R.id.eraseImage);
        imageOpacityButton = findViewById(R.id.imageOpacity);
        imageOpacitySeekBar = findViewById(R.id.imageOpacityBar);
        imageOpacityValueText = findViewById(R.id.tv_imageOpac);

        cameraButton.setOnClickListener(this);
        shapeButton.setOnClickListener(this);
        collectionButton.setOnClickListener(this);
        addTextButton.setOnClickListener(this);
        backgroundButton.setOnClickListener(this);
        customBgColorButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        editTextButton.setOnClickListener(this);
        shadowButton.setOnClickListener(this);
        opacityTextButton.setOnClickListener(this);
        cropButton.setOnClickListener(this);
        eraseButton.setOnClickListener(this);
        imageOpacityButton.setOnClickListener(this);
        unlockButton.setOnClickListener(this);
        lockButton.setOnClickListener(this);
        opacitySeekBar.setOnSeekBarChangeListener(new TextStickerSeekListener(this));
        imageOpacitySeekBar.setOnSeekBarChangeListener(new ImageStickerSeekListener(this));
        shadowSeekBar.setOnSeekBarChangeListener(new ToolsSeekBarListener(this));
        copyButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
        undoButton.setOnClickListener(this);
        // Undo and redo start dimmed at 0.2 alpha because there is nothing to undo or redo yet.
        // The click handlers use alpha 1.0 to show the action is available.
        redoButton.setAlpha(0.2f);
        undoButton.setAlpha(0.2f);


        // The orientation follows EditorState.portrait first. applyLayoutForOrientation then sets
        // it again for known card positions.
        setRequestedOrientation(EditorState.portrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        cardPosition = getIntent().getIntExtra("cardposition", 20);
        applyLayoutForOrientation();

        // Sticker selection, moves and similar events from the canvas are handled by
        // StickerEventListener.
        stickerView.setOnStickerOperationListener(new StickerEventListener(this));
    }

    /**
     * Re-sizes the canvas and then applies the results that other screens left in EditorState and
     * GlobalData. The order is: image picker reload, new text, edited text, erased image, cropped
     * image, picked bitmap. Each block clears its own flag, so a result is applied only once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (stickerView != null) {
            // The choice between the two pre-draw listeners depends on whether the canvas is
            // currently taller than it is wide. Both branches first apply layoutHeight to
            // parentLayout.
            if (stickerView.getHeight() > stickerView.getWidth()) {

                Log.e("Image", "getHeight() > getWidth()");

                parentLayout.getLayoutParams().height = layoutHeight;
                viewTreeObserver = parentLayout.getViewTreeObserver();
                viewTreeObserver.addOnPreDrawListener(new ToolsLayoutPreDrawListener(this));
            } else {
                Log.e("Image", "getWidth() > getHeight()");
                parentLayout.getLayoutParams().height = layoutHeight;
                viewTreeObserver = parentLayout.getViewTreeObserver();
                viewTreeObserver.addOnPreDrawListener(new ToolsElsePreDrawListener(this));
            }
        }

        applyLayoutForOrientation();
        // The bottom bar is forced visible when EditorState.showBottomBar asks for it.
        if (EditorState.showBottomBar && !bottomBar.isShown()) {

            bottomBar.setVisibility(View.VISIBLE);

        }

        if (StickerView.stickers.size() > 0) {
            undoButton.setAlpha(1.0f);
        }

        // pickerPending is set by showImagePickerDialog. It is cleared before loadCopiedImage
        // runs, so the image loads once per picker use.
        if (GlobalData.pickerPending) {
            GlobalData.pickerPending = false;
            loadCopiedImage();
        }
        // Adds a new text sticker made by the font screen. It needs both addingText and a non-null
        // editedSticker, but the sticker itself is built from EditorState.textDrawable. The
        // drawables list, the state lists and the stickers list each get one entry here. The
        // matching textStyles entry is not appended in this block.
        if (EditorState.addingText && EditorState.editedSticker != null) {
            undoButton.setAlpha(1.0f);
            EditorState.editingText = false;
            EditorState.addingText = false;
            tempSticker = new DrawableSticker(EditorState.textDrawable);
            tempSticker.label = "textSticker";
            drawables.add(EditorState.textDrawable);
            recordStickerState();
            stickerView.addSticker(tempSticker);
            stickers.add(tempSticker);
            stickerWidth = stickerView.getCurrentSticker().getWidth();
            stickerHeight = stickerView.getCurrentSticker().getHeight();
            Log.e("SIZE", "onProgressChanged:======> " + lastProgress + "height=======> " + lastHeight);
            Log.d("font text2 ", "size is" + EditorState.textStyles.size());
            Log.d("drawable_sticker ", "drawable_sticker_size is" + stickers.size());

        }
        // Applies an edit to an existing text sticker. The sticker at EditorState.selectedIndex is
        // replaced in the drawables and stickers lists. replaceStickerKeepState swaps it on the
        // canvas, so the index-aligned lists keep their lengths.
        if (EditorState.editingText) {
            EditorState.shadowEnabled = false;
            EditorState.editingText = false;
            EditorState.addingText = false;
            Log.e("TAG ", "EDIT_FLAG => " + EditorState.editingText);
            Log.e("drawable_sticker ", "drawable_sticker_size is" + stickers.size());
            tempSticker = EditorState.editedSticker;
            tempSticker.label = "textSticker";
            drawables.set(EditorState.selectedIndex, EditorState.textDrawable);
            Log.e("Width==============>", "===>" + stickerWidth + "height===>" + stickerHeight);
            stickerView.replaceStickerKeepState(tempSticker);
            stickers.set(EditorState.selectedIndex, tempSticker);
            Log.d("drawable_sticker ", "drawable_sticker_size is" + stickers.size());

        }

        Log.e("SHOW", "onResume: ");
        bottomBarTextControl.setVisibility(View.GONE);
        bottomBar.setVisibility(View.VISIBLE);

        // Applies the result of the erase screen. That screen leaves its output as profile.PNG in
        // the .tempImage1 folder under GlobalData.saveFolder. The decoded image replaces the
        // selected sticker in place, keeping the old drawable's alpha. If the file cannot be read,
        // the exception is caught and the flag is not cleared.
        if (EditorState.eraseSticker) {
            Log.e("ERASHSTICKER", "onResume: eraseSticker " + EditorState.eraseSticker);

            File tempDirectory = new File(GlobalData.saveFolder + "/.tempImage1");
            File myImageFile = new File(tempDirectory, "profile.PNG");

            Log.e("abcd", "setBackgroundImage: " + myImageFile.toString());
            try (FileInputStream eraseStream = new FileInputStream(myImageFile)) {
                EditorState.eraseBitmap = BitmapFactory.decodeStream(eraseStream);
                BitmapDrawable eraseBitmapDrawable = new BitmapDrawable(EditorState.eraseBitmap);
                // EditorState.selectedIndex must still point at the sticker that was erased.
                // Otherwise get() throws or the wrong sticker's alpha is copied.
                eraseBitmapDrawable.setAlpha(stickers.get(EditorState.selectedIndex).drawable.getAlpha());
                DrawableSticker erasedSticker = new DrawableSticker(eraseBitmapDrawable);
                drawables.set(EditorState.selectedIndex, eraseBitmapDrawable);
                stickers.set(EditorState.selectedIndex, erasedSticker);
                erasedSticker.label = "ImageSticker";
                stickerView.replaceStickerKeepState(erasedSticker);
                // An image entry in textStyles has a null name and typeface and an opacity of 100.
                // This replaces the entry at the same index, so the textStyles length does not
                // change.
                TextStyle erasedStyle = new TextStyle(null, null, 0, 0, 0, 100.0F, 0, 0.0F);
                EditorState.textStyles.set(EditorState.selectedIndex, erasedStyle);
                EditorState.eraseSticker = false;
                EditorState.eraseBitmap = null;
                undoButton.setAlpha(1.0f);

            } catch (IOException e) {
                e.printStackTrace();
            }

        }


        // Applies the crop screen's result. cropBitmap replaces the selected sticker, keeping its
        // alpha. The matrix saved when crop was tapped is copied into the new sticker so it keeps
        // its position, scale and rotation.
        if (EditorState.cropSticker) {
            Log.e("CROPSTICKER", "onResume: cropSticker " + EditorState.cropSticker);

            BitmapDrawable croppedDrawable = new BitmapDrawable(getResources(), EditorState.cropBitmap);
            croppedDrawable.setAlpha(stickers.get(EditorState.selectedIndex).drawable.getAlpha());
            DrawableSticker croppedSticker = new DrawableSticker(croppedDrawable);
            drawables.set(EditorState.selectedIndex, croppedDrawable);
            stickers.set(EditorState.selectedIndex, croppedSticker);
            croppedSticker.label = "ImageSticker";
            // Matrix.set copies the values, so the new sticker does not share a Matrix object with
            // EditorState.cropMatrix.
            croppedSticker.matrix.set(EditorState.cropMatrix);
            stickerView.replaceStickerKeepState(croppedSticker);
            Log.e("ToolsActivity", "onResume:====> " + EditorState.cropMatrix);
            TextStyle croppedStyle = new TextStyle(null, null, 0, 0, 0, 100.0F, 0, 0.0F);
            EditorState.textStyles.set(EditorState.selectedIndex, croppedStyle);
            EditorState.cropSticker = false;
            EditorState.cropBitmap = null;
            undoButton.setAlpha(1.0f);

        }

        // Adds a bitmap that another screen left in GlobalData.selectedBitmap as a new image
        // sticker, with one entry in every list. The style entry takes its opacity from the image
        // opacity bar's current position. The field is then set to null, so the bitmap is added
        // once.
        if (GlobalData.selectedBitmap != null) {
            Log.e("ToolsActivity", "onResume: Share.FONT_TEXT2.get(Share.STICKER_POSITION)" + EditorState.selectedIndex);
            BitmapDrawable overlayBitmapDrawable = new BitmapDrawable(GlobalData.selectedBitmap);
            DrawableSticker sticker = new DrawableSticker(overlayBitmapDrawable);
            drawables.add(overlayBitmapDrawable);
            recordStickerState();
            sticker.label = "ImageSticker";
            stickerView.addSticker(sticker);
            stickers.add(sticker);
            TextStyle addTextStyle = new TextStyle(null, null, 0, 0, 0,
                    imageOpacitySeekBar.getProgress(), 0, 0.0F);
            EditorState.textStyles.add(addTextStyle);
            imageOpacityValueText.setText(String.valueOf(imageOpacitySeekBar.getProgress()));
            GlobalData.selectedBitmap = null;
            undoButton.setAlpha(1.0f);
            // The gc call only asks the runtime to collect, for example the decoded bitmaps just
            // replaced. The runtime may ignore it.
            System.gc();
        }

        if (GlobalData.selectedBitmap != null) {
            BitmapDrawable pendingOverlayBitmapDrawable = new BitmapDrawable(GlobalData.selectedBitmap);
            DrawableSticker pendingSticker = new DrawableSticker(pendingOverlayBitmapDrawable);
            drawables.add(pendingOverlayBitmapDrawable);
            recordStickerState();
            pendingSticker.label = "ImageSticker";
            stickerView.addSticker(pendingSticker);
            stickers.add(pendingSticker);
            TextStyle pendingAddTextStyle = new TextStyle(null, null, 0, 0, 0,
                    100.0F, 0, 0.0F);
            EditorState.textStyles.add(pendingAddTextStyle);
            imageOpacityValueText.setText(String.valueOf(imageOpacitySeekBar.getProgress()));
            GlobalData.selectedBitmap = null;
            undoButton.setAlpha(1.0f);
            System.gc();
        }


        // Recomputes the undo button's look from the final sticker count after every block above
        // has run.
        if (StickerView.stickers.size() > 0) {
            undoButton.setAlpha(1.0f);
        } else {
            undoButton.setAlpha(0.2f);
        }
        System.gc();
    }

    /**
     * Downloads the backgrounds zip while showing a horizontal progress dialog. On success,
     * onPostExecute hands over to unzipBackgrounds. The user can cancel through BackKeyListener
     * and the confirmation dialog, which lead to cancelDownload.
     */
    public class DownloadBackgroundsTask extends AsyncTask {
        public final ToolsActivity outer = ToolsActivity.this;

        /**
         * These are per-download counters. totalBytes drives the percentage shown, and chunkCount
         * counts the read calls.
         */
        public int readCount;
        public long totalBytes = 0L;
        public int chunkCount = 0;

        DownloadBackgroundsTask() {
        }

        /**
         * Runs on the UI thread before the download. It builds a fresh progress dialog and a fresh
         * cancel confirmation, so an earlier download's dialogs are not reused.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                ToolsActivity.this.downloadProgressDialog = new ProgressDialog(ToolsActivity.this);
                ToolsActivity.this.downloadProgressDialog.setMessage("Downloading file. Please Wait...");
                ToolsActivity.this.downloadProgressDialog.setMax(100);
                ToolsActivity.this.downloadProgressDialog.setProgress(0);
                ToolsActivity.this.downloadProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                ToolsActivity.this.downloadProgressDialog.setCancelable(false);
                ToolsActivity.this.alertBuilder = new AlertDialog.Builder(ToolsActivity.this);
                ToolsActivity.this.alertBuilder.setCancelable(true);
                ToolsActivity.this.alertBuilder.setMessage("Do you want to cancel downloading?");
                // The confirmation's "Yes" button receives this task, so its listener can act on
                // this particular download.
                ToolsActivity.this.alertBuilder.setPositiveButton("Yes", new ToolsConfirmExitClickListener(DownloadBackgroundsTask.this));
                ToolsActivity.this.alertBuilder.setNegativeButton("No", new CloseCancelDownloadClickListener(ToolsActivity.this));
                ToolsActivity.this.alertBuilder.setIcon(android.R.drawable.ic_dialog_alert);
                CancelDownloadDialog.dialog = ToolsActivity.this.alertBuilder.create();
                BackKeyListener backKeyListener = new BackKeyListener();
                ToolsActivity.this.downloadProgressDialog.setOnKeyListener(backKeyListener);
                ToolsActivity.this.downloadProgressDialog.show();
                ToolsActivity.this.downloadProgressDialog.setOnDismissListener(new CloseCancelDownloadListener(ToolsActivity.this));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        @Override
        public Object doInBackground(Object[] objArr) {
            try {
                // The preference flag is written before any network access, so it is set even if
                // the download then fails.
                PrefsHelper.setFlag(ToolsActivity.currentActivity, "isFirsttimeforapp");
                // Spaces in the server address are encoded as %20 before the URL is built.
                URL url = new URL((GlobalData.downloadServer + "/LogoMaker/backgrounds.zip").replaceAll(" ", "%20"));
                Log.e("sourceUrl", String.valueOf(url));
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("GET");
                // getContentLength returns -1 when the server sends no length, and 0 for an empty
                // body. Both values feed the percentage below.
                int lengthOfFile = con.getContentLength();
                con.connect();
                BufferedInputStream inputStream = new BufferedInputStream(url.openStream(), 8192);
                File path = new File(Environment.getExternalStorageDirectory().toString() + "/.Assets");
                if (!path.exists()) {
                    path.mkdirs();
                }
                // The field is written on the worker thread and later read by onPostExecute and
                // cancelDownload on the UI thread.
                backgroundsZip = new File(Environment.getExternalStorageDirectory().toString() + "/.Assets/backgrounds.zip");
                if (!backgroundsZip.exists()) {
                    backgroundsZip.createNewFile();
                }
                FileOutputStream outputStream = new FileOutputStream(backgroundsZip);
                byte[] data = new byte[1024];
                // Copies the stream in 1024-byte chunks and publishes the percentage after each
                // read. For example, with a length of 2,048,000 bytes, the update after 1,024,000
                // bytes is 1,024,000 × 100 / 2,048,000 = 50. A length of 0 makes the division
                // throw, which ends in the catch below.
                while ((this.readCount = inputStream.read(data)) != -1) {
                    this.totalBytes += this.readCount;
                    this.chunkCount++;
                    publishProgress(new String[]{"" + (int) (this.totalBytes * 100L / lengthOfFile)});
                    outputStream.write(data, 0, this.readCount);
                }
                outputStream.flush();
                outputStream.close();
                inputStream.close();
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                    Log.e("SplashMenuActivity", "doInBackground: Catch_Ex" + e.getMessage());
                    if (backgroundsZip != null && backgroundsZip.exists()) {
                        backgroundsZip.delete();
                    }
                } catch (Exception deleteError) {
                    deleteError.printStackTrace();
                    Log.e("SplashMenuActivity", "doInBackground: Catch_Ex1" + deleteError.getMessage());
                }
            }
            return null;
        }

        /**
         * Runs on the UI thread. The percentage arrives as the first element of the String array
         * published above and is parsed back to an int.
         */
        @Override
        public void onProgressUpdate(Object[] values) {
            String[] progress = (String[]) values;
            try {
                ToolsActivity.this.downloadProgressDialog.setProgress(Integer.parseInt(progress[0]));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        /**
         * Closes the progress dialog, shows a network alert if the device is offline, and starts
         * unzipping only when the zip exists and this download was not cancelled.
         */
        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                ToolsActivity.this.downloadProgressDialog.dismiss();
                ToolsActivity.this.downloadProgressDialog.setProgress(0);
                if (!GlobalData.isNetworkAvailable(ToolsActivity.currentActivity)) {
                    AlertDialog.Builder networkErrorBuilder = new AlertDialog.Builder(ToolsActivity.this);
                    networkErrorBuilder.setTitle("Network Require");
                    networkErrorBuilder.setMessage("Please Enable wifi/mobile data");
                    networkErrorBuilder.setPositiveButton("ok", new CancelToolsDialogClickListener(DownloadBackgroundsTask.this));
                    networkErrorBuilder.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // downloadBackgroundsTask is the field that onClick assigned for this download. A
            // download that failed and deleted its file stops here.
            if (backgroundsZip == null || !backgroundsZip.exists() || downloadBackgroundsTask.isCancelled()) {
                return;
            }
            unzipBackgrounds();
        }
    }

    /**
     * The collections version of DownloadBackgroundsTask. It differs in the preference flag, the
     * server path, the .Thumbnail folder, a 10000-byte input buffer, ConfirmExitClickListener on
     * the "Yes" button, and a hand-over to unzipCollections.
     */
    public class DownloadCollectionsTask extends AsyncTask {
        public final ToolsActivity outer = ToolsActivity.this;
        public int readCount;
        public long totalBytes = 0L;
        public int chunkCount = 0;

        DownloadCollectionsTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                ToolsActivity.this.downloadProgressDialog = new ProgressDialog(ToolsActivity.this);
                ToolsActivity.this.downloadProgressDialog.setMessage("Downloading file. Please Wait...");
                ToolsActivity.this.downloadProgressDialog.setMax(100);
                ToolsActivity.this.downloadProgressDialog.setProgress(0);
                ToolsActivity.this.downloadProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                ToolsActivity.this.downloadProgressDialog.setCancelable(false);
                ToolsActivity.this.alertBuilder = new AlertDialog.Builder(ToolsActivity.this);
                ToolsActivity.this.alertBuilder.setCancelable(true);
                ToolsActivity.this.alertBuilder.setMessage("Do you want to cancel downloading?");
                ToolsActivity.this.alertBuilder.setPositiveButton("Yes", new ConfirmExitClickListener(DownloadCollectionsTask.this));
                ToolsActivity.this.alertBuilder.setNegativeButton("No", new CloseCancelDownloadClickListener(ToolsActivity.this));
                ToolsActivity.this.alertBuilder.setIcon(android.R.drawable.ic_dialog_alert);
                CancelDownloadDialog.dialog = ToolsActivity.this.alertBuilder.create();
                BackKeyListener backKeyListener = new BackKeyListener();
                ToolsActivity.this.downloadProgressDialog.setOnKeyListener(backKeyListener);
                ToolsActivity.this.downloadProgressDialog.show();
                ToolsActivity.this.downloadProgressDialog.setOnDismissListener(new CloseCancelDownloadListener(ToolsActivity.this));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        @Override
        public Object doInBackground(Object[] objArr) {
            try {
                PrefsHelper.setFlag(ToolsActivity.currentActivity, "isFirsttimeforCollection");
                URL url = new URL((GlobalData.downloadServer + "/LogoMaker/collections.zip").replaceAll(" ", "%20"));
                Log.e("sourceUrl", String.valueOf(url));
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("GET");
                int lengthOfFile = con.getContentLength();
                con.connect();
                BufferedInputStream inputStream = new BufferedInputStream(url.openStream(), 10000);
                File path = new File(Environment.getExternalStorageDirectory().toString() + "/.Thumbnail");
                if (!path.exists()) {
                    path.mkdirs();
                }
                collectionsZip = new File(Environment.getExternalStorageDirectory().toString() + "/.Thumbnail/collections.zip");
                if (!collectionsZip.exists()) {
                    collectionsZip.createNewFile();
                }
                FileOutputStream outputStream = new FileOutputStream(collectionsZip);
                byte[] data = new byte[1024];
                while ((this.readCount = inputStream.read(data)) != -1) {
                    this.totalBytes += this.readCount;
                    this.chunkCount++;
                    // The percentage is computed the same way as for backgrounds. For example,
                    // 500,000 bytes read of 2,000,000 publishes 25.
                    publishProgress(new String[]{"" + (int) (this.totalBytes * 100L / lengthOfFile)});
                    outputStream.write(data, 0, this.readCount);
                }
                outputStream.flush();
                outputStream.close();
                inputStream.close();
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                    Log.e("SplashMenuActivity", "doInBackground: Catch_Ex" + e.getMessage());
                    if (collectionsZip != null && collectionsZip.exists()) {
                        collectionsZip.delete();
                    }
                } catch (Exception deleteError) {
                    deleteError.printStackTrace();
                    Log.e("SplashMenuActivity", "doInBackground: Catch_Ex1" + deleteError.getMessage());
                }
            }
            return null;
        }

        @Override
        public void onProgressUpdate(Object[] progressUpdate) {
            String[] progress = (String[]) progressUpdate;
            try {
                ToolsActivity.this.downloadProgressDialog.setProgress(Integer.parseInt(progress[0]));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                ToolsActivity.this.downloadProgressDialog.dismiss();
                ToolsActivity.this.downloadProgressDialog.setProgress(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Here the network check runs outside the try block, after the dialog has been
            // dismissed.
            if (!GlobalData.isNetworkAvailable(ToolsActivity.currentActivity)) {
                AlertDialog.Builder networkErrorBuilder = new AlertDialog.Builder(ToolsActivity.this);
                networkErrorBuilder.setTitle("Network Require");
                networkErrorBuilder.setMessage("Please Enable wifi/mobile data");
                networkErrorBuilder.setPositiveButton("ok", new CancelDialogClickListener(DownloadCollectionsTask.this));
                networkErrorBuilder.show();
            }
            // downloadCollectionsTask is the field onClick assigned for this download. Unzipping
            // starts only for an existing, uncancelled zip.
            if (collectionsZip == null || !collectionsZip.exists() || downloadCollectionsTask.isCancelled()) {
                return;
            }
            Log.e("WEAREUNZIP", "onPostExecute: ");
            unzipCollections();
        }
    }

    /**
     * Unpacks the backgrounds zip on a worker thread. doInBackground returns true on success and
     * false on any exception, and onPostExecute uses that result.
     */
    private class UnzipBackgroundsTask extends AsyncTask {
        private UnzipBackgroundsTask() {
        }

        @Override
        public Object doInBackground(Object[] objArr) {
            Log.e("TAG", "doInBackground : ");
            try {
                // The archive is extracted into the .Assets folder, which is where
                // hasBackgroundFiles and loadBackgroundFiles later look for a backgrounds
                // subfolder.
                ZipUtils.unzip(Environment.getExternalStorageDirectory().toString() + "/.Assets/backgrounds.zip", Environment.getExternalStorageDirectory().toString() + "/.Assets/", "");
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        @Override
        public void onPostExecute(Object o) {
            Boolean r = (Boolean) o;
            try {
                // Closing the spinner also fires the dismiss listener that unzipBackgrounds
                // attached to it.
                if (ToolsActivity.this.unzipProgressDialog != null && ToolsActivity.this.unzipProgressDialog.isShowing()) {
                    ToolsActivity.this.unzipProgressDialog.dismiss();
                    Log.e("SplashMenuActivity", "onPostExecute: unzip all yhe files");
                }
                // On success, clicking the button again runs onClick, where hasBackgroundFiles now
                // counts the unpacked files. If the count matches, the background screen opens. If
                // it does not, the click starts another download.
                if (r) {
                    backgroundButton.performClick();
                }
                // The file list is refreshed after either outcome, so backgroundFiles reflects
                // whatever was unpacked.
                loadBackgroundFiles();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * The collections version of UnzipBackgroundsTask. It extracts the collections zip into
     * .Thumbnail and replays the collection button on success.
     */
    private class UnzipCollectionsTask extends AsyncTask {
        private UnzipCollectionsTask() {
        }

        @Override
        public Object doInBackground(Object[] objArr) {
            Log.e("TAG", "doInBackground : ");
            try {
                ZipUtils.unzip(Environment.getExternalStorageDirectory().toString() + "/.Thumbnail/collections.zip", Environment.getExternalStorageDirectory().toString() + "/.Thumbnail/", "");
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute(Object o) {
            Boolean r = (Boolean) o;
            try {
                if (ToolsActivity.this.unzipProgressDialog != null && ToolsActivity.this.unzipProgressDialog.isShowing()) {
                    ToolsActivity.this.unzipProgressDialog.dismiss();
                    Log.e("SplashMenuActivity", "onPostExecute: unzip all yhe files");
                }
                // On success the collection button's click is replayed, which opens
                // CollectionActivity once hasCollectionFiles sees the expected count.
                if (r) {
                    collectionButton.performClick();
                }
                loadCollectionFiles();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Back key on the download progress opens the cancel confirmation instead of closing it
    private class BackKeyListener implements DialogInterface.OnKeyListener {
        private BackKeyListener() {
        }

        /**
         * Returning true consumes every key other than keyCode 4, so those keys do nothing while
         * the progress dialog is up.
         */
        @Override
        public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
            Log.e("onKeyDown: ", "onKeyDown");
            if (keyCode != 4) {
                return true;
            }
            Log.e("onKeyDown: ", "onKeyDown KEYCODE_BACK");
            // The confirmation is shown only if it exists and is not already on screen, so
            // repeated presses do not stack copies of it.
            if (CancelDownloadDialog.dialog != null && !CancelDownloadDialog.dialog.isShowing()) {
                CancelDownloadDialog.dialog.show();
            }
            // Returning false leaves the key to the dialog's own handling. The progress dialog is
            // not cancelable, so it stays open behind the confirmation.
            return false;
        }
    }


    /**
     * Forces the canvas to redraw after undo or redo has changed the static sticker list directly,
     * without going through StickerView's add methods.
     */
    public void refreshStickerView() {

        ((ViewGroup) findViewById(R.id.stickerview)).invalidate();

    }


    /**
     * Copies what parentLayout currently shows into GlobalData.snapshot on the UI thread, because
     * drawing the view must happen there. SaveImageTask then writes that bitmap.
     * GlobalData.imageSaved is set as soon as the task has been started.
     */
    public final void saveImage() {
        // The drawing cache is enabled only long enough to create the bitmap from it, and
        // disabling it afterwards releases the cache.
        parentLayout.setDrawingCacheEnabled(true);
        GlobalData.snapshot = Bitmap.createBitmap(parentLayout.getDrawingCache());
        parentLayout.setDrawingCacheEnabled(false);
        SaveImageTask imgTask = new SaveImageTask();
        imgTask.execute();
        GlobalData.imageSaved = true;
    }

    /**
     * Writes GlobalData.snapshot as a timestamped PNG under GlobalData.saveFolder and registers it
     * with the media scanner. Afterwards it either defers to an interstitial ad or opens
     * FullScreenImageActivity.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, Void> {
        public final ToolsActivity activity = ToolsActivity.this;
        public Dialog progressDialog;
        public Bitmap bitmap;

        SaveImageTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            this.progressDialog = GlobalData.createProgressDialog(ToolsActivity.currentActivity, "Saving...");
            this.progressDialog.show();
            // The snapshot is read on the UI thread before doInBackground starts, so the worker
            // thread writes the bitmap that existed when saving began.
            this.bitmap = GlobalData.snapshot;
        }

        @Override
        public Void doInBackground(Void... voids) {

            File file = new File(GlobalData.saveFolder);
            if (!file.exists()) {
                file.mkdirs();
            }
            // The name has the form year-month-day, an underscore, then hours-minutes-seconds. Two
            // saves within the same second get the same name, and the second one overwrites the
            // first file.
            String imageFileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            File imageFile;
            try {
                // With no snapshot, the task returns early and writes nothing. onPostExecute still
                // runs and moves on to the viewer.
                if (this.bitmap == null) {
                    Log.e("TAG", "Not Saved Image------------------------------------------------------->");
                    return null;
                }
                imageFile = new File(file, imageFileName + ".png");
                Log.e("TAG", "imageFile=>" + imageFile);
                if (!imageFile.exists()) {
                    imageFile.createNewFile();
                }
            } catch (Exception e) {
                return null;
            }
            try {
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(imageFile);
                    // For PNG the quality argument is ignored, because the format is lossless.
                    this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.close();
                    // Scanning the new file makes it visible to gallery apps. The scan result is
                    // handled by MediaScanListener.
                    MediaScannerConnection.scanFile(ToolsActivity.this.getApplicationContext(), new String[]{imageFile.getAbsolutePath()}, null, new MediaScanListener(this));
                } catch (Exception e2) {
                    e2.printStackTrace();
                } finally {
                    // The finally block flushes and closes the stream. An IOException from doing
                    // that is caught and printed.
                    try {
                        if (fileOutputStream != null) {
                            fileOutputStream.flush();
                        }
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e4) {
            }
            return null;
        }


        /**
         * Continues only if the "Saving..." dialog is still showing. In portrait mode with ads
         * enabled, a shown interstitial ends the method here, and ToolsAdListener handles what
         * follows. Otherwise the counter is updated and the viewer opens.
         */
        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
                Intent i;
                if (EditorState.portrait) {
                    if (GlobalData.isAdsEnabled(ToolsActivity.this)) {
                        if (LogoMakerApplicationClass.instance.showInterstitialAd()) {
                            LogoMakerApplicationClass.interstitialAd.setAdListener(new ToolsAdListener(this));
                            return;
                        }
                        // The counter is read from preferences, raised by one and capped at 3. For
                        // example, a stored 3 becomes 4, is clamped back to 3, and 3 is saved.
                        // Portrait mode without ads skips this update.
                        imageSaveCount = PrefsHelper.getInt(ToolsActivity.this, "count") + 1;
                        if (imageSaveCount > 3) {
                            imageSaveCount = 3;
                        }
                        PrefsHelper.saveInt(ToolsActivity.this, "count", imageSaveCount);
                        i = new Intent(ToolsActivity.currentActivity, FullScreenImageActivity.class);
                    } else {
                        i = new Intent(ToolsActivity.currentActivity, FullScreenImageActivity.class);
                    }
                } else {
                    imageSaveCount = PrefsHelper.getInt(ToolsActivity.this, "count") + 1;
                    if (imageSaveCount > 3) {
                        imageSaveCount = 3;
                    }
                    PrefsHelper.saveInt(ToolsActivity.this, "count", imageSaveCount);
                    i = new Intent(ToolsActivity.currentActivity, FullScreenImageActivity.class);
                }
                // These extras tell FullScreenImageActivity which path the save came from.
                i.putExtra("from", "avairy");
                i.putExtra("avairy", "");
                startActivity(i);
                ToolsActivity.this.overridePendingTransition(R.anim.right_in, R.anim.left_out);
                GlobalData.fromFragment = "MyPhotosFragment";
                Toast.makeText(ToolsActivity.currentActivity, "Image save successfully", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Loads the image at GlobalData.pendingImageUrl as a bitmap scaled to 300 by 300, with both
     * the disk and memory caches bypassed so that a reused address is loaded fresh.
     * ImageStickerLoadTarget receives the bitmap. With no pending address, only the undo button is
     * lit.
     */
    public void loadCopiedImage() {
        undoButton.setAlpha(1.0f);
        if (GlobalData.pendingImageUrl != null) {
            BitmapTypeRequest<String> bitmapRequest = Glide.with(this).load(GlobalData.pendingImageUrl).asBitmap();
            bitmapRequest.diskCacheStrategy(DiskCacheStrategy.NONE);
            bitmapRequest.skipMemoryCache(true);
            bitmapRequest.override(300, 300);
            bitmapRequest.into(new ImageStickerLoadTarget(this));
        }
    }


    /**
     * Reports whether the backgrounds folder holds the full unpacked set. It also refreshes
     * backgroundFiles as a side effect. A missing .Assets folder makes mkdir fail and listFiles
     * return null, so the method returns false.
     */
    public boolean hasBackgroundFiles() {
        String folderPath = Environment.getExternalStorageDirectory().toString() + "/.Assets/backgrounds";
        Log.e("SplashMenuActivity", "isFilePresent: " + folderPath);
        File backgroundsFolder = new File(folderPath);
        Log.e("FILE", "" + backgroundsFolder.exists() + backgroundsFolder.length());
        if (!backgroundsFolder.exists()) {
            backgroundsFolder.mkdir();
        }
        this.backgroundFiles = backgroundsFolder.listFiles(new BackgroundPresenceFilter(this));
        // the complete unpacked set holds exactly 209 files
        if (this.backgroundFiles == null || this.backgroundFiles.length != 209) {
            return false;
        }
        return true;
    }

    /**
     * The collections version of hasBackgroundFiles. It refreshes collectionFiles and returns true
     * only for the expected count.
     */
    public boolean hasCollectionFiles() {
        String folderPath = Environment.getExternalStorageDirectory().toString() + "/.Thumbnail/collections";
        Log.e("SplashMenuActivity", "isFilePresent: " + folderPath);
        File collectionsFolder = new File(folderPath);
        if (!collectionsFolder.exists()) {
            collectionsFolder.mkdir();
        }
        this.collectionFiles = collectionsFolder.listFiles(new CollectionPresenceFilter(this));

        // the complete unpacked set holds exactly 1619 files
        if (this.collectionFiles == null || this.collectionFiles.length != 1619) {
            return false;
        }
        return true;
    }

    /**
     * Handles the image picker's result for request code 234. A camera pick becomes an image
     * sticker at once. A gallery pick stores its Uri in imageUri and opens CropImageActivity1.
     * Either way, the orientation is locked again first.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.e("PANIDA", "onActivityResult: ");
        boolean fromCamera = false;
        // The orientation is re-applied because returning from the camera or gallery may have left
        // the screen in the other orientation.
        if (EditorState.portrait) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        if ((resultCode == RESULT_OK) && (requestCode == 234)) {

            Uri u = null;

            if (isCameraSelected && !isGallerySelected) {

                Log.e("CAMERA", "onActivityResult: " + GlobalData.cameraUri);

                GlobalData.pendingLoad = true;

                ToolsActivity activity = currentActivity;
                Log.i(ImagePicker.TAG, "getImageFromResult() called with: resultCode = [" + resultCode + "]");
                final Bitmap bitmap;
                if (resultCode == RESULT_OK && requestCode == 234) {
                    File f = ImagePicker.getTemporalFile(activity);
                    // The result counts as a camera shot when there is no data Uri, or when the
                    // Uri points at ImagePicker's temporary file. Otherwise the returned Uri is
                    // used.
                    if (data == null || data.getData() == null || data.getData().toString().contains(f.toString())) {
                        fromCamera = true;
                    }
                    Uri selectedImage;
                    if (fromCamera) {
                        selectedImage = Uri.fromFile(f);
                    } else {
                        selectedImage = data.getData();
                    }
                    Log.i(ImagePicker.TAG, "selectedImage: " + selectedImage);
                    // The picked image is resized by ImagePicker and then rotated by the angle
                    // ImageRotator reads for it, so it appears upright.
                    bitmap = ImageRotator.rotate(ImagePicker.getImageResized(activity, selectedImage), ImageRotator.getRotation(activity, selectedImage, fromCamera));
                } else {
                    bitmap = null;
                }

                // The new image sticker gets one entry in every parallel list, including an
                // image-style TextStyle with opacity 100.
                BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);

                final DrawableSticker sticker = new DrawableSticker(bitmapDrawable);

                sticker.label = "ImageSticker";

                drawables.add(bitmapDrawable);

                recordStickerState();

                stickerView.addSticker(sticker);

                // This keeps a reference to the canvas's current sticker's Matrix, not a copy.
                stickerMatrix = stickerView.getCurrentSticker().matrix;
                Log.e("MATRIX", "onActivityResult:==>RESULT " + stickerMatrix);

                stickers.add(sticker);

                TextStyle addTextStyle = new TextStyle(null, null, 0, 0, 0,
                        100.0F, 0, 0.0F);
                EditorState.textStyles.add(addTextStyle);

                // The pending address is cleared so that loadCopiedImage, which onResume runs,
                // does not add the same image again.
                GlobalData.pendingImageUrl = null;

            } else if (!isCameraSelected && isGallerySelected) {

                ToolsActivity activity = currentActivity;
                Log.i(ImagePicker.TAG, "getImageFromResult() called with: resultCode = [" + resultCode + "]");
                if (resultCode == RESULT_OK && requestCode == 234) {
                    File f = ImagePicker.getTemporalFile(activity);

                    if (data == null || data.getData() == null || data.getData().toString().contains(f.toString())) {
                        fromCamera = true;
                    }
                    // The same camera-or-gallery test as in the camera branch picks the Uri that
                    // CropImageActivity1 will read through the static imageUri.
                    u = fromCamera ? Uri.fromFile(f) : data.getData();
                    Log.i(ImagePicker.TAG, "selectedImage: " + u);
                    // decoded result is not used here, the crop screen loads the image itself
                    ImageRotator.rotate(ImagePicker.getImageResized(activity, u), ImageRotator.getRotation(activity, u, fromCamera));
                }

                imageUri = u;
                GlobalData.pendingLoad = true;

                Log.e("value of u", "onActivityResult: " + imageUri);

                startActivity(new Intent(currentActivity, CropImageActivity1.class));

            }
        }
    }

    /**
     * Dispatches every toolbar button. Most branches also hide the image edit panel and the close
     * button, or bring back the bottom bar, so that one panel is shown at a time.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {

            // Opens the shape screen. Its result comes back through GlobalData.selectedBitmap,
            // which onResume handles.
            case R.id.ic_shape:
                startActivity(new Intent(this, ShapeActivity.class));

                if (editImageLayout.isShown()) {
                    editImageLayout.setAnimation(leftToRightAnim);
                    editImageLayout.setVisibility(View.GONE);
                }
                if (closeButton.isShown()) {
                    closeButton.setAnimation(bottomDownAnim);
                    closeButton.setVisibility(View.GONE);
                }
                break;

            // Undoes the most recent sticker by removing the last index from StickerView.stickers
            // and from each parallel list. The sticker and its text style are saved on the redo
            // stacks. This depends on every list having the same length. The current-sticker
            // selection is cleared so that no removed sticker stays selected.
            case R.id.ic_undo:
                if (StickerView.stickers.size() > 0) {
                    int lastIndex = StickerView.stickers.size() - 1;
                    redoStack.add(StickerView.stickers.remove(lastIndex));
                    EditorState.redoTextStyles.add(EditorState.textStyles.remove(lastIndex));
                    stickers.remove(lastIndex);
                    drawables.remove(lastIndex);
                    textOpacities.remove(lastIndex);
                    shadows.remove(lastIndex);
                    opacities.remove(lastIndex);
                    StickerView.currentSticker = null;
                    refreshStickerView();
                }

                // Undo stays lit while stickers remain, and redo lights up once the redo stack has
                // something on it.
                if (StickerView.stickers.size() > 0) {
                    undoButton.setAlpha((float) 1);
                } else {
                    undoButton.setAlpha((float) 0.2);
                }
                if (redoStack.size() > 0) {
                    redoButton.setAlpha((float) 1);
                } else {
                    redoButton.setAlpha((float) 0.2);
                }

                if (imageOpacityView.isShown()) {
                    Log.e("kdzsfhdksj", "onClick: ");
                    imageOpacityView.setAnimation(bottomDownAnim);
                    imageOpacityView.setVisibility(View.GONE);
                }

                if (!bottomBar.isShown()) {
                    bottomBar.setAnimation(bottomUpAnim);
                    bottomBar.setVisibility(View.VISIBLE);
                }

                if (editImageLayout.isShown()) {
                    editImageLayout.setAnimation(bottomDownAnim);
                    editImageLayout.setVisibility(View.GONE);
                }

                if (closeButton.isShown()) {
                    closeButton.setAnimation(bottomDownAnim);
                    closeButton.setVisibility(View.GONE);
                }
                break;
            // Pops the last undone sticker and its text style back onto the end of every list.
            // recordStickerState records the current seek bar positions rather than the values the
            // sticker had before undo, and sets image opacity to 100.
            case R.id.ic_redo:
                if (redoStack.size() > 0) {
                    int lastIndex = redoStack.size() - 1;
                    DrawableSticker redone = (DrawableSticker) redoStack.remove(lastIndex);
                    StickerView.stickers.add(redone);
                    EditorState.textStyles.add(EditorState.redoTextStyles.remove(lastIndex));
                    stickers.add(redone);
                    drawables.add(redone.drawable);
                    recordStickerState();
                    refreshStickerView();
                }
                if (redoStack.size() > 0) {
                    redoButton.setAlpha((float) 1);
                } else {
                    redoButton.setAlpha((float) 0.2);
                }
                if (StickerView.stickers.size() > 0) {
                    undoButton.setAlpha((float) 1);
                } else {
                    undoButton.setAlpha((float) 0.2);
                }

                if (editImageLayout.isShown()) {
                    editImageLayout.setAnimation(leftToRightAnim);
                    editImageLayout.setVisibility(View.GONE);
                }
                if (closeButton.isShown()) {
                    closeButton.setAnimation(bottomDownAnim);
                    closeButton.setVisibility(View.GONE);
                }


                if (!bottomBar.isShown()) {
                    bottomBar.setAnimation(bottomUpAnim);
                    bottomBar.setVisibility(View.VISIBLE);
                }


                break;



            // Locks the canvas through setLocked(true), swaps the lock and unlock icons, and
            // returns from any edit panel to the bottom bar.
            case R.id.ic_lock:
                lockButton.setVisibility(View.GONE);
                unlockButton.setVisibility(View.VISIBLE);
                stickerView.setLocked(true);
                if (bottomBarTextControl.isShown()) {
                    bottomBarTextControl.startAnimation(bottomDownAnim);
                    bottomBarTextControl.setVisibility(View.GONE);
                }
                if (editImageLayout.isShown()) {
                    editImageLayout.startAnimation(bottomDownAnim);
                    editImageLayout.setVisibility(View.GONE);
                }
                if (closeButton.isShown()) {
                    closeButton.startAnimation(bottomDownAnim);
                    closeButton.setVisibility(View.GONE);
                }

                if (!bottomBar.isShown()) {
                    bottomBar.startAnimation(bottomUpAnim);
                    bottomBar.setVisibility(View.VISIBLE);
                }

                if (editImageLayout.isShown()) {
                    editImageLayout.setAnimation(leftToRightAnim);
                    editImageLayout.setVisibility(View.GONE);
                }
                if (closeButton.isShown()) {
                    closeButton.setAnimation(bottomDownAnim);
                    closeButton.setVisibility(View.GONE);
                }

                break;
            // Unlocks the canvas and swaps the icons back, hiding the text and image panels the
            // same way locking does.
            case R.id.ic_unlock:
                unlockButton.setVisibility(View.GONE);
                lockButton.setVisibility(View.VISIBLE);
                stickerView.setLocked(false);

                if (bottomBarTextControl.isShown()) {
                    bottomBarTextControl.startAnimation(bottomDownAnim);
                    bottomBarTextControl.setVisibility(View.GONE);
                }

                if (editImageLayout.isShown()) {
                    editImageLayout.startAnimation(bottomDownAnim);
                    editImageLayout.setVisibility(View.GONE);
                }

                if (!bottomBar.isShown()) {
                    bottomBar.startAnimation(bottomUpAnim);
                    bottomBar.setVisibility(View.VISIBLE);
                }

                break;

            // Opens the camera or gallery chooser only when the camera permission is already held.
            // Otherwise the permission is requested and the user has to tap again.
            case R.id.ic_camera:

                if (editImageLayout.isShown()) {
                    editImageLayout.setAnimation(leftToRightAnim);
                    editImageLayout.setVisibility(View.GONE);
                }
                if (closeButton.isShown()) {
                    closeButton.setAnimation(bottomDownAnim);
                    closeButton.setVisibility(View.GONE);
                }
                if (checkCameraPermission(PERMISSION_REQUEST_CODE)) {
                    showImagePickerDialog();
                }
                break;


            // Opens the background screen when all unpacked background files are present.
            // Otherwise it starts DownloadBackgroundsTask if the network is up, or shows a
            // connection alert if it is not. After unpacking, the unzip task clicks this button
            // again.
            case R.id.ic_background:
                if (hasBackgroundFiles()) {
                    intent = new Intent(currentActivity, BackgroundActivity.class);
                    startActivity(intent);
                    loadBackgroundFiles();
                } else if (!hasBackgroundFiles()) {
                    if (GlobalData.isNetworkAvailable(currentActivity)) {
                        Log.e("SplashMenuActivity", "callapiforgif: Internet Connected");
                        try {
                            this.downloadBackgroundsTask = new DownloadBackgroundsTask();
                            this.downloadBackgroundsTask.execute(new String[0]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.e("SplashMenuActivity", "callapiforgif: Internet NOT Connected");
                        AlertDialog.Builder networkErrorBuilder = new AlertDialog.Builder(this);
                        networkErrorBuilder.setCancelable(true);
                        networkErrorBuilder.setMessage("Please check your Internet Connection");
                        networkErrorBuilder.setNegativeButton("OK", new DismissDialogListener(this));
                        networkErrorBuilder.show();
                    }

                } else {
                    loadBackgroundFiles();
                }
                if (editImageLayout.isShown()) {
                    editImageLayout.setAnimation(leftToRightAnim);
                    editImageLayout.setVisibility(View.GONE);
                }
                if (closeButton.isShown()) {
                    closeButton.setAnimation(bottomDownAnim);
                    closeButton.setVisibility(View.GONE);
                }
                break;
            // The same flow as the background button, for collections. It downloads with
            // DownloadCollectionsTask, and the unzip task clicks this button again when it
            // finishes.
            case R.id.ic_collection:
                if (hasCollectionFiles()) {
                    Log.e("COLLECTION", "IF ");
                    intent = new Intent(currentActivity, CollectionActivity.class);
                    startActivity(intent);
                    loadCollectionFiles();
                } else {
                    Log.e("COLLECTION", "ELSE ");
                    if (!hasCollectionFiles()) {
                        if (GlobalData.isNetworkAvailable(currentActivity)) {
                            Log.e("SplashMenuActivity", "callapiforgif: Internet Connected");
                            try {
                                this.downloadCollectionsTask = new DownloadCollectionsTask();
                                this.downloadCollectionsTask.execute(new String[0]);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Log.e("SplashMenuActivity", "callapiforgif: Internet NOT Connected");
                            AlertDialog.Builder networkErrorBuilder = new AlertDialog.Builder(this);
                            networkErrorBuilder.setCancelable(true);
                            networkErrorBuilder.setMessage("Please check your Internet Connection");
                            networkErrorBuilder.setNegativeButton("OK", new ToolsAlertOkListener(this));
                            networkErrorBuilder.show();
                        }

                    } else {
                        loadCollectionFiles();
                    }
                }
                if (editImageLayout.isShown()) {
                    editImageLayout.setAnimation(leftToRightAnim);
                    editImageLayout.setVisibility(View.GONE);
                }
                if (closeButton.isShown()) {
                    closeButton.setAnimation(bottomDownAnim);
                    closeButton.setVisibility(View.GONE);
                }
                break;

            // Opens a colour picker for the canvas background. Portrait mode uses the library's
            // ColorPickerDialogBuilder. Landscape mode assembles an equivalent dialog from
            // ColorPickerBuilder's parts: renderer, density, optional lightness and alpha sliders,
            // hex entry, and preview swatches.
            case R.id.ic_customebgcolor:

                if (editImageLayout.isShown()) {
                    editImageLayout.setAnimation(leftToRightAnim);
                    editImageLayout.setVisibility(View.GONE);
                }
                if (closeButton.isShown()) {
                    closeButton.setAnimation(bottomDownAnim);
                    closeButton.setVisibility(View.GONE);
                }
                if (EditorState.portrait) {
                    ColorPickerDialogBuilder colorPickerDialogBuilder = ColorPickerDialogBuilder.with(currentActivity);
                    colorPickerDialogBuilder.setTitle("Choose color");
                    colorPickerDialogBuilder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
                    colorPickerDialogBuilder.density(12);
                    colorPickerDialogBuilder.setOnColorSelectedListener(new ToolsColorSelectListener(this));
                    colorPickerDialogBuilder.setPositiveButton("ok", new ToolsColorPickListener(this));
                    colorPickerDialogBuilder.setNegativeButton("cancel", new ToolsAlertCancelListener(this));
                    colorPickerDialogBuilder.build().show();
                } else {
                    ColorPickerBuilder builder = new ColorPickerBuilder(currentActivity);
                    builder.dialogBuilder.setTitle("Choose color");
                    builder.initialColors[0] = -16711936;
                    ColorWheelRenderer renderer = ColorWheelRendererBuilder.getRenderer(ColorPickerView.WHEEL_TYPE.FLOWER);
                    builder.colorPickerView.setRenderer(renderer);
                    builder.colorPickerView.setDensity(12);
                    builder.colorPickerView.addOnColorSelectedListener(new ToolsColorIgnoreListener(this));
                    builder.dialogBuilder.setPositiveButton("Ok", new ColorPickerOkListener(builder, new ToolsColorPickerListener(this)));
                    builder.dialogBuilder.setNegativeButton("cancel", new ToolsAlertNeutralListener(this));
                    Context context = builder.dialogBuilder.getContext();
                    // The initial colours and start offset are set before the sliders are added,
                    // so each slider can start from getStartColor.
                    builder.colorPickerView.setInitialColors(builder.initialColors, builder.getStartOffset(builder.initialColors).intValue());
                    if (builder.lightnessSliderEnabled) {
                        LinearLayout.LayoutParams sliderParams = new LinearLayout.LayoutParams(-1,
                                ColorPickerBuilder.getDimensionAsPx(context, R.dimen.default_slider_height));
                        builder.lightnessSlider = new LightnessSlider(context);
                        builder.lightnessSlider.setLayoutParams(sliderParams);
                        builder.colorPickerView.setLightnessSlider(builder.lightnessSlider);
                        builder.lightnessSlider.setColor(builder.getStartColor(builder.initialColors));
                        builder.pickerLayout.addView(builder.lightnessSlider);
                    }
                    if (builder.alphaSliderEnabled) {
                        LinearLayout.LayoutParams sliderParams = new LinearLayout.LayoutParams(-1,
                                ColorPickerBuilder.getDimensionAsPx(context, R.dimen.default_slider_height));
                        builder.alphaSlider = new AlphaSlider(context);
                        builder.alphaSlider.setLayoutParams(sliderParams);
                        builder.colorPickerView.setAlphaSlider(builder.alphaSlider);
                        builder.alphaSlider.setColor(builder.getStartColor(builder.initialColors));
                        builder.pickerLayout.addView(builder.alphaSlider);
                    }
                    if (builder.colorEditEnabled) {
                        LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(-2, -2);
                        editParams.gravity = Gravity.END;
                        builder.colorEdit = (EditText) View.inflate(context, R.layout.picker_edit, null);
                        builder.colorEdit.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
                        builder.colorEdit.setSingleLine();
                        builder.colorEdit.setVisibility(View.GONE);
                        builder.colorEdit.setSelection(builder.colorEdit.getText().length());
                        // "#AARRGGBB" with alpha, "#RRGGBB" without
                        int maxLength = builder.alphaSliderEnabled ? 9 : 7;
                        builder.colorEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                        builder.colorEdit.setText(Utils.getHexString(builder.getStartColor(builder.initialColors), builder.alphaSliderEnabled));
                        builder.colorPickerView.setColorEdit(builder.colorEdit);
                        builder.pickerLayout.addView(builder.colorEdit, editParams);
                    }
                    if (builder.previewEnabled) {
                        builder.colorPreview = (LinearLayout) View.inflate(context, R.layout.color_preview, null);
                        builder.colorPreview.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                        builder.colorPreview.setVisibility(View.GONE);
                        if (builder.initialColors.length != 0) {
                            // Builds one preview swatch per initial colour, stopping at the end of
                            // the array, at pickerCount, or at the first null entry, whichever
                            // comes first.
                            for (int i = 0; i < builder.initialColors.length && i < builder.pickerCount
                                    && builder.initialColors[i] != null; i++) {
                                LinearLayout colorLayout = (LinearLayout) View.inflate(context, R.layout.color_selector, null);
                                ((ImageView) colorLayout.findViewById(R.id.image_preview))
                                        .setImageDrawable(new ColorDrawable(builder.initialColors[i].intValue()));
                                builder.colorPreview.addView(colorLayout);
                            }
                        } else {
                            ((ImageView) View.inflate(context, R.layout.color_selector, null))
                                    .setImageDrawable(new ColorDrawable(-1));
                        }
                        builder.colorPreview.setVisibility(View.VISIBLE);
                        builder.colorPickerView.setColorPreview(builder.colorPreview, builder.getStartOffset(builder.initialColors));
                        builder.rootLayout.addView(builder.colorPreview);
                    }
                    builder.dialogBuilder.create().show();
                }
                break;


            // Hides every edit panel (text controls, text opacity, image edit, image opacity,
            // shadow) and brings back the main bottom bar.
            case R.id.ic_close:
                closeButton.setVisibility(View.GONE);
                closeButton.startAnimation(bottomDownAnim);
                if (!bottomBar.isShown()) {
                    bottomBar.startAnimation(bottomUpAnim);
                    bottomBar.setVisibility(View.VISIBLE);
                }
                if (bottomBarTextControl.isShown()) {
                    bottomBarTextControl.startAnimation(bottomDownAnim);
                    bottomBarTextControl.setVisibility(View.GONE);
                }
                if (opacityView.isShown()) {
                    opacityView.startAnimation(bottomDownAnim);
                    opacityView.setVisibility(View.GONE);
                }
                if (editImageLayout.isShown()) {
                    editImageLayout.startAnimation(bottomDownAnim);
                    editImageLayout.setVisibility(View.GONE);
                }
                if (imageOpacityView.isShown()) {
                    imageOpacityView.startAnimation(bottomDownAnim);
                    imageOpacityView.setVisibility(View.GONE);
                }
                if (shadowView.isShown()) {
                    shadowView.startAnimation(bottomDownAnim);
                    shadowView.setVisibility(View.GONE);
                }
                break;
            // Opens the font screen in add mode. onResume adds the resulting text sticker when
            // addingText is set and EditorState.editedSticker is non-null.
            case R.id.ic_addText:
                EditorState.editingText = false;
                EditorState.addingText = true;
                startActivity(new Intent(currentActivity, FontActivity.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                if (editImageLayout.isShown()) {
                    editImageLayout.setAnimation(leftToRightAnim);
                    editImageLayout.setVisibility(View.GONE);
                }
                if (closeButton.isShown()) {
                    closeButton.setAnimation(bottomDownAnim);
                    closeButton.setVisibility(View.GONE);
                }
                break;

            // Opens the font screen in edit mode only when the selected sticker's tag is
            // "textSticker". onResume then replaces the sticker at EditorState.selectedIndex.
            case R.id.ic_editText:
                if (stickerView.getCurrentSticker() != null) {
                    if (stickerView.getStickerSize() != 0 && stickerView.getCurrentSticker() != null && stickerView.getCurrentSticker().getTag() == "textSticker") {
                        EditorState.editingText = true;
                        startActivity(new Intent(currentActivity, FontActivity.class));
                    } else {
                        Toast.makeText(currentActivity, "Please select text sticker", Toast.LENGTH_SHORT).show();
                    }
                    if (editImageLayout.isShown()) {
                        editImageLayout.setAnimation(leftToRightAnim);
                        editImageLayout.setVisibility(View.GONE);
                    }
                    if (closeButton.isShown()) {
                        closeButton.setAnimation(bottomDownAnim);
                        closeButton.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please Select Sticker", Toast.LENGTH_SHORT).show();
                }
                break;

            // Toggles the shadow panel, but only for a selected text sticker. It also hides the
            // text and image opacity panels. In portrait mode, opening the panel also shows the
            // close button.
            case R.id.ic_shadow:
                if (stickerView.getCurrentSticker() != null) {
                    if (stickerView.getStickerSize() != 0 && stickerView.getCurrentSticker() != null) {
                        if (stickerView.getCurrentSticker().getTag().equals("textSticker")) {
                            if (shadowView.isShown()) {
                                shadowView.setVisibility(View.GONE);
                                shadowView.startAnimation(leftToRightAnim);
                            } else {
                                EditorState.shadowEnabled = false;

                                if (EditorState.portrait) {
                                    closeButton.setVisibility(View.VISIBLE);
                                }
                                shadowView.startAnimation(rightToLeftAnim);
                                shadowView.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    if (opacityView.isShown()) {
                        opacityView.setVisibility(View.GONE);
                    }
                    if (editImageLayout.isShown()) {
                        editImageLayout.setAnimation(leftToRightAnim);
                        editImageLayout.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(currentActivity, "Please Select Sticker", Toast.LENGTH_SHORT).show();
                }
                break;

            // Opens the text opacity panel with the bar preset from textOpacities at
            // EditorState.selectedIndex, which must be a valid index into that list. It also hides
            // the bottom bar and any other open panels.
            case R.id.ic_opacitytext:

                if (stickerView.getCurrentSticker() != null) {
                    if (opacityView.isShown()) {
                        opacityView.setVisibility(View.GONE);
                        opacityView.startAnimation(leftToRightAnim);
                    } else {
                        opacitySeekBar.setProgress(textOpacities.get(EditorState.selectedIndex));
                        opacityValueText.setText(String.valueOf(textOpacities.get(EditorState.selectedIndex)));
                        opacityView.setVisibility(View.VISIBLE);

                        if (EditorState.portrait) {
                            closeButton.setVisibility(View.VISIBLE);
                        }
                        opacityView.startAnimation(rightToLeftAnim);
                    }
                    if (bottomBar.isShown()) {
                        bottomBar.startAnimation(bottomDownAnim);
                        bottomBar.setVisibility(View.GONE);
                    }
                    if (shadowView.isShown()) {
                        shadowView.setVisibility(View.GONE);
                    }
                    if (editImageLayout.isShown()) {
                        editImageLayout.setAnimation(leftToRightAnim);
                        editImageLayout.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please Select Sticker", Toast.LENGTH_SHORT).show();
                }
                break;

            // Duplicates the selected sticker and appends it to every parallel list. An image copy
            // gets a new drawable over the same bitmap at full alpha, and the original's matrix,
            // so it appears exactly on top. A text copy shares the original's drawable and copies
            // its text style, with opacity taken from the bar.
            case R.id.ic_copy:

                if (editImageLayout.isShown()) {
                    editImageLayout.setAnimation(leftToRightAnim);
                    editImageLayout.setVisibility(View.GONE);
                }
                if (closeButton.isShown()) {
                    closeButton.setAnimation(bottomDownAnim);
                    closeButton.setVisibility(View.GONE);
                }
                if (stickerView.getCurrentSticker() != null) {
                    if (stickerView.getStickerSize() != 0 && stickerView.getCurrentSticker() != null && ((DrawableSticker) (stickerView.getCurrentSticker())).label == "ImageSticker") {

                        Log.e("ToolsActivity", "onClick: image sticker copy");
                        Log.e("ToolsActivity", "onClick: Share.FONT_TEXT2.get(Share.STICKER_POSITION)" + EditorState.selectedIndex);
                        Log.e("ToolsActivity", "onClick: before " + stickers.size());

                        stickerMatrix = stickerView.getCurrentSticker().matrix;
                        // An image sticker's drawable must be a BitmapDrawable. Otherwise this
                        // cast throws ClassCastException.
                        Bitmap bmp = ((BitmapDrawable) ((DrawableSticker) stickerView.getCurrentSticker()).drawable).getBitmap();
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(bmp);
                        bitmapDrawable.setAlpha(255);
                        tempSticker = new DrawableSticker(bitmapDrawable);
                        recordStickerState();
                        tempSticker.label = "ImageSticker";


                        drawables.add(bitmapDrawable);
                        TextStyle addTextStyle = new TextStyle(null, null, 0, 0, 0,
                                100.0F, 0, 0.0F);
                        EditorState.textStyles.add(addTextStyle);

                        stickerView.addSticker(tempSticker);
                        Log.e("MATRIX", "onTouchEvent:===>TOOLS " + stickerMatrix);

                        // The matrix values are copied after addSticker, which overrides the
                        // placement that addSticker gave the new sticker.
                        tempSticker.matrix.set(stickerMatrix);
                        stickers.add(tempSticker);
                        Log.e("ToolsActivity", "onClick: after" + stickers.size());

                    } else if (stickerView.getStickerSize() != 0 && stickerView.getCurrentSticker() != null && ((DrawableSticker) stickerView.getCurrentSticker()).label == "textSticker") {
                        Log.e("ToolsActivity", "onClick: text sticker copy");
                        EditorState.editingText = false;
                        EditorState.addingText = false;
                        // The text copy holds the same Drawable object as the original, so changes
                        // made to that drawable in place show on both stickers.
                        Drawable copiedDraw = ((DrawableSticker) stickerView.getCurrentSticker()).drawable;
                        tempSticker = new DrawableSticker(copiedDraw);

                        tempSticker.label = "textSticker";

                        drawables.add(copiedDraw);
                        recordStickerState();


                        // The copy's style comes from textStyles at EditorState.selectedIndex, so
                        // that index must point at the selected text sticker.
                        copiedText = EditorState.textStyles.get(EditorState.selectedIndex).name;
                        TextStyle addTextStyle = new TextStyle(
                                copiedText, EditorState.textStyles.get(EditorState.selectedIndex).typeface,
                                EditorState.textStyles.get(EditorState.selectedIndex).textColor,
                                EditorState.textStyles.get(EditorState.selectedIndex).shadowColor,
                                EditorState.textStyles.get(EditorState.selectedIndex).shadowRadius,
                                opacitySeekBar.getProgress(), 0, 0.0F
                        );
                        EditorState.textStyles.add(addTextStyle);
                        opacityValueText.setText(String.valueOf(opacitySeekBar.getProgress()));
                        stickerView.addSticker(tempSticker);

                        stickers.add(tempSticker);
                    }
                    if (bottomBarTextControl.isShown()) {
                        bottomBarTextControl.startAnimation(bottomDownAnim);
                        bottomBarTextControl.setVisibility(View.GONE);
                    }
                    if (!bottomBar.isShown()) {
                        bottomBar.startAnimation(bottomUpAnim);
                        bottomBar.setVisibility(View.VISIBLE);
                    }
                    if (opacityView.isShown()) {
                        opacityView.startAnimation(bottomDownAnim);
                        opacityView.setVisibility(View.GONE);
                    }
                    if (bottomBarTextControl.isShown()) {
                        bottomBarTextControl.startAnimation(bottomDownAnim);
                        bottomBarTextControl.setVisibility(View.GONE);
                    }
                    if (stickers.size() > 0) {
                        undoButton.setAlpha((float) 1);
                    }
                } else {
                    Toast.makeText(currentActivity, "Please select sticker", Toast.LENGTH_SHORT).show();
                }
                break;

            // Toggles the image opacity panel for a selected image sticker. The bar is preset from
            // opacities at EditorState.selectedIndex. Opening the panel hides the image edit
            // layout and the shadow panel.
            case R.id.imageOpacity:
                if (stickerView.getCurrentSticker() != null) {
                    if (stickerView.getStickerSize() != 0 && stickerView.getCurrentSticker() != null) {
                        if (stickerView.getCurrentSticker().getTag().equals("ImageSticker")) {
                            imageOpacitySeekBar.setProgress(opacities.get(EditorState.selectedIndex));
                            imageOpacityValueText.setText(String.valueOf(opacities.get(EditorState.selectedIndex)));
                            Log.e("OPACITY", "onClick: " + String.valueOf(opacities.get(EditorState.selectedIndex)));
                            EditorState.shadowEnabled = true;
                            EditorState.shadowEnabled = false;
                            if (imageOpacityView.isShown()) {

                                imageOpacityView.setVisibility(View.GONE);
                                imageOpacityView.startAnimation(leftToRightAnim);
                            } else {
                                EditorState.shadowEnabled = false;
                                editImageLayout.setVisibility(View.GONE);
                                if (EditorState.portrait) {
                                    closeButton.setVisibility(View.VISIBLE);
                                }
                                if (shadowView.isShown()) {
                                    shadowView.setAnimation(bottomDownAnim);
                                    shadowView.setVisibility(View.GONE);
                                }
                                imageOpacityView.setVisibility(View.VISIBLE);
                                imageOpacityView.startAnimation(rightToLeftAnim);
                                Log.e("STICKEROPA", "onClick: " + opacities);
                            }
                        }
                    }
                } else {
                    Toast.makeText(currentActivity, "Please Select Sticker", Toast.LENGTH_SHORT).show();
                }
                break;

            // Starts cropping the selected sticker. It saves the sticker's matrix and bitmap in
            // EditorState for CropImageActivity1, and sets cropSticker so that onResume swaps in
            // the cropped bitmap. This runs only once the camera permission is held.
            case R.id.cropImage:

                if (stickerView.getCurrentSticker() != null) {
                    if (checkCameraPermission(PERMISSION_REQUEST_CODE)) {
                        EditorState.cropSticker = true;
                        cropMatrix = stickerView.getCurrentSticker().matrix;
                        EditorState.cropMatrix = cropMatrix;
                        Log.e("ToolsActivity", "onClick: cropmatrix" + cropMatrix);
                        intent = new Intent(currentActivity, CropImageActivity1.class);
                        EditorState.cropSourceDrawable = ((DrawableSticker) StickerView.currentSticker).drawable;
                        // The selected sticker's drawable must be a BitmapDrawable for its bitmap
                        // to be passed on, so this applies to image stickers.
                        EditorState.stickerBitmap = ((BitmapDrawable) EditorState.cropSourceDrawable).getBitmap();
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(currentActivity, "Please Select Sticker", Toast.LENGTH_SHORT).show();
                }
                break;

            // Starts erasing on the selected sticker. It passes the bitmap to ImageEditorActivity
            // through EditorState and sets eraseSticker, so that onResume reads back the saved
            // profile.PNG.
            case R.id.eraseImage:
                if (stickerView.getCurrentSticker() != null) {
                    EditorState.eraseSticker = true;
                    intent = new Intent(currentActivity, ImageEditorActivity.class);
                    EditorState.eraseSourceDrawable = ((DrawableSticker) StickerView.currentSticker).drawable;
                    EditorState.eraseBitmap = ((BitmapDrawable) EditorState.eraseSourceDrawable).getBitmap();
                    startActivity(intent);
                } else {
                    Toast.makeText(currentActivity, "Please Select Sticker", Toast.LENGTH_SHORT).show();
                }
                break;


            // Saves only when there is something to save, either stickers on the canvas or a
            // changed background. prepareForSave runs first, so the snapshot shows the canvas in
            // its save state. Afterwards the panels are reset to the main bottom bar.
            case R.id.ic_save:
                if (stickerView.getStickerSize() > 0) {

                    stickerView.invalidate();
                    stickerView.prepareForSave();
                }

                if (stickerView.getStickerSize() > 0 || EditorState.backgroundChanged) {
                    Log.e("HELLOO", "onClick: ");
                    saveImage();
                } else {
                    Toast.makeText(currentActivity, "Please Make Change", Toast.LENGTH_SHORT).show();
                }

                if (editImageLayout.isShown()) {
                    editImageLayout.setAnimation(leftToRightAnim);
                    editImageLayout.setVisibility(View.GONE);
                }
                if (closeButton.isShown()) {
                    closeButton.setAnimation(bottomDownAnim);
                    closeButton.setVisibility(View.GONE);
                }

                if (bottomBarTextControl.isShown()) {
                    bottomBarTextControl.setVisibility(View.GONE);
                }

                if (!bottomBar.isShown()) {
                    bottomBar.setVisibility(View.VISIBLE);
                }
                if (editImageLayout.isShown()) {
                    editImageLayout.setVisibility(View.GONE);
                }
                break;

        }

    }

    /**
     * Resets the pick state before showing the Camera, Gallery or Cancel choice. Cropping is
     * cleared, and pickerPending is set so that onResume loads any pending image. Camera is the
     * default selection. ImageSourceChoiceListener handles the chosen item, and the result comes
     * back through onActivityResult.
     */
    public final void showImagePickerDialog() {
        EditorState.cropSticker = false;
        GlobalData.pickerPending = true;
        GlobalData.otherPending = false;
        isCameraSelected = true;
        isGallerySelected = false;

        final CharSequence[] items = {"Camera", "Gallery", "Cancel"};

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(currentActivity);
        alertBuilder.setTitle("Add Image");
        alertBuilder.setItems(items, new ImageSourceChoiceListener(this, items));
        alertBuilder.show();
    }
}
