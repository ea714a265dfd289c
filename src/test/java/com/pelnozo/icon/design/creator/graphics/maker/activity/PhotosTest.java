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
import android.view.MotionEvent;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.dialog.EditorState;
import app.dialog.GlobalData;
import app.view.EditMode;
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
    }

    /** A photo of two colours, left half red and right half blue. */
    static File photo(File file, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, x < width / 2 ? Color.RED : Color.BLUE);
            }
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The camera takes a photo of the given size; it becomes the selected image sticker. */
    ActivityController<ToolsActivity> cameraSticker(int width, int height) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<ToolsActivity> editor = openCard(0);
        editor.get().findViewById(R.id.ic_camera).performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = choice.getListView();
        items.performItemClick(items.getChildAt(0), 0, 0);
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(editor.get()).getNextStartedActivityForResult();
        assertEquals(234, asked.requestCode);
        Intent chooser = asked.intent;
        photo(c.m.a.a_2.a(editor.get()), width, height);
        shadowOf(editor.get()).receiveResult(chooser, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    static Bitmap stickerBitmap(int index) {
        return ((BitmapDrawable) ToolsActivity.stickers.get(index).drawable).getBitmap();
    }

    @Test
    public void cameraAsksForItsPermissionThenAddsThePhotoAsASticker() throws Exception {
        ActivityController<ToolsActivity> refused = openCard(0);
        refused.get().findViewById(R.id.ic_camera).performClick();
        assertEquals(34, shadowOf(refused.get()).getLastRequestedPermission().requestCode);
        assertNull(ShadowDialog.getLatestDialog());
        refused.pause().stop().destroy();

        cameraSticker(120, 80);
        assertEquals(1, StickerView.stickers.size());
        assertEquals("ImageSticker", ToolsActivity.stickers.get(0).label);
        assertEquals(120, stickerBitmap(0).getWidth());
        assertEquals(Color.BLUE, stickerBitmap(0).getPixel(100, 40));
    }
}
