/*
 * Shows a full-screen promotion for the app at GlobalData.selectedPosition and sends the user to
 * its store page. The image and the package name both come from GlobalData.imageFiles when that
 * list is non-null and non-empty, otherwise from GlobalData.moreAppItems. Download tries a market
 * URI, retries it, and falls back to the Play Store web page. Cancel and download both finish the
 * screen. Animation and touch behavior are delegated to listener classes that receive this
 * activity.
 */
package com.pelnozo.icon.design.creator.graphics.maker.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnozo.icon.design.creator.graphics.maker.R;
import app.dialog.GlobalData;
import app.editor.listeners.AdShakeLoopListener;
import com.pelnozo.icon.design.creator.graphics.maker.listeners.AdImageTouchListener;
import app.editor.listeners.AdZoomInEndListener;
import app.editor.listeners.AdZoomOutEndListener;

public class FullScreenAdActivity extends Activity implements View.OnClickListener {
    public Button cancelButton;
    public ImageView adImage;
    public Button downloadButton;
    public Animation shakeAnimation;
    public Animation zoomInAnimation;
    public Animation zoomOutAnimation;
    public Intent marketIntent;
    /**
     * Only read by the log line in onRestart; the code here never sets it to true.
     */
    public boolean isBack=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Together with the no-title feature, this makes the ad take the whole screen.
        // requestWindowFeature must come before setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.full_screen_ad);

        FirebaseAnalytics.getInstance(this);

        cancelButton = findViewById(R.id.btn_cancel);
        downloadButton = findViewById(R.id.btn_download);
        adImage = findViewById(R.id.cock);
        RelativeLayout layout = findViewById(R.id.relative);

        // The listeners are set before the try block, so the buttons work even if loading the
        // image or animations throws.
        downloadButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        try {
            Bitmap bitmap;
            // A non-empty file list takes priority, and the file at selectedPosition is decoded
            // straight from its path.
            if (GlobalData.imageFiles != null && GlobalData.imageFiles.size() > 0) {
                String path = GlobalData.imageFiles.get(GlobalData.selectedPosition).toString();
                bitmap = BitmapFactory.decodeFile(path);
                adImage.setImageBitmap(bitmap);

            } else if (!GlobalData.moreAppItems.get(GlobalData.selectedPosition).getBase64Image().equalsIgnoreCase("")) {

                // An empty base64 string skips decoding and leaves the image view as the layout
                // defines it.
                byte[] decodedString = Base64.decode(GlobalData.moreAppItems.get(GlobalData.selectedPosition).getBase64Image(), Base64.DEFAULT);
                bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                adImage.setImageBitmap(bitmap);
            }
            zoomInAnimation = AnimationUtils.loadAnimation(FullScreenAdActivity.this, R.anim.zoomin);
            zoomOutAnimation = AnimationUtils.loadAnimation(FullScreenAdActivity.this, R.anim.zoomout);
            shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
            // Only the shake animation is attached here, to the download button. The zoom
            // animations are loaded with their end listeners but not started in this class.
            downloadButton.setAnimation(shakeAnimation);
            shakeAnimation.setAnimationListener(new AdShakeLoopListener(FullScreenAdActivity.this));
            zoomInAnimation.setAnimationListener(new AdZoomInEndListener(FullScreenAdActivity.this));
            zoomOutAnimation.setAnimationListener(new AdZoomOutEndListener(FullScreenAdActivity.this));

            adImage.setOnTouchListener(new AdImageTouchListener(FullScreenAdActivity.this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // A click on any view other than the two buttons returns without finishing.
        if (v != cancelButton) {
            if (v != downloadButton) {
                return;
            }
            try {

                if (GlobalData.imageFiles != null && GlobalData.imageFiles.size() > 0) {
                    // The package id comes from the file name: ".jpg" is removed and underscores
                    // become dots, so "com_sample_app.jpg" gives "com.sample.app".
                    marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(
                            "market://details?id=%1$s", GlobalData.imageFiles.get(GlobalData.selectedPosition).getName().replace(".jpg", "").replace("_", "."))));
                } else {
                    marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(
                            "market://details?id=%1$s",
                            GlobalData.moreAppItems.get(GlobalData.selectedPosition).packageName
                    )));
                }
                startActivity(marketIntent);
            } catch (Exception e) {
                // If the first launch throws, the package name is worked out again from the same
                // source and the market URI is tried once more before the web fallback.
                String packageName;
                if (GlobalData.imageFiles != null && GlobalData.imageFiles.size() > 0) {
                    packageName = GlobalData.imageFiles.get(GlobalData.selectedPosition).getName().replace(".jpg", "").replace("_", ".");
                } else {
                    packageName = GlobalData.moreAppItems.get(GlobalData.selectedPosition).packageName;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException anfe) {
                    // No store app installed: open the store page in a browser
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
            }
        }
        // Reached after cancel, or after the store was opened through either path.
        finish();
    }

    @Override
    public void onBackPressed() {
        // finish is called again after super.onBackPressed.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Log.e("TAG", "is_back:==>" + isBack);

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
