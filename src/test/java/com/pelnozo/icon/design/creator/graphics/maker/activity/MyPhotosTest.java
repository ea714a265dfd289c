/*
 * Covers the saved-designs screen and its full-screen viewer under Robolectric, on three PNG
 * designs written to GlobalData.saveFolder and a favourites database copied from the bundled
 * photoeffect.sql asset. Tests either build MyPhotosActivity and read its list through grid, or
 * set the GlobalData fields that the viewer uses and build FullScreenImageActivity through viewer.
 * Favourites are written and checked through the same FavouriteStore, so a change made in the
 * viewer is verified by querying it. Dialog answers are given by clicking the latest dialog's
 * buttons and then draining the main looper before files, counts or visibilities are checked.
 */
package com.pelnozo.icon.design.creator.graphics.maker.activity;

import static com.pelnozo.icon.design.creator.graphics.maker.activity.EditorTest.layout;
import static com.pelnozo.icon.design.creator.graphics.maker.activity.EditorTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;
import app.dialog.GlobalData;
import app.dialog.PrefsHelper;
import app.favourite.db.FavouriteStore;
import com.hsalf.smilerating.SmileRating;
import com.pelnozo.icon.design.creator.graphics.maker.R;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyPhotosTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * The saved designs in creation order: 40x30, 50x30 and 60x30 pixels.
     */
    private final File[] designs = new File[3];
    private FavouriteStore favourites;

    /** Three saved designs, an eraser leftover in the save folder, and the favourites database. */
    @Before
    public void savedDesigns() throws Exception {
        // Storage permissions are granted in every test so the screens' file access is not
        // refused.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        for (int i = 0; i < 3; i++) {
            // Width grows by 10 per design, giving 40, 50 and 60 pixels, all 30 high; the file
            // names differ only in the index digit.
            designs[i] = PhotosTest.photo(new File(GlobalData.saveFolder, "2026010" + (i + 1) + "_120000.png"), 40 + i * 10, 30);
        }
        // A file in a hidden subfolder of the save folder; the tests expect three grid items, so
        // it must not be listed.
        PhotosTest.photo(new File(GlobalData.saveFolder, ".tempImage1/profile.PNG"), 10, 10);
        File db = app.getDatabasePath("photoeffect.sql");
        db.getParentFile().mkdirs();
        // The store works on a prebuilt database, so the bundled asset is copied to the database
        // path, replacing any copy left by an earlier test.
        try (InputStream in = app.getAssets().open("photoeffect.sql")) {
            Files.copy(in, db.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        favourites = new FavouriteStore(app);
        // Reset so that only the rating test, which sets it to true, opens the viewer with a fresh
        // save pending.
        GlobalData.imageSaved = false;
    }

    /**
     * Drains the main looper so the folder listing has run, then lays the grid out at 480x1600,
     * tall enough for every item to exist as a child view for getChildAt.
     */
    static RecyclerView grid(MyPhotosActivity photos) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = photos.findViewById(R.id.rcv_images);
        layout(grid, 480, 1600);
        return grid;
    }

    /**
     * Sets the source screen and both position fields before building the viewer, then drains the
     * looper so its pages exist.
     */
    FullScreenImageActivity viewer(String fromFragment, int position) {
        GlobalData.fromFragment = fromFragment;
        GlobalData.myPhotosPosition = GlobalData.selectedPosition = position;
        FullScreenImageActivity viewer = Robolectric.buildActivity(FullScreenImageActivity.class, new Intent().putExtra("from", "menu")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return viewer;
    }

    @Test
    public void allAndFavouritesTabsListTheDesignsAndOpenTheTappedOne() {
        // Only the middle design is a favourite, so the favourites tab must list exactly one item.
        favourites.insert(null, designs[1].getPath());
        MyPhotosActivity photos = Robolectric.buildActivity(MyPhotosActivity.class, new Intent().putExtra("from", "menu")).setup().get();
        RecyclerView all = grid(photos);
        assertEquals(3, all.getAdapter().getItemCount());
        // Tapping the second cell opens the viewer and records MyPhotosFragment and position 1 in
        // GlobalData.
        all.getChildAt(1).performClick();
        Intent opened = shadowOf(photos).getNextStartedActivity();
        assertEquals(FullScreenImageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("MyPhotosFragment", GlobalData.fromFragment);
        assertEquals(1, GlobalData.myPhotosPosition);

        photos.findViewById(R.id.tvFav).performClick();
        RecyclerView favourite = grid(photos);
        assertEquals(1, favourite.getAdapter().getItemCount());
        // The favourites fragment's cursor must already be closed once its list is built.
        assertTrue(((app.crop.FavouriteFragment) photos.getSupportFragmentManager().findFragmentById(R.id.simpleFrameLayout)).cursor.isClosed());
        // Tapping the single favourite records FavouriteFragment as the source and 0 as the
        // selected position.
        favourite.getChildAt(0).performClick();
        assertEquals(FullScreenImageActivity.class.getName(), shadowOf(photos).getNextStartedActivity().getComponent().getClassName());
        assertEquals("FavouriteFragment", GlobalData.fromFragment);
        assertEquals(0, GlobalData.selectedPosition);
    }

    @Test
    public void deleteAllAsksAndOnlyYesDeletes() {
        MyPhotosActivity photos = Robolectric.buildActivity(MyPhotosActivity.class, new Intent().putExtra("from", "menu")).setup().get();
        grid(photos);
        photos.findViewById(R.id.iv_all_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(designs[0].exists());
        photos.findViewById(R.id.iv_all_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (File design : designs) {
            assertFalse(design.exists());
        }
        assertEquals(View.VISIBLE, photos.findViewById(R.id.ll_no_photos).getVisibility());
    }

    @Test
    public void aSaveFolderThatCannotBeListedOpensEmpty() {
        // Points the save folder at a regular file; File.listFiles returns null for a
        // non-directory, and the screen must show the empty state with delete disabled.
        GlobalData.saveFolder = designs[0].getPath();
        MyPhotosActivity photos = Robolectric.buildActivity(MyPhotosActivity.class, new Intent().putExtra("from", "menu")).setup().get();
        grid(photos);
        assertFalse(photos.findViewById(R.id.iv_all_delete).isEnabled());
        assertEquals(View.VISIBLE, photos.findViewById(R.id.ll_no_photos).getVisibility());
    }

    @Test
    public void viewerCountsPagesDeletesAndTurnsTheFavourite() {
        // Opened at position 1 of three designs; the total label is zero-padded to two digits, as
        // "03".
        FullScreenImageActivity viewer = viewer("MyPhotosFragment", 1);
        ViewPager pager = viewer.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("03", ((TextView) viewer.findViewById(R.id.tv_total_page)).getText().toString());
        // Jumps to page 2 without animation; the current-page label reads "03 / ", one more than
        // the zero-based index.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("03 / ", ((TextView) viewer.findViewById(R.id.tv_current_page)).getText().toString());
        View image = pager.getChildAt(0).findViewById(R.id.iv_my_photos);
        // One tap hides the page indicator and a second tap shows it again.
        tap(image, new PointF(5, 5));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, viewer.findViewById(R.id.ll_pager_indicator).getVisibility());
        tap(image, new PointF(5, 5));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.ll_pager_indicator).getVisibility());

        // Page 2 holds designs[0], the first file created; marking it stores its path in the
        // favourites and makes iv_fav visible.
        viewer.findViewById(R.id.iv_unfav).performClick();
        assertEquals(designs[0].getPath(), favourites.findImagePath(designs[0].getPath()));
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.iv_fav).getVisibility());
        // Clicking iv_fav in the all-designs viewer removes the path again without asking.
        viewer.findViewById(R.id.iv_fav).performClick();
        assertNull(favourites.findImagePath(designs[0].getPath()));

        // Deleting with yes removes the current page's file and leaves the pager with two pages.
        viewer.findViewById(R.id.iv_delete_pager_items).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(designs[0].exists());
        assertEquals(2, pager.getAdapter().getCount());
    }

    @Test
    public void unfavouritingInTheFavouritesAsksAndYesDropsThePage() {
        // Two favourites, so the viewer opened from FavouriteFragment has two pages.
        favourites.insert(null, designs[0].getPath());
        favourites.insert(null, designs[2].getPath());
        FullScreenImageActivity viewer = viewer("FavouriteFragment", 0);
        ViewPager pager = viewer.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        // Unfavouriting from the favourites asks first; no keeps both rows and leaves iv_fav
        // visible.
        viewer.findViewById(R.id.iv_fav).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, favourites.getCount());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.iv_fav).getVisibility());

        // Yes removes one row and its page, and the viewer stays open with one page left.
        viewer.findViewById(R.id.iv_fav).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, favourites.getCount());
        assertEquals(1, pager.getAdapter().getCount());
        assertFalse(viewer.isFinishing());
    }

    @Test
    public void sharesTheDesignOrOpensTheStoreOfAMissingApp() {
        FullScreenImageActivity viewer = viewer("MyPhotosFragment", 0);
        // Share wraps an ACTION_SEND intent in a chooser; position 0 is expected to stream
        // designs[2], the last of the three files.
        viewer.findViewById(R.id.iv_share_image).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(designs[2].getPath(), ((android.net.Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());

        // With their packages not installed, each of these two buttons opens a market link to its
        // app's store page instead.
        viewer.findViewById(R.id.iv_instagram_share).performClick();
        assertEquals("market://details?id=com.instagram.android", shadowOf(viewer).getNextStartedActivity().getDataString());
        viewer.findViewById(R.id.iv_facebook_share).performClick();
        assertEquals("market://details?id=com.facebook.katana", shadowOf(viewer).getNextStartedActivity().getDataString());
        // The third button only shows a toast while its package is missing.
        viewer.findViewById(R.id.iv_whatsup_share).performClick();
        assertEquals("Whatsapp have not been installed", ShadowToast.getTextOfLatestToast());

        // Once that package is installed, the chooser's inner intent is aimed at it.
        shadowOf(app.getPackageManager()).installPackage(packageInfo("com.whatsapp"));
        viewer.findViewById(R.id.iv_whatsup_share).performClick();
        Intent whatsapp = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", whatsapp.getPackage());
    }

    /**
     * A PackageInfo with only the package name set, which is enough for the install call in the
     * share test.
     */
    static android.content.pm.PackageInfo packageInfo(String name) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = name;
        return info;
    }

    @Test
    public void afterTheThirdSaveTheViewerAsksForARating() {
        // A count preference of 3 together with imageSaved set is expected to bring up the rating
        // dialog when the viewer starts.
        PrefsHelper.saveInt(app, "count", 3);
        GlobalData.imageSaved = true;
        viewer("MyPhotosFragment", 0);
        Dialog rating = ShadowDialog.getLatestDialog();
        ((SmileRating) rating.findViewById(R.id.smile_rating)).select(1);
        assertEquals("Thanks for review", ShadowToast.getTextOfLatestToast());
        // A second viewer shows the dialog again; there, choice 4 opens the app's own store page
        // and sets the BOOLEAN preference.
        FullScreenImageActivity viewer = viewer("MyPhotosFragment", 0);
        ((SmileRating) ShadowDialog.getLatestDialog().findViewById(R.id.smile_rating)).select(4);
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(viewer).getNextStartedActivity().getDataString());
        assertTrue(PrefsHelper.getBoolean(app, "BOOLEAN"));
    }
}
