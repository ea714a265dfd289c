/*
 * Drives the editor's shape, collection and background pickers under Robolectric, against a local
 * zip server whose address is written into GlobalData.downloadServer before each test. Most tests
 * open an editor card through EditorTest.openCard, tap a toolbar button and hand the started
 * intent to pick. pick builds the picker, taps a grid cell and brings the editor back through
 * pause and resume, and the test then checks the sticker list or the canvas. Other tests swap the
 * server for a truncated archive, a socket that never answers or no network at all. They then
 * check the dialogs, task fields and started intents left behind. StickerView.stickers and the
 * GlobalData fields are static and shared by every screen, so each test begins with freshEditor.
 */
package com.pelnozo.icon.design.creator.graphics.maker.activity;

import static com.pelnozo.icon.design.creator.graphics.maker.activity.EditorTest.idleUntil;
import static com.pelnozo.icon.design.creator.graphics.maker.activity.EditorTest.layout;
import static com.pelnozo.icon.design.creator.graphics.maker.activity.EditorTest.openCard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;
import app.dialog.EditorState;
import app.dialog.GlobalData;
import app.dialog.PrefsHelper;
import app.gradient.gallery.TagsFragment;
import app.dialog.CancelDownloadDialog;
import com.google.android.material.tabs.TabLayout;
import com.pelnozo.icon.design.creator.graphics.maker.R;
import com.pelnozo.icon.design.creator.graphics.maker.stickerView.StickerView;
import downloads.AssetZipServer;
import java.io.File;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleriesTest {
    /**
     * Local zip server; a new one is started before each test and stopped after it.
     */
    private AssetZipServer server;

    @Before
    public void startServer() throws Exception {
        // The editor state is reset first, and only then is the server address written, so the
        // downloads in the test are aimed at this server.
        new EditorTest().freshEditor();
        server = AssetZipServer.start();
        GlobalData.downloadServer = server.address();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens the picker the editor started, shows its page and taps the picture at the index. */
    static <T extends Activity> T pick(ActivityController<ToolsActivity> editor, Class<T> type, int page, int index) throws Exception {
        // The picker must be the next activity the editor started; building it from that same
        // intent gives it the editor's extras.
        Intent started = shadowOf(editor.get()).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        T picker = Robolectric.buildActivity(type, started).setup().get();
        ((ViewPager) picker.findViewById(R.id.mViewpager_ID)).setCurrentItem(page);
        // One-element array so the lambda below can hand the found grid out, since a captured
        // local variable cannot be reassigned.
        RecyclerView[] grid = new RecyclerView[1];
        // Polls until the page's RecyclerView exists and its adapter holds more than index items,
        // because the grid fills after setup; for index 2 that means at least 3 items.
        idleUntil(() -> {
            grid[0] = EditorTest.find(((ViewPager) picker.findViewById(R.id.mViewpager_ID)).getChildAt(0).getRootView(), RecyclerView.class);
            return grid[0] != null && grid[0].getAdapter() != null && grid[0].getAdapter().getItemCount() > index;
        });
        // Lays the grid out at 480x800 so getChildAt returns real item views; an unmeasured
        // RecyclerView has no children.
        layout(grid[0], 480, 800);
        grid[0].getChildAt(index).findViewById(R.id.iv_logo).performClick();
        // Tapping a picture must close the picker.
        assertTrue(picker.isFinishing());
        // Cycles the editor through pause and resume and drains the main looper, so its handling
        // of the pick has run before the caller asserts.
        editor.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    @Test
    public void shapesFromEachTabBecomeImageStickers() throws Exception {
        ActivityController<ToolsActivity> editor = openCard(0);
        editor.get().findViewById(R.id.ic_shape).performClick();
        // Picks item 1 on page 0, then item 0 in a second round; each pick adds one sticker, so
        // two are expected.
        ShapeActivity shapes = pick(editor, ShapeActivity.class, 0, 1);
        assertEquals(16, ((TabLayout) shapes.findViewById(R.id.mTab_ID)).getTabCount());
        editor.get().findViewById(R.id.ic_shape).performClick();
        pick(editor, ShapeActivity.class, 0, 0);
        assertEquals(2, StickerView.stickers.size());
        // The second sticker must be an image sticker, and the first one's bitmap is expected to
        // be 48 pixels wide.
        assertEquals("ImageSticker", ToolsActivity.stickers.get(1).label);
        assertEquals(48, ((BitmapDrawable) ToolsActivity.stickers.get(0).drawable).getBitmap().getWidth());
    }

    @Test
    public void aCollectionIsDownloadedUnpackedAndItsClipArtPlaced() throws Exception {
        ActivityController<ToolsActivity> editor = openCard(0);
        editor.get().findViewById(R.id.ic_collection).performClick();
        // Waits until the download and unpack have ended and the picker has been started; only
        // then are the files on disk.
        idleUntil(() -> shadowOf(editor.get()).peekNextStartedActivity() != null);
        // The archive unpacks into a hidden .Thumbnail/collections folder on external storage,
        // where 1619 files are expected, animal1.png among them.
        File folder = new File(Environment.getExternalStorageDirectory(), ".Thumbnail/collections");
        assertEquals(1619, folder.listFiles().length);
        assertTrue(new File(folder, "animal1.png").isFile());
        // Picks the third cell; the collection picker is expected to have 39 tabs, and the clip
        // art becomes a single 16-pixel-wide sticker.
        CollectionActivity collections = pick(editor, CollectionActivity.class, 0, 2);
        assertEquals(39, ((TabLayout) collections.findViewById(R.id.mTab_ID)).getTabCount());
        assertEquals(1, StickerView.stickers.size());
        assertEquals(16, ((BitmapDrawable) ToolsActivity.stickers.get(0).drawable).getBitmap().getWidth());
    }

    @Test
    public void aBackgroundIsDownloadedAndSetsTheCanvas() throws Exception {
        ActivityController<ToolsActivity> editor = openCard(1);
        editor.get().findViewById(R.id.ic_background).performClick();
        idleUntil(() -> shadowOf(editor.get()).peekNextStartedActivity() != null);
        // The backgrounds archive unpacks into .Assets/backgrounds, with 209 files expected.
        assertEquals(209, new File(Environment.getExternalStorageDirectory(), ".Assets/backgrounds").listFiles().length);
        BackgroundActivity backgrounds = pick(editor, BackgroundActivity.class, 0, 3);
        assertEquals(14, ((TabLayout) backgrounds.findViewById(R.id.mTab_ID)).getTabCount());
        // The chosen background must become a bitmap drawable on the editor's parent layout, and
        // EditorState must record the change.
        assertTrue(ToolsActivity.parentLayout.getBackground() instanceof BitmapDrawable);
        assertTrue(EditorState.backgroundChanged);
    }

    @Test
    public void aBrokenBackgroundArchiveIsNotFetchedAgainByItself() throws Exception {
        // 4096 random bytes with a fixed seed give the same archive on every run, and leave
        // deflate little to shrink.
        byte[] noise = new byte[4096];
        new java.util.Random(1).nextBytes(noise);
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("backgrounds/gradient1.jpg"));
            zip.write(noise);
        }
        // Keeps only the first 2000 bytes, so the zip loses the rest of its entry data and its
        // central directory and cannot be unpacked.
        byte[] cut = java.util.Arrays.copyOf(bytes.toByteArray(), 2000);
        // Port 0 lets the system pick a free loopback port, which is read back below to build the
        // server address.
        com.sun.net.httpserver.HttpServer broken = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
        // Serves the truncated bytes with a matching length, so the download itself completes and
        // only the unpack fails.
        broken.createContext("/LogoMaker/backgrounds.zip", exchange -> {
            exchange.sendResponseHeaders(200, cut.length);
            exchange.getResponseBody().write(cut);
            exchange.close();
        });
        broken.start();
        GlobalData.downloadServer = "http://127.0.0.1:" + broken.getAddress().getPort();
        ActivityController<ToolsActivity> editor = openCard(1);
        editor.get().findViewById(R.id.ic_background).performClick();
        // Kept so the test can check below that no second download task replaces it.
        Object download = editor.get().downloadBackgroundsTask;
        // Waits for the unzip progress dialog to be created and then closed again.
        idleUntil(() -> editor.get().unzipProgressDialog != null && !editor.get().unzipProgressDialog.isShowing());
        assertFalse(editor.get().unzipProgressDialog.isShowing());
        assertSame(download, editor.get().downloadBackgroundsTask);
        assertNull(shadowOf(editor.get()).getNextStartedActivity());
        broken.stop(0);
    }

    @Test
    public void closingTheShapesWhileATabLoadsLeavesNoCrash() throws Exception {
        ActivityController<ShapeActivity> shapes = Robolectric.buildActivity(ShapeActivity.class).setup();
        ((ViewPager) shapes.get().findViewById(R.id.mViewpager_ID)).setCurrentItem(14);
        TagsFragment tags = (TagsFragment) shapes.get().getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof TagsFragment).findFirst().get();
        // Destroys the activity while that load may still be running; the fragment reference kept
        // above is still checked afterwards.
        shapes.pause().stop().destroy();
        // The load must still finish after the activity is gone, without throwing, and fill the
        // adapter with 2 items.
        idleUntil(() -> tags.recyclerView.getAdapter() != null);
        assertEquals(2, tags.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void backgroundScreenSharesAndAsksBeforeTheUnpaidPurchase() {
        BackgroundActivity backgrounds = Robolectric.buildActivity(BackgroundActivity.class).setup().get();
        backgrounds.findViewById(R.id.ic_share).performClick();
        assertEquals(Intent.ACTION_SEND, shadowOf(backgrounds).getNextStartedActivity().getAction());
        backgrounds.findViewById(R.id.ic_remove_ads).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PrefsHelper.getBoolean(backgrounds, "is_ads_removed"));
        backgrounds.onProductPurchased("remove_ads", null);
        assertTrue(PrefsHelper.getBoolean(backgrounds, "is_ads_removed"));
    }

    @Test
    public void backOnTheDownloadAsksAndYesCancelsIt() throws Exception {
        // A server socket that is never accepted on: the connection waits in its backlog of 1 and
        // no response comes, so the download stays in progress while back is pressed.
        java.net.ServerSocket silent = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress());
        GlobalData.downloadServer = "http://127.0.0.1:" + silent.getLocalPort();
        ActivityController<ToolsActivity> editor = openCard(0);
        editor.get().findViewById(R.id.ic_background).performClick();
        ProgressDialog progress = editor.get().downloadProgressDialog;
        // Back on the progress dialog must open the cancel confirmation instead of closing the
        // download.
        progress.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(CancelDownloadDialog.dialog.isShowing());
        ((androidx.appcompat.app.AlertDialog) CancelDownloadDialog.dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(CancelDownloadDialog.dialog.isShowing());
        assertTrue(progress.isShowing());

        // Second round with the positive button: the task is cancelled, a toast is shown, no
        // partial zip is left and no picker is started.
        progress.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ((androidx.appcompat.app.AlertDialog) CancelDownloadDialog.dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Download cancel", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.get().downloadBackgroundsTask.isCancelled());
        assertFalse(new File(Environment.getExternalStorageDirectory(), ".Assets/backgrounds.zip").exists());
        assertNull(shadowOf(editor.get()).getNextStartedActivity());
        silent.close();
    }

    @Test
    public void offlineTheDownloadIsNotTried() {
        // No active network: the collection button must show the connection message and never
        // create the download task.
        shadowOf((ConnectivityManager) ApplicationProvider.getApplicationContext().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ActivityController<ToolsActivity> editor = openCard(0);
        editor.get().findViewById(R.id.ic_collection).performClick();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please check your Internet Connection", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(editor.get().downloadCollectionsTask);
    }
}
