/*
 * Single click handler for every control on the crop screen, dispatched on the view id. Crop-shape
 * buttons first call CropFragment.resetButtonColors, then give the tapped button the darkselection
 * colour through AssetNameBuilder.setButtonColor, then set the matching CropImageView mode. Rotate
 * buttons turn the image and leave the button colours alone. Done starts the crop or asks for
 * permissions, and back clears shared crop state in GlobalData and CropState before finishing the
 * host activity.
 */
package app.crop;

import android.util.Log;
import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;
import com.pelnozo.icon.design.creator.graphics.maker.R;
import com.pelnozo.icon.design.creator.graphics.maker.activity.CropImageActivity1;

import app.dialog.CropState;
import app.dialog.GlobalData;
import androidx.core.app.ActivityCompat;
import app.util.AssetNameBuilder;

/**
 * Keeps the fragment whose buttons and cropImageView it drives. One instance can serve all
 * buttons, because the switch reads view.getId().
 */
public class CropModeClickListener implements View.OnClickListener {
    public final CropFragment fragment;

    public CropModeClickListener(CropFragment cropFragment) {
        this.fragment = cropFragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button16_9:
                // The reset comes before setButtonColor, so the tapped button's colour is the last
                // one set.
                CropFragment.resetButtonColors(fragment);
                AssetNameBuilder.setButtonColor(fragment, R.color.darkselection, fragment.ratio16x9Button);
                // RATIO_16_9 holds the crop frame at width:height 16:9, for example 1600 by 900
                // pixels.
                fragment.cropImageView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                return;
            case R.id.button1_1:
                CropFragment.resetButtonColors(fragment);
                AssetNameBuilder.setButtonColor(fragment, R.color.darkselection, fragment.ratio1x1Button);
                // SQUARE keeps the frame's width equal to its height.
                fragment.cropImageView.setCropMode(CropImageView.CropMode.SQUARE);
                return;
            case R.id.button3_4:
                CropFragment.resetButtonColors(fragment);
                AssetNameBuilder.setButtonColor(fragment, R.color.darkselection, fragment.ratio3x4Button);
                // 3:4 is portrait: a frame 300 wide is 400 high.
                fragment.cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                return;
            case R.id.button4_3:
                CropFragment.resetButtonColors(fragment);
                AssetNameBuilder.setButtonColor(fragment, R.color.darkselection, fragment.ratio4x3Button);
                // 4:3 is the landscape counterpart: 400 wide, 300 high.
                fragment.cropImageView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                return;
            case R.id.button9_16:
                CropFragment.resetButtonColors(fragment);
                AssetNameBuilder.setButtonColor(fragment, R.color.darkselection, fragment.ratio9x16Button);
                // 9:16 is the portrait form of 16:9, for example 900 by 1600.
                fragment.cropImageView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                return;
            case R.id.buttonCircle:
                CropFragment.resetButtonColors(fragment);
                AssetNameBuilder.setButtonColor(fragment, R.color.darkselection, fragment.circleButton);
                // CIRCLE draws a circular crop frame.
                fragment.cropImageView.setCropMode(CropImageView.CropMode.CIRCLE);
                return;
            case R.id.buttonCustom:
                CropFragment.resetButtonColors(fragment);
                AssetNameBuilder.setButtonColor(fragment, R.color.darkselection, fragment.customButton);
                // Custom uses a fixed 7:5 ratio set through setCustomRatio, not a mode constant: a
                // frame 700 wide is 500 high.
                fragment.cropImageView.setCustomRatio(7, 5);
                return;
            case R.id.buttonDone:
                // Crops only when checkPermissions passes. Otherwise getPendingPermissions is copied into
                // an array and passed to ActivityCompat.requestPermissions with code 23.
                if (CropFragment.checkPermissions(fragment)) {
                    fragment.startCrop();
                } else {
                    ActivityCompat.requestPermissions(fragment.getActivity(), (String[]) fragment.pendingPermissions.toArray(new String[fragment.pendingPermissions.size()]), 23);
                }
                // The queue is cleared on both paths, whether the crop started or permissions were
                // requested.
                CropState.cropQueue.clear();
                return;
            case R.id.buttonFitImage:
                CropFragment.resetButtonColors(fragment);
                AssetNameBuilder.setButtonColor(fragment, R.color.darkselection, fragment.fitImageButton);
                // FIT_IMAGE gives the frame the image's own aspect ratio.
                fragment.cropImageView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                return;
            case R.id.buttonFree:
                CropFragment.resetButtonColors(fragment);
                AssetNameBuilder.setButtonColor(fragment, R.color.darkselection, fragment.freeButton);
                // FREE lets the frame take any width and height.
                fragment.cropImageView.setCropMode(CropImageView.CropMode.FREE);
                return;
            case R.id.buttonRotateLeft:
                // ROTATE_M90D turns the image 90 degrees counter-clockwise. No button colour
                // changes.
                fragment.cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                return;
            case R.id.buttonRotateRight:
                // ROTATE_90D turns the image 90 degrees clockwise. Colours again stay as they are.
                fragment.cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                return;
            case R.id.buttonShowCircleButCropAsSquare:
                CropFragment.resetButtonColors(fragment);
                AssetNameBuilder.setButtonColor(fragment, R.color.darkselection, fragment.showCircleButton);
                // CIRCLE_SQUARE shows a circle while the crop output stays square.
                fragment.cropImageView.setCropMode(CropImageView.CropMode.CIRCLE_SQUARE);
                return;
            case R.id.tv_back:
                Log.e("MainFragment", "--> tv_back");
                // Clears the editing flags and the pending URI and bitmap held in GlobalData
                // before the activity finishes.
                CropState.isEditing = false;
                GlobalData.isCropShown = false;
                GlobalData.pendingUri = null;
                GlobalData.selectedBitmap = null;
                // The activity finishes whatever fromCamera holds. fragment.getActivity() must be a
                // CropImageActivity1, or the cast throws ClassCastException.
                if (GlobalData.fromCamera != false) {
                    ((CropImageActivity1) fragment.getActivity()).finish();
                    return;
                } else {
                    ((CropImageActivity1) fragment.getActivity()).finish();
                    return;
                }
            default:
                // Any id not listed above is ignored.
                return;
        }
    }
}
