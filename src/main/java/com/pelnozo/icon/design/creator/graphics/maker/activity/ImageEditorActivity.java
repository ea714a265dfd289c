/*
 * Runs the photo eraser screen in portrait. onCreate inflates the layout only when GlobalData
 * reports a network, stores this instance in the static activityRef and registers a
 * CropLoadLayoutListener, which waits for mainLayout to be laid out. The listener classes from
 * app.editor.listeners each receive this activity and work through its public fields. initTabs
 * wires the tabs and the three seek bars to those listeners, so editor must already hold an
 * EraserView when it runs. postBitmapSetup queues EditorBitmapSetupTask on mainLayout. Brush size
 * and offset are restored from PrefsHelper in initTabs and written back in onStop, keyed by the
 * editor's current mode.
 */
package com.pelnozo.icon.design.creator.graphics.maker.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.dialog.EditorState;
import app.dialog.GlobalData;
import app.dialog.PrefsHelper;
import app.editor.listeners.CircleSpaceSeekListener;
import app.editor.listeners.CropLoadLayoutListener;
import app.editor.listeners.CropReloadPreDrawListener;
import app.editor.listeners.EditorBitmapSetupTask;
import app.editor.listeners.EditorTabSelectedListener;
import app.editor.listeners.EraserSizeSeekListener;
import app.editor.listeners.MagicThresholdSeekListener;
import app.view.EraserView;
import app.logo.model.Marker;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnozo.icon.design.creator.graphics.maker.R;

public class ImageEditorActivity extends AppCompatActivity implements Marker {
    public static final String TAG = "ImageEditorActivity";
    /**
     * Every call through editor in initTabs, restoreSeekBarSizes, the undo and redo handlers,
     * completeEdit and onStop needs it to be non-null.
     */
    public EraserView editor;
    public TabLayout tabLayout;
    public TabLayout.Tab magicTab;
    public SeekBar eraserSeekBar, offsetSeekBar, magicSeekBar;
    public LinearLayout bottomBar, offsetLayout;
    public RelativeLayout magicLayout, mainLayout;
    public TextView offsetText, eraserSizeText, undoText, redoText, titleText, magicSizeText, bottomSeekBarText;
    /**
     * Starts true, matching the dark backdrop. changeBackground reads the old value to choose the
     * new backdrop, then flips it.
     */
    public boolean isDarkBackground = true;
    public TextView bgTextView, bgTextView1;
    public ProgressDialog progressDialog;
    public int viewWidth, viewHeight;
    public boolean isPaused = false;
    /**
     * Static, so one bitmap is shared by every instance and outlives any single one.
     */
    public static Bitmap bitmap;
    /**
     * Reassigned in each onCreate, so it points at the most recently created instance.
     */
    public static Activity activityRef;
    /**
     * Display density, filled in postBitmapSetup before the setup task is queued.
     */
    public double density;
    public int scaledWidth = 0, layoutHeight = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityRef = this;
        // Portrait is requested on every create. onPause may later request landscape, depending on
        // EditorState.portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // With no network, no layout is inflated and every view field stays null. onResume's null
        // check on mainLayout covers that case.
        if (GlobalData.isNetworkAvailable(activityRef)) {
            setContentView(R.layout.activity_image_editor);
            // The returned instance is not kept; the call only makes sure the analytics singleton
            // exists.
            FirebaseAnalytics.getInstance(this);

            bgTextView = findViewById(R.id.tv_bg_img);
            tabLayout = findViewById(R.id.simpleTabLayout);
            Toolbar toolbar = findViewById(R.id.toolbar);
            bottomSeekBarText = findViewById(R.id.tv_btm_Seekbar);
            bottomBar = findViewById(R.id.ll_bottom_bar);
            offsetSeekBar = findViewById(R.id.sb_offset);
            magicLayout = findViewById(R.id.rl_magic_seekbar);
            magicSeekBar = findViewById(R.id.magic_seekbar);
            offsetText = findViewById(R.id.tv_offset);
            bgTextView1 = findViewById(R.id.tv_bg_img1);
            eraserSeekBar = findViewById(R.id.sb_eraser_size);
            eraserSizeText = findViewById(R.id.tv_eraser_size);
            redoText = findViewById(R.id.tv_redo1);
            undoText = findViewById(R.id.tv_undo1);
            mainLayout = findViewById(R.id.mainLayout);
            magicSizeText = findViewById(R.id.tv_magic_size);
            offsetLayout = findViewById(R.id.ll_offset);
            titleText = findViewById(R.id.tv_title);

            Log.e("ImageEditorActivity1","initView");
            // The global layout listener fires once mainLayout has been measured and laid out. The
            // progress dialog is created and made non-cancelable here, but it is not shown here.
            ViewTreeObserver viewTreeObserver = mainLayout.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                progressDialog = GlobalData.createProgressDialog(activityRef, "Please wait...");
                progressDialog.setCancelable(false);
                CropLoadLayoutListener layoutListener = new CropLoadLayoutListener(this);
                viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
            }
        }
    }

    /**
     * Adds four tabs in the order magic, eraser, repair, zoom. It registers the tab and seek bar
     * listeners, restores the stored sizes and offset, and starts the editor in magic mode with a
     * zero threshold.
     */
    public final void initTabs() {
        try {
            Log.e("ImageEditorActivity1","initViewAction");
            magicTab = tabLayout.newTab();
            magicTab.setText(getResources().getString(R.string.magic));
            magicTab.setIcon(R.mipmap.ic_magic);
            tabLayout.addTab(magicTab);
            // Selected before the tab listener is registered below, so EditorTabSelectedListener
            // gets no callback for this first selection.
            magicTab.select();

            TabLayout.Tab eraseTab = tabLayout.newTab();
            eraseTab.setText(getResources().getString(R.string.Eraser));
            eraseTab.setIcon(R.mipmap.ic_tab_eraser);
            tabLayout.addTab(eraseTab);

            TabLayout.Tab repairTab = tabLayout.newTab();
            repairTab.setText(getResources().getString(R.string.Repair));
            repairTab.setIcon(R.mipmap.ic_tab_manual);
            tabLayout.addTab(repairTab);

            TabLayout.Tab zoomTab = tabLayout.newTab();
            zoomTab.setText(getResources().getString(R.string.Zoom));
            zoomTab.setIcon(R.mipmap.ic_tab_zoom);
            tabLayout.addTab(zoomTab);

            tabLayout.setOnTabSelectedListener(new EditorTabSelectedListener(this));

            CircleSpaceSeekListener circleSpaceSeekListener = new CircleSpaceSeekListener(this);
            offsetSeekBar.setOnSeekBarChangeListener(circleSpaceSeekListener);

            EraserSizeSeekListener eraserSizeSeekListener = new EraserSizeSeekListener(this);
            eraserSeekBar.setOnSeekBarChangeListener(eraserSizeSeekListener);

            MagicThresholdSeekListener magicThresholdSeekListener = new MagicThresholdSeekListener(this);
            magicSeekBar.setOnSeekBarChangeListener(magicThresholdSeekListener);

            // Seeds eraser_size and repair_size with 50 on a first run, so the getInt on the next
            // line reads a stored value.
            restoreSeekBarSizes();
            // This sets the bar to the eraser size whatever restoreSeekBarSizes just chose, so the
            // bar starts from eraser_size.
            eraserSeekBar.setProgress(PrefsHelper.getInt(getApplicationContext(), "eraser_size"));
            // Magic mode is entered together with a threshold reset, matching the pre-selected
            // magic tab.
            editor.setMode(EraserView.MODE_MAGIC);
            resetMagic();
            // The label shows half the progress: the default 50 reads 25. Integer division drops
            // the remainder, so 51 also reads 25.
            eraserSizeText.setText("" + (eraserSeekBar.getProgress() / 2));

            // Without a saved offset, the bar keeps the progress it has from the layout.
            if (PrefsHelper.hasKey(ImageEditorActivity.this, "eraser_offset")) {
                offsetSeekBar.setProgress(PrefsHelper.getInt(ImageEditorActivity.this, "eraser_offset"));
            }

            Log.e("TAG", "sb_offset:==>" + (offsetSeekBar.getProgress() / 2));
            // The editor receives the raw progress while the label shows half of it. For example,
            // progress 60 gives a circle space of 60 and a label of 30.
            editor.setCircleSpace(offsetSeekBar.getProgress());
            offsetText.setText("" + (offsetSeekBar.getProgress() / 2));
            // The progress layer takes seekColor, and the thumb, secondary and background layers
            // turn white.
            tintSeekBar(offsetSeekBar, getResources().getColor(R.color.seekColor), Color.WHITE, Color.WHITE);
            tintSeekBar(eraserSeekBar, getResources().getColor(R.color.seekColor), Color.WHITE, Color.WHITE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static helper that takes the activity as an argument. Density is stored first so it is ready
     * when the task runs. Posting to mainLayout runs EditorBitmapSetupTask on the UI thread after
     * the messages already queued.
     */
    public static void postBitmapSetup(ImageEditorActivity activity) {
        activity.density = activity.getResources().getDisplayMetrics().density;
        Log.e("TAG", "bottom bar height:==>" + activity.bottomBar.getLayoutParams().height);
        activity.mainLayout.post(new EditorBitmapSetupTask(activity));
    }

    /**
     * Stores 50 for any missing size key. It then moves the eraser bar to the stored size for the
     * current mode: eraser_size when getMode() returns 0, repair_size for MODE_REPAIR, and no
     * change for any other mode, such as magic.
     */
    public void restoreSeekBarSizes() {
        if (!PrefsHelper.hasKey(getApplicationContext(), "eraser_size")) {
            PrefsHelper.saveInt(getApplicationContext(), "eraser_size", 50);
        }

        if (!PrefsHelper.hasKey(getApplicationContext(), "repair_size")) {
            PrefsHelper.saveInt(getApplicationContext(), "repair_size", 50);
        }

        // The hasKey checks succeed once the seeding above has run. Mode 0 is compared as a bare
        // number, while repair uses its named constant.
        if (PrefsHelper.hasKey(ImageEditorActivity.this, "eraser_size") && editor.getMode() == 0) {
            eraserSeekBar.setProgress(PrefsHelper.getInt(ImageEditorActivity.this, "eraser_size"));
        } else if (PrefsHelper.hasKey(ImageEditorActivity.this, "repair_size") && editor.getMode() == EraserView.MODE_REPAIR) {
            eraserSeekBar.setProgress(PrefsHelper.getInt(ImageEditorActivity.this, "repair_size"));
        }

        Log.e("resetCircleSize", "ERASER_SIZE --> " + PrefsHelper.getInt(getApplicationContext(), "eraser_size"));
        Log.e("resetCircleSize", "REPAIR_SIZE --> " + PrefsHelper.getInt(getApplicationContext(), "repair_size"));
    }

    /**
     * The threshold is set on the editor directly as well as on the bar, so the two agree even
     * when the bar's change listener does not run.
     */
    public void resetMagic() {
        magicSeekBar.setProgress(0);
        editor.setMagicThreshold(0);
    }

    /**
     * Expects the progress drawable to be a LayerDrawable with progress, secondaryProgress and
     * background layers. A cast or null failure follows otherwise. thumbColor colours both the thumb and
     * the secondary progress. SRC_ATOP keeps each shape and replaces its colour.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void tintSeekBar(SeekBar seekBar, int progressColor, int thumbColor, int backgroundColor) {
        LayerDrawable layerDrawable = (LayerDrawable) seekBar.getProgressDrawable();
        Drawable progressDrawable = layerDrawable.findDrawableByLayerId(android.R.id.progress);
        Drawable secondaryDrawable = layerDrawable.findDrawableByLayerId(android.R.id.secondaryProgress);
        Drawable backDrawable = layerDrawable.findDrawableByLayerId(android.R.id.background);
        Drawable thumbDrawable = seekBar.getThumb();
        progressDrawable.setColorFilter(progressColor, PorterDuff.Mode.SRC_ATOP);
        secondaryDrawable.setColorFilter(thumbColor, PorterDuff.Mode.SRC_ATOP);
        backDrawable.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP);
        thumbDrawable.setColorFilter(thumbColor, PorterDuff.Mode.SRC_ATOP);
        layerDrawable.setDrawableByLayerId(android.R.id.progress, progressDrawable);
        layerDrawable.setDrawableByLayerId(android.R.id.secondaryProgress, secondaryDrawable);
        layerDrawable.setDrawableByLayerId(android.R.id.background, backDrawable);
    }

    /**
     * Click handler that toggles between the light and dark photo backgrounds. Both background
     * text views get the matching icon, so they stay in step with mainLayout.
     */
    public void changeBackground(View view) {
        try {
            if (isDarkBackground) {
                Log.e("TAG", "changeBackground if:==>");
                isDarkBackground = false;
                mainLayout.setBackgroundResource(R.drawable.bg_light_photo);
                // Only the top compound drawable is set. Passing 0 for the other positions clears
                // any left, right or bottom drawable.
                bgTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_bg_light, 0, 0);
                bgTextView1.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_bg_light, 0, 0);
            } else {
                Log.e("TAG", "changeBackground else:==>");
                isDarkBackground = true;
                mainLayout.setBackgroundResource(R.drawable.bg_dark_photo);
                bgTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_bg_dark, 0, 0);
                bgTextView1.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_bg_dark, 0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets isEditorOpen to false and finishes. The requested orientation follows
     * EditorState.portrait: portrait when true, landscape otherwise.
     */
    public void closeActivity(View view) {
        Log.e(TAG, "Image Editor close:==");
        onBackPressed();
        EditorState.isEditorOpen = false;
        finish();
        if (EditorState.portrait)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Stores the editor's bitmap in GlobalData and the string "true" under showface, then
     * finishes. Unlike closeActivity and onBackPressed, it leaves EditorState.isEditorOpen
     * unchanged.
     */
    public void completeEdit(View view) {
        // The check only logs and does not change what follows.
        if (ToolsActivity.currentActivity != null) {
            Log.e(TAG, "completeEdit: sticker activity not null");
        }
        PrefsHelper.saveString(ImageEditorActivity.this, "showface", "true");
        GlobalData.storeBitmap(editor.getBitmap());
        finish();
    }

    /**
     * Each back press marks the editor closed in EditorState, after the default back handling has
     * run.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EditorState.isEditorOpen = false;
        finish();
    }

    /**
     * Both buttons are refreshed because a redo changes both histories: it adds an undo step and
     * can use up the last redo step.
     */
    public void onClickRedo(View v) {
        Log.e("TAG", "onClickRedo");
        editor.redo();
        updateUndoButton();
        updateRedoButton();
    }

    /**
     * The inline enable step gives the undo button the same state that updateUndoButton sets right
     * after it. Both buttons are then refreshed, since undo changes both histories.
     */
    public void onClickUndo(View v) {
        Log.e("TAG", "onClickUndo");
        editor.undo();
        if (editor.canUndo()) {
            Log.e("TAG", "if");
            undoText.setEnabled(true);
            undoText.setAlpha(1.0f);
        } else {
            Log.e("TAG", "else");
            undoText.setEnabled(false);
            undoText.setAlpha(0.3f);
        }
        updateUndoButton();
        updateRedoButton();
    }

    /**
     * An enabled button is fully opaque, and a disabled one is dimmed to 30% alpha.
     * updateRedoButton follows the same rule for redo.
     */
    public void updateUndoButton() {
        if (editor.canUndo()) {
            Log.e("TAG", "updateUndoButton if");
            undoText.setEnabled(true);
            undoText.setAlpha(1.0f);
        } else {
            Log.e("TAG", "updateUndoButton else");
            undoText.setEnabled(false);
            undoText.setAlpha(0.3f);
        }
    }

    public void updateRedoButton() {
        if (editor.canRedo()) {
            Log.e("TAG", "updateRedoButton if");
            redoText.setEnabled(true);
            redoText.setAlpha(1.0f);
        } else {
            Log.e("TAG", "updateRedoButton else");
            redoText.setEnabled(false);
            redoText.setAlpha(0.3f);
        }
    }

    @Override
    public void onPause() {
        // Set before super.onPause(). It is reset to false only by EditorBitmapSetupTask.
        isPaused = true;
        super.onPause();
        Log.e(TAG, "onPause: ");
        // Reapplies the orientation stored in EditorState.portrait. onResume requests portrait
        // again when the screen comes back.
        if (EditorState.portrait)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Always forces portrait. When GlobalData.isFromHomeAgain is set and the layout is shown, a
     * pre-draw listener reloads the crop before the next frame is drawn.
     */
    @SuppressLint("LongLogTag")
    @Override
    public void onResume() {
        super.onResume();
        Log.e("Start onResume", "Called");
        Log.e("GlobalData.isFromHomeAgain", "--> " + GlobalData.isFromHomeAgain);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // mainLayout is null when onCreate skipped the layout because there was no network, so no
        // listener is added in that case.
        if (GlobalData.isFromHomeAgain && mainLayout != null) {
            mainLayout.getViewTreeObserver().addOnPreDrawListener(new CropReloadPreDrawListener(ImageEditorActivity.this));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(TAG, "onStop");
        // Short-circuit order means getMode() is reached only when the bar exists. Mode 0 writes
        // eraser_size, MODE_REPAIR writes repair_size, and other modes write no size.
        if (eraserSeekBar != null && editor.getMode() == 0) {
            PrefsHelper.saveInt(ImageEditorActivity.this, "eraser_size", eraserSeekBar.getProgress());
        } else if (eraserSeekBar != null && editor.getMode() == EraserView.MODE_REPAIR) {
            PrefsHelper.saveInt(ImageEditorActivity.this, "repair_size", eraserSeekBar.getProgress());
        }

        if (offsetSeekBar != null) {
            // The offset is saved whenever its bar exists, whatever the mode, and initTabs reads
            // it back under the same key.
            PrefsHelper.saveInt(ImageEditorActivity.this, "eraser_offset", offsetSeekBar.getProgress());
        }
    }

}
