package app.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.model.AppItem;
import app.model.ElementGroup;
import app.model.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * State the screens hand to each other, and the checks and dialogs they share. Each value has one
 * name here, whichever screen writes or reads it.
 */
public class GlobalData {
    /** Where the editor saves designs and where My photos and the viewer list them; set at start. */
    public static String saveFolder;

    /** The server the editor downloads the background and clip-art sets from. */
    public static String downloadServer = "https://203.0.113.7";

    /** Promotions: images on disk named after their package, else entries with a Base64 image. */
    public static List<File> imageFiles = new ArrayList<>();
    public static List<AppItem> moreAppItems = new ArrayList<>();
    public static List<ImageItem> adItems = new ArrayList<>();
    /** The "more apps" page: its categories, and the apps its slider features. */
    public static List<ElementGroup> primaryAppList = new ArrayList<>();
    public static List<AppItem> secondaryAppList = new ArrayList<>();
    /** The promotion or design picked by the last tap. */
    public static int selectedPosition;
    public static int myPhotosPosition;
    public static String selectedId;

    /** A bitmap picked for the editor: a shape, a clip-art or an erased photo. */
    public static Bitmap selectedBitmap;
    public static Bitmap snapshot;
    public static Object selectedImage;
    public static String pendingImageUrl;
    public static Object cameraUri;
    public static boolean pickerPending, otherPending, imageSaved;
    public static boolean isCameraSelected, isGallerySelected, isCameraSource;
    public static String fontName;

    /** The photo to crop: a gallery path or a camera Uri, and whether a new one waits to load. */
    public static String galleryImagePath;
    public static Uri cameraImageUri;
    public static Object pendingUri;
    public static boolean pendingLoad, fromCamera, isCropShown, resetPending, isFromHomeAgain;
    public static boolean keepStickers, resumeEditor;
    public static List<Object> tempStickers = new ArrayList<>();
    public static int scaledHeight;
    public static String permissionType;

    /** Picker screens. */
    public static boolean finishOnSelect, markImageSelected, imageSelected, isPickMode, pickedFromAlbum;
    public static Object currentAlbum, currentAlbumImage, currentCollection;

    /** The viewer: the list it was opened from, and the design shown. */
    public static String fromFragment;
    public static String currentImagePath;
    public static boolean itemOpened;
    public static List<String> allImages = new ArrayList<>();
    public static List<File> favouriteImages = new ArrayList<>();

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Ads show until the "remove ads" purchase is recorded. */
    public static boolean isAdsEnabled(Context context) {
        return !PrefsHelper.getBoolean(context, "is_ads_removed");
    }

    /** The screens that list or save pictures need the storage permission. */
    public static boolean isStorageReady(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static void showMessageDialog(Context context, String title, String message) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton("OK", null).show();
    }

    /** A progress dialog with the message, not yet shown and not cancelled by a touch outside. */
    public static ProgressDialog createProgressDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Writes the crop to profile.png in the app's "imageDir", where the eraser reads it, and
     * returns that folder.
     */
    public static String saveCroppedImage(Activity activity, Bitmap bitmap, boolean fromAlbum) {
        File directory = new ContextWrapper(activity.getApplicationContext()).getDir("imageDir", Context.MODE_PRIVATE);
        writePng(bitmap, new File(directory, "profile.png"));
        return directory.getAbsolutePath();
    }

    /**
     * Hands the eraser's result back to the editor: written to the save folder's .tempImage1,
     * where the editor reads an erased sticker, and, for a new photo, kept as the picked bitmap.
     */
    public static void storeBitmap(Bitmap bitmap) {
        File directory = new File(saveFolder + "/.tempImage1");
        directory.mkdirs();
        writePng(bitmap, new File(directory, "profile.PNG"));
        if (!EditorState.eraseSticker) {
            selectedBitmap = bitmap;
        }
    }

    private static void writePng(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("GlobalData", "cannot write " + file, e);
        }
    }
}
