/*
 * Covers the ways photos get into the editor under Robolectric with native graphics, so bitmaps
 * hold real pixels: the camera, the album gallery, the crop screen and the eraser screen, each
 * ending as image stickers on the editor card. Test pictures come from photo, which writes a PNG
 * whose left half is red and right half blue, so the colour of a pixel tells which half an
 * operation kept or cleared. The gallery queries MediaStoreProvider, registered under the media
 * authority, whose rows each test fills. The crop and eraser screens are built from the intents
 * that the editor or the screen before them started, and results are checked through the editor's
 * static sticker list. fresh clears the GlobalData, EditorState and ToolsActivity fields involved,
 * so no path or flag carries over from an earlier test.
 */
package com.pelnozo.icon.design.creator.graphics.maker.activity;

import static com.pelnozo.icon.design.creator.graphics.maker.activity.EditorTest.frame;
import static com.pelnozo.icon.design.creator.graphics.maker.activity.EditorTest.idleUntil;
import static com.pelnozo.icon.design.creator.graphics.maker.activity.EditorTest.layout;
import static com.pelnozo.icon.design.creator.graphics.maker.activity.EditorTest.openCard;
import static com.pelnozo.icon.design.creator.graphics.maker.activity.EditorTest.tap;
import static com.pelnozo.icon.design.creator.graphics.maker.activity.EditorTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.dialog.EditorState;
import app.dialog.GlobalData;
import app.view.EraserView;
import com.google.android.material.tabs.TabLayout;
import com.pelnozo.icon.design.creator.graphics.maker.R;
import com.pelnozo.icon.design.creator.graphics.maker.stickerView.StickerView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotosTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void fresh() {
        new EditorTest().freshEditor();
        GlobalData.galleryImagePath = null;
        GlobalData.cameraImageUri = null;
        GlobalData.pendingLoad = false;
        EditorState.cropSticker = EditorState.eraseSticker = false;
        ToolsActivity.imageUri = null;
        GlobalData.isFromHomeAgain = false;
        // A new, empty cursor with album name, file path and row id columns, which tests fill
        // before registering the provider.
        MediaStoreProvider.rows = new MatrixCursor(new String[]{"bucket_display_name", "_data", "_id"});
    }

    /** A photo of two colours, left half red and right half blue. */
    static File photo(File file, int width, int height) throws Exception {
        // ARGB_8888 keeps the exact colours; x below width / 2 is red, so a 120-wide photo is red
        // for x 0 to 59 and blue from 60 on.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, x < width / 2 ? Color.RED : Color.BLUE);
            }
        }
        // Creates missing parent folders, such as the hidden or DCIM subfolders that callers pass.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG at quality 100 is lossless, so the pixels read back equal the ones written.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The camera takes a photo of the given size; it becomes the selected image sticker. */
    ActivityController<ToolsActivity> cameraSticker(int width, int height) throws Exception {
        // Permissions are granted first; without them the camera button only requests them, as the
        // first camera test shows.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<ToolsActivity> editor = openCard(0);
        addCameraPhoto(editor, width, height);
        return editor;
    }

    static void addCameraPhoto(ActivityController<ToolsActivity> editor, int width, int height) throws Exception {
        // The first item of the source dialog starts an activity for result with request code 234.
        editor.get().findViewById(R.id.ic_camera).performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = choice.getListView();
        items.performItemClick(items.getChildAt(0), 0, 0);
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(editor.get()).getNextStartedActivityForResult();
        assertEquals(234, asked.requestCode);
        Intent chooser = asked.intent;
        // The photo is written to the picker library's temporary file before the result is
        // delivered, because that file is what the result handling picks up.
        photo(com.mvc.imagepicker.ImagePicker.getTemporalFile(editor.get()), width, height);
        // RESULT_OK with null data, answered to the very intent that was started so the request
        // code matches.
        shadowOf(editor.get()).receiveResult(chooser, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Bitmap stickerBitmap(int index) {
        // Casts to BitmapDrawable, which holds for the image stickers these tests add.
        return ((BitmapDrawable) ToolsActivity.stickers.get(index).drawable).getBitmap();
    }

    @Test
    public void cameraAsksForItsPermissionThenAddsThePhotoAsASticker() throws Exception {
        ActivityController<ToolsActivity> refused = openCard(0);
        // Without granted permissions the camera button requests them with code 34 and opens no
        // dialog.
        refused.get().findViewById(R.id.ic_camera).performClick();
        assertEquals(34, shadowOf(refused.get()).getLastRequestedPermission().requestCode);
        assertNull(ShadowDialog.getLatestDialog());
        refused.pause().stop().destroy();

        // With permissions, the 120x80 photo becomes the only sticker at full width; pixel (100,
        // 40) lies past x = 60 and so is blue.
        cameraSticker(120, 80);
        assertEquals(1, StickerView.stickers.size());
        assertEquals("ImageSticker", ToolsActivity.stickers.get(0).label);
        assertEquals(120, stickerBitmap(0).getWidth());
        assertEquals(Color.BLUE, stickerBitmap(0).getPixel(100, 40));
    }

    /** The device's media store, as the gallery queries it; like the real one, it refuses SQL in the selection. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Rows every query returns; replaced with an empty cursor before each test and then filled
         * by the test itself.
         */
        static MatrixCursor rows;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Any selection containing GROUP BY throws, so a query only gets rows without it; uri,
            // projection and order are ignored.
            if (selection != null && selection.contains("GROUP BY")) {
                throw new IllegalArgumentException("Invalid token GROUP");
            }
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void galleryGoesFromAnAlbumToThePhotoInTheCropScreen() throws Exception {
        // Two photos in one DCIM bucket: the gallery must show one album holding two images.
        File first = photo(new File(app.getExternalFilesDir(null), "DCIM/a.png"), 60, 40);
        File second = photo(new File(app.getExternalFilesDir(null), "DCIM/b.png"), 90, 30);
        MediaStoreProvider.rows.addRow(new Object[]{"DCIM", first.getPath(), 1});
        MediaStoreProvider.rows.addRow(new Object[]{"DCIM", second.getPath(), 2});
        // Registers the provider under the media authority so content queries there reach it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        ActivityController<ToolsActivity> editor = openCard(0);
        editor.get().findViewById(R.id.ic_camera).performClick();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The second dialog item starts the gallery rather than the camera.
        items.performItemClick(items.getChildAt(1), 1, 1);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, shadowOf(editor.get()).getNextStartedActivity()).setup().get();
        RecyclerView albums = gallery.findViewById(R.id.rcv_album);
        layout(albums, 480, 800);
        assertEquals(1, albums.getAdapter().getItemCount());
        albums.getChildAt(0).performClick();

        AlbumImagesActivity images = Robolectric.buildActivity(AlbumImagesActivity.class, shadowOf(gallery).getNextStartedActivity()).setup().get();
        RecyclerView grid = images.findViewById(R.id.rcv_album_images);
        layout(grid, 480, 800);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Tapping the second image opens the crop screen and stores that file's path in
        // GlobalData.galleryImagePath.
        grid.getChildAt(1).performClick();
        Intent crop = shadowOf(images).getNextStartedActivity();
        assertEquals(CropImageActivity1.class.getName(), crop.getComponent().getClassName());
        assertEquals(second.getPath(), GlobalData.galleryImagePath);
    }

    @Test
    public void anAlbumRowThatCannotBeReadLeavesTheNoPhotoPlaceholder() {
        // A row whose file path is null; the gallery must fall back to the no-photo view and hide
        // the album list.
        MediaStoreProvider.rows.addRow(new Object[]{"DCIM", null, 1});
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        assertEquals(android.view.View.VISIBLE, gallery.findViewById(R.id.iv_no_photo).getVisibility());
        assertEquals(android.view.View.GONE, gallery.findViewById(R.id.rcv_album).getVisibility());
    }

    /** The crop screen for the photo; returns once the crop view shows it. */
    static CropImageActivity1 cropScreen(Intent intent) throws Exception {
        CropImageActivity1 crop = Robolectric.buildActivity(CropImageActivity1.class, intent).setup().get();
        com.isseiaoki.simplecropview.CropImageView view = crop.findViewById(R.id.cropImageView);
        // The crop view only receives its bitmap after setup, so its buttons are used only after
        // this wait.
        idleUntil(() -> view.getImageBitmap() != null && view.getImageBitmap().getWidth() > 0);
        return crop;
    }

    @Test
    public void cropTurnsAndFramesThePhotoThenHandsItToTheEraser() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // With no extras and no gallery path set, Done must start nothing.
        CropImageActivity1 empty = Robolectric.buildActivity(CropImageActivity1.class).setup().get();
        empty.findViewById(R.id.buttonDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(empty).getNextStartedActivity());

        // A 90x30 photo: rotating right makes it 30x90, and the 9:16 frame keeps the full width of
        // 30 with a height of 30 * 16 / 9 = 53.3, stored as 53.
        GlobalData.galleryImagePath = photo(new File(app.getExternalFilesDir(null), "DCIM/b.png"), 90, 30).getPath();
        CropImageActivity1 crop = cropScreen(new Intent());
        crop.findViewById(R.id.buttonRotateRight).performClick();
        crop.findViewById(R.id.button9_16).performClick();
        crop.findViewById(R.id.buttonDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The eraser screen is started with the folder of the cropped profile.png in the cropfile
        // extra.
        Intent eraser = shadowOf(crop).getNextStartedActivity();
        assertEquals(ImageEditorActivity.class.getName(), eraser.getComponent().getClassName());
        Bitmap cropped = BitmapFactory.decodeFile(new File(eraser.getStringExtra("cropfile"), "profile.png").getPath());
        assertEquals(30, cropped.getWidth());
        assertEquals(53, cropped.getHeight());
        // A file named cropped must also be left in the cache directory.
        assertTrue(new File(app.getCacheDir(), "cropped").isFile());
    }

    /** The eraser screen on the photo; returns once its eraser view is built. */
    static ImageEditorActivity eraserScreen(Intent intent) throws Exception {
        ImageEditorActivity eraser = Robolectric.buildActivity(ImageEditorActivity.class, intent).setup().get();
        // editor is only set some time after setup, so the helper polls for it.
        idleUntil(() -> eraser.editor != null);
        return eraser;
    }

    @Test
    public void eraserClearsRepairsAndUndoesThenTheEditorShowsTheResult() throws Exception {
        // The eraser reads profile.png from the folder named in the cropfile extra.
        File dir = app.getDir("imageDir", 0);
        photo(new File(dir, "profile.png"), 90, 30);
        ImageEditorActivity eraser = eraserScreen(new Intent().putExtra("cropfile", dir.getPath()));
        EraserView view = eraser.editor;
        Bitmap edited = view.getBitmap();
        // The bitmap is centred in the eraser view, so half the spare width and height is the
        // offset from view coordinates to bitmap pixels.
        float left = (eraser.viewWidth - edited.getWidth()) / 2f;
        float top = (eraser.viewHeight - edited.getHeight()) / 2f;

        // A plain tap at bitmap pixel (10, 10), in the red half: the test expects the red region
        // to clear both there and at a quarter of the width, while the blue half stays.
        tap(view, new PointF(left + 10, top + 10));
        assertEquals(Color.TRANSPARENT, view.getBitmap().getPixel(10, 10));
        assertEquals(Color.TRANSPARENT, view.getBitmap().getPixel(edited.getWidth() / 4, edited.getHeight() / 2));
        assertEquals(Color.BLUE, view.getBitmap().getPixel(edited.getWidth() * 3 / 4, edited.getHeight() / 2));
        // Undo restores the red pixel.
        eraser.findViewById(R.id.tv_undo1).performClick();
        assertEquals(Color.RED, view.getBitmap().getPixel(10, 10));

        ((TabLayout) eraser.findViewById(R.id.simpleTabLayout)).getTabAt(1).select();
        assertEquals(0, view.getMode());
        // In this mode the acted-on point sits away from the touch by the offset seek bar's value,
        // so each tap adds space to y to land on the intended pixel.
        float space = eraser.offsetSeekBar.getProgress();
        tap(view, new PointF(left + edited.getWidth() * 3 / 4f, top + edited.getHeight() / 2f + space));
        // Tab 1 clears the blue pixel at three quarters of the width; tab 2 then repaints it blue
        // with the same tap.
        assertEquals(Color.TRANSPARENT, view.getBitmap().getPixel(edited.getWidth() * 3 / 4, edited.getHeight() / 2));
        ((TabLayout) eraser.findViewById(R.id.simpleTabLayout)).getTabAt(2).select();
        tap(view, new PointF(left + edited.getWidth() * 3 / 4f, top + edited.getHeight() / 2f + space));
        assertEquals(Color.BLUE, view.getBitmap().getPixel(edited.getWidth() * 3 / 4, edited.getHeight() / 2));

        ((TabLayout) eraser.findViewById(R.id.simpleTabLayout)).getTabAt(1).select();
        // Clears (10, 10) once more so the result handed back is visibly edited.
        tap(view, new PointF(left + 10, top + 10 + space));
        eraser.findViewById(R.id.btn_done_editor).performClick();
        assertTrue(eraser.isFinishing());
        // Reopening card 0 must show the eraser's result as the only sticker, as wide as the
        // edited bitmap and clear at (10, 10).
        openCard(0);
        assertEquals(1, StickerView.stickers.size());
        Bitmap shown = stickerBitmap(0);
        assertEquals(edited.getWidth(), shown.getWidth());
        assertEquals(Color.TRANSPARENT, shown.getPixel(10, 10));
    }

    @Test
    public void offlineTheEraserReturningFromHomeOpensEmpty() {
        // With no network and the return-from-home flag set, the eraser screen must build no
        // layout and no done button.
        shadowOf((android.net.ConnectivityManager) app.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        GlobalData.isFromHomeAgain = true;
        ImageEditorActivity eraser = Robolectric.buildActivity(ImageEditorActivity.class).setup().get();
        assertNull(eraser.mainLayout);
        assertNull(eraser.findViewById(R.id.btn_done_editor));
    }

    /** Two photo stickers, 120x80 and 180x90, the second moved aside; the first is selected. */
    ActivityController<ToolsActivity> twoPhotosFirstSelected() throws Exception {
        ActivityController<ToolsActivity> editor = cameraSticker(120, 80);
        addCameraPhoto(editor, 180, 90);
        StickerView view = ToolsActivity.stickerView;
        // A frame is drawn before the sticker points are read and again after the drag.
        frame(view);
        float[] second = view.getStickerPoints(StickerView.stickers.get(1));
        // Moves the second sticker down by second[5] - second[1] plus 10 pixels so it no longer
        // lies over the first.
        EditorTest.drag(view, EditorTest.centre(StickerView.stickers.get(1)), 0, second[5] - second[1] + 10);
        frame(view);
        float[] first = view.getStickerPoints(StickerView.stickers.get(0));
        // A tap 3 pixels inside the first sticker's first point selects it, giving index 0.
        tap(view, new PointF(first[0] + 3, first[1] + 3));
        assertEquals(0, EditorState.selectedIndex);
        return editor;
    }

    @Test
    public void croppingTheSelectedPhotoStickerPutsTheCropInItsPlace() throws Exception {
        ActivityController<ToolsActivity> editor = twoPhotosFirstSelected();
        // A photo picked from an album earlier in the session leaves its path set.
        GlobalData.galleryImagePath = photo(new File(app.getExternalFilesDir(null), "DCIM/b.png"), 90, 30).getPath();
        // Copy of the first sticker's matrix, used below to check that the cropped sticker keeps
        // its place.
        android.graphics.Matrix place = new android.graphics.Matrix(StickerView.stickers.get(0).matrix);
        editor.get().findViewById(R.id.cropImage).performClick();
        CropImageActivity1 crop = cropScreen(shadowOf(editor.get()).getNextStartedActivity());
        // The 1:1 frame on the 120x80 sticker must give 80x80, so the crop works on the sticker's
        // bitmap and not on the 90x30 file left in galleryImagePath.
        crop.findViewById(R.id.button1_1).performClick();
        crop.findViewById(R.id.buttonDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(crop.isFinishing());
        // Pause and resume bring the editor back so it takes in the crop result.
        editor.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, StickerView.stickers.size());
        assertEquals(80, stickerBitmap(0).getWidth());
        assertEquals(80, stickerBitmap(0).getHeight());
        assertEquals(place, StickerView.stickers.get(0).matrix);
        assertEquals(180, stickerBitmap(1).getWidth());
        // Still two opacity entries, one per sticker, so the crop replaced the sticker instead of
        // adding one.
        assertEquals(2, ToolsActivity.opacities.size());
    }

    @Test
    public void erasingTheSelectedPhotoStickerReplacesIt() throws Exception {
        ActivityController<ToolsActivity> editor = twoPhotosFirstSelected();
        editor.get().findViewById(R.id.eraseImage).performClick();
        ImageEditorActivity eraser = eraserScreen(shadowOf(editor.get()).getNextStartedActivity());
        EraserView view = eraser.editor;
        Bitmap edited = view.getBitmap();
        // Erases bitmap pixel (2, 2) of the first sticker's image, using the same centring offset
        // as the eraser test.
        tap(view, new PointF((eraser.viewWidth - edited.getWidth()) / 2f + 2, (eraser.viewHeight - edited.getHeight()) / 2f + 2));
        eraser.findViewById(R.id.btn_done_editor).performClick();
        editor.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, StickerView.stickers.size());
        assertEquals(edited.getWidth(), stickerBitmap(0).getWidth());
        assertEquals(Color.TRANSPARENT, stickerBitmap(0).getPixel(2, 2));
        // The second, 180-pixel-wide sticker is untouched and the sticker count stays at two.
        assertEquals(180, stickerBitmap(1).getWidth());
        assertEquals(2, ToolsActivity.opacities.size());
    }
}
