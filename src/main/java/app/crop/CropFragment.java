/*
 * Hosts the image cropper: it shows a bitmap taken from a gallery path, a camera URI or an
 * in-memory sticker bitmap, lets the user choose a crop mode through one shared click listener,
 * and crops into a cache file. Which source is used is decided by static state in GlobalData and
 * EditorState, chiefly EditorState.cropSticker, which also decides whether a progress dialog
 * fragment tagged "ProgressDialog" is shown. onViewCreated looks up cropImageView, so onPause and
 * onResume depend on it having run first. Load, crop and save results go to the callback objects
 * held in the final fields, each built with this fragment.
 */
package app.crop;

import androidx.fragment.app.Fragment;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.dialog.EditorState;
import app.dialog.GlobalData;
import app.util.AssetNameBuilder;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.util.Utils;
import com.pelnozo.icon.design.creator.graphics.maker.R;
import com.pelnozo.icon.design.creator.graphics.maker.activity.CropImageActivity1;
import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CropFragment extends Fragment {

    public LinearLayout bottomBar;
    public CropImageView cropImageView;
    /**
     * Filled by checkPermissions with each permission not yet granted and emptied at the start of
     * every check, so it never carries entries from an earlier check.
     */
    public List<String> pendingPermissions = new ArrayList<>();
    public Button fitImageButton;
    public Button ratio1x1Button;
    public Button ratio3x4Button;
    public Button ratio4x3Button;
    public Button ratio9x16Button;
    public Button ratio16x9Button;
    public Button freeButton;
    public Button customButton;
    public Button circleButton;
    public Button showCircleButton;
    public String logTag = "MainFragment";
    /**
     * One listener instance serves every control wired in onViewCreated, including done, rotate
     * and back.
     */
    public final View.OnClickListener clickListener = new CropModeClickListener(this);
    public final LoadCallback loadCallback = new LoadCallback(this);
    public final CropCallback cropCallback = new CropCallback(this);
    public final SaveCallback saveCallback = new SaveCallback(this);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A retained instance keeps these fields and callbacks across activity recreation instead
        // of a new fragment being built.
        setRetainInstance(true);
        Log.e("MainFragment", "onCreate");
        // Copies the camera URI from ToolsActivity into shared state before onViewCreated or
        // onResume read it.
        GlobalData.cameraImageUri = ToolsActivity.imageUri;
        Log.e(logTag, "onCreate: " + GlobalData.cameraImageUri);

        // Sticker crops skip the dialog, since the sticker path sets an in-memory bitmap directly
        // instead of waiting on Glide.
        if (!EditorState.cropSticker) {
            showProgressDialog();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the drawable leaves getImageBitmap() null, which makes onResume reload the image on
        // its next call.
        cropImageView.setImageDrawable(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when no bitmap is shown, as after onPause; branches are tried gallery path,
        // then sticker, then camera URI, so a non-empty gallery path wins. Example:
        // galleryImagePath "" with cameraImageUri set and cropSticker false skips the first two
        // branches and loads the camera URI.
        if (cropImageView.getImageBitmap() == null) {
            Log.e("TAG", "image uri1111:==>" + GlobalData.galleryImagePath);
            if (GlobalData.galleryImagePath != null && !GlobalData.galleryImagePath.equals("") && !EditorState.cropSticker) {
                Log.e(logTag, "onResume: gallery");
                BitmapTypeRequest request = Glide.with(getActivity()).load(GlobalData.galleryImagePath).asBitmap();
                // With disk and memory caching both off, every load decodes the source again
                // rather than reusing a bitmap cached for the same path.
                request.diskCacheStrategy(DiskCacheStrategy.NONE);
                request.skipMemoryCache(true);
                request.into(new PlainBitmapTarget(this));
            } else if (EditorState.cropSticker && EditorState.cropSourceDrawable != null) {
                Log.e(logTag, "onResume: cropsticker");
                cropImageView.setImageBitmap(EditorState.stickerBitmap);
            } else if (GlobalData.cameraImageUri != null && !GlobalData.cameraImageUri.equals("") && !EditorState.cropSticker) {
                Log.e(logTag, "onResume: camera");
                BitmapTypeRequest request = Glide.with(getActivity()).load(GlobalData.cameraImageUri).asBitmap();
                request.diskCacheStrategy(DiskCacheStrategy.NONE);
                request.skipMemoryCache(true);
                request.into(new PlainBitmapTarget(this));
            }
        } else {
            // When a bitmap is already shown, nothing is reloaded and only the storage check runs.
            GlobalData.isStorageReady(getActivity());
        }

    }

    public void startCrop() {
        Log.e("cropImage", "cropImage");
        if (!EditorState.cropSticker) {
            showProgressDialog();
        }

        // Every call uses the same file named "cropped" in the cache directory.
        Uri saveUri = Uri.fromFile(new File(getActivity().getCacheDir(), "cropped"));
        cropImageView.startCrop(saveUri, cropCallback, saveCallback);
    }

    public void hideProgressDialog() {
        // Returns quietly when the fragment is detached, has no manager or has no dialog under the
        // tag, so it is harmless to call when nothing was shown.
        if (!isAdded()) {
            return;
        }
        final FragmentManager fm = getFragmentManager();
        if (fm == null) {
            return;
        }
        final ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment) fm.findFragmentByTag("ProgressDialog");
        if (progressDialogFragment != null) {
            final FragmentTransaction transaction = fm.beginTransaction();
            transaction.remove(progressDialogFragment);
            // Allowing state loss lets the removal run after the activity has saved its state,
            // where a plain commit would throw.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Each call adds another dialog under the tag hideProgressDialog looks up, without checking
     * whether one is already present.
     */
    public void showProgressDialog() {
        ProgressDialogFragment progressDialog = new ProgressDialogFragment();
        progressDialog.setArguments(new Bundle());
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.add(progressDialog, "ProgressDialog");
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        bottomBar = view.findViewById(R.id.ll_bottom_bar);
        cropImageView = view.findViewById(R.id.cropImageView);

        // Every button shares clickListener; the ids here are what it has to tell apart.
        view.findViewById(R.id.buttonDone).setOnClickListener(clickListener);
        view.findViewById(R.id.buttonFitImage).setOnClickListener(clickListener);
        view.findViewById(R.id.button1_1).setOnClickListener(clickListener);
        view.findViewById(R.id.button3_4).setOnClickListener(clickListener);
        view.findViewById(R.id.button4_3).setOnClickListener(clickListener);
        view.findViewById(R.id.button9_16).setOnClickListener(clickListener);
        view.findViewById(R.id.button16_9).setOnClickListener(clickListener);
        view.findViewById(R.id.buttonFree).setOnClickListener(clickListener);
        view.findViewById(R.id.buttonRotateLeft).setOnClickListener(clickListener);
        view.findViewById(R.id.buttonRotateRight).setOnClickListener(clickListener);
        view.findViewById(R.id.buttonCustom).setOnClickListener(clickListener);
        view.findViewById(R.id.buttonCircle).setOnClickListener(clickListener);
        view.findViewById(R.id.buttonShowCircleButCropAsSquare).setOnClickListener(clickListener);
        view.findViewById(R.id.tv_back).setOnClickListener(clickListener);
        // Only the mode buttons are kept in fields, for resetButtonColors; done, rotate and back
        // are not stored.
        fitImageButton = view.findViewById(R.id.buttonFitImage);
        ratio1x1Button = view.findViewById(R.id.button1_1);
        ratio3x4Button = view.findViewById(R.id.button3_4);
        ratio4x3Button = view.findViewById(R.id.button4_3);
        ratio9x16Button = view.findViewById(R.id.button9_16);
        ratio16x9Button = view.findViewById(R.id.button16_9);
        freeButton = view.findViewById(R.id.buttonFree);
        customButton = view.findViewById(R.id.buttonCustom);
        circleButton = view.findViewById(R.id.buttonCircle);
        showCircleButton = view.findViewById(R.id.buttonShowCircleButCropAsSquare);

        // The cast requires the host to be CropImageActivity1; when its intent carries an
        // "activity" extra the mode bar is hidden and the crop is fixed at 3:4, leaving the user
        // no way to change the ratio.
        if (((CropImageActivity1) getActivity()).getIntent().hasExtra("activity")) {
            bottomBar.setVisibility(View.GONE);
            cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_4);
        }

        // Three cases: no bitmap, no pending load and not a sticker loads the gallery path; the
        // else branch runs only for no bitmap, a pending load and not a sticker, and loads the
        // camera URI; every other case falls into the middle branch. Example: bitmap null,
        // pendingLoad true, cropSticker false reaches the camera branch.
        if (cropImageView.getImageBitmap() == null && !GlobalData.pendingLoad && !EditorState.cropSticker) {

            Log.e("TAG", "image string:==>" + GlobalData.galleryImagePath);
            BitmapTypeRequest request = Glide.with(getActivity()).load(GlobalData.galleryImagePath).asBitmap();
            request.diskCacheStrategy(DiskCacheStrategy.NONE);
            request.skipMemoryCache(true);
            // Both first loads ask Glide for a 300 by 300 target size, while the onResume reloads
            // set none.
            request.override(300, 300);
            request.into(new LoggingBitmapTarget(this));
        } else if (cropImageView.getImageBitmap() != null || !GlobalData.pendingLoad || EditorState.cropSticker) {
            // Of the middle cases only a sticker with no bitmap and no pending load is acted on;
            // an existing bitmap is left untouched. stickerBitmap must be non-null here, since its
            // height is read for the log first.
            if (cropImageView.getImageBitmap() == null && EditorState.cropSticker && !GlobalData.pendingLoad) {
                Log.e(logTag, "onViewCreated: cropsticker");
                hideProgressDialog();

                Log.e(logTag, "onViewCreated: " + EditorState.stickerBitmap.getHeight());
                cropImageView.setImageBitmap(EditorState.stickerBitmap);
            }

        } else {
            Log.e("TAG", "image uri1111:==>" + GlobalData.cameraImageUri);
            BitmapTypeRequest request = Glide.with(getActivity()).load(GlobalData.cameraImageUri).asBitmap();
            request.diskCacheStrategy(DiskCacheStrategy.NONE);
            request.skipMemoryCache(true);
            request.override(300, 300);
            request.into(new LoggingBitmapTarget(this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent the inflated root's layout attributes have no parent to apply
        // against.
        return inflater.inflate(R.layout.fragment_main, null, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        // Any other request code or a result that is not RESULT_OK is ignored, with no dialog
        // shown and nothing loaded.
        if (requestCode == 10011 && resultCode == Activity.RESULT_OK) {
            if (!EditorState.cropSticker) {
                showProgressDialog();
            }
            cropImageView.startLoad(result.getData(), loadCallback);
        } else if (requestCode == 10012 && resultCode == Activity.RESULT_OK) {
            if (!EditorState.cropSticker) {
                showProgressDialog();
            }
            // Unlike request 10011, whose URI is loaded as returned, this result goes through
            // Utils.ensureUriPermission and the URI it returns is loaded.
            Uri resultUri = Utils.ensureUriPermission(getContext(), result);
            cropImageView.startLoad(resultUri, loadCallback);
        }
    }

    //Check for the required permissions
    public static boolean checkPermissions(CropFragment fragment) {
        //Clearing the last able data from pending permission list and type
        fragment.pendingPermissions.clear();
        GlobalData.permissionType = null;

        int writeStoragePermission = ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readStoragePermission = ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int cameraPermission = ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.CAMERA);

        // permissionType names the kind of the first permission still missing, or stays null.
        if (writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
            GlobalData.permissionType = "storage";
            fragment.pendingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        }
        if (readStoragePermission != PackageManager.PERMISSION_GRANTED) {
            GlobalData.permissionType = "storage";
            fragment.pendingPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            // Camera sets the type only when neither storage permission is missing. Example:
            // storage granted and camera denied gives "camera" with one pending entry; all three
            // denied gives "storage" with three entries.
            GlobalData.permissionType = GlobalData.permissionType == null ? "camera" : GlobalData.permissionType;
            fragment.pendingPermissions.add(Manifest.permission.CAMERA);
        }
        //If the app has not the permission then returning false
        return fragment.pendingPermissions.isEmpty();
    }

    /**
     * Gives all ten stored mode buttons the darkSave colour; the fields are null until
     * onViewCreated has run, so it must not be called earlier.
     */
    public static void resetButtonColors(CropFragment fragment) {
        AssetNameBuilder.setButtonColor(fragment, R.color.darkSave, fragment.fitImageButton);
        AssetNameBuilder.setButtonColor(fragment, R.color.darkSave, fragment.ratio1x1Button);
        AssetNameBuilder.setButtonColor(fragment, R.color.darkSave, fragment.ratio3x4Button);
        AssetNameBuilder.setButtonColor(fragment, R.color.darkSave, fragment.ratio4x3Button);
        AssetNameBuilder.setButtonColor(fragment, R.color.darkSave, fragment.ratio9x16Button);
        AssetNameBuilder.setButtonColor(fragment, R.color.darkSave, fragment.ratio16x9Button);
        AssetNameBuilder.setButtonColor(fragment, R.color.darkSave, fragment.freeButton);
        AssetNameBuilder.setButtonColor(fragment, R.color.darkSave, fragment.customButton);
        AssetNameBuilder.setButtonColor(fragment, R.color.darkSave, fragment.circleButton);
        AssetNameBuilder.setButtonColor(fragment, R.color.darkSave, fragment.showCircleButton);
    }

}
