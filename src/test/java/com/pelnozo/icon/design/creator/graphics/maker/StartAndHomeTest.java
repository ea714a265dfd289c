/*
 * Drives the start, home-menu and card-chooser screens under Robolectric and checks which activity
 * each button starts, the dialogs shown and the preferences written. The static lists in
 * GlobalData are cleared before and after every test, and the helpers idle, started and goOffline
 * advance the clock, read the next started intent and drop the network.
 */
package com.pelnozo.icon.design.creator.graphics.maker;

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
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.adapter.album.CardListAdapter;
import app.dialog.EditorState;
import app.dialog.GlobalData;
import app.dialog.PrefsHelper;
import app.favourite.db.FavouriteStore;
import app.model.AppItem;
import app.model.ElementGroup;
import com.hsalf.smilerating.SmileRating;
import com.pelnozo.icon.design.creator.graphics.maker.activity.FullScreenAdActivity;
import com.pelnozo.icon.design.creator.graphics.maker.activity.HomePageActivity;
import com.pelnozo.icon.design.creator.graphics.maker.activity.MainActivity;
import com.pelnozo.icon.design.creator.graphics.maker.activity.MyHomeScreen;
import com.pelnozo.icon.design.creator.graphics.maker.activity.MyPhotosActivity;
import com.pelnozo.icon.design.creator.graphics.maker.activity.SplashHomeActivity;
import com.pelnozo.icon.design.creator.graphics.maker.activity.SplashscreenActivity;
import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartAndHomeTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    /** The promotion feed fills these at start; the tests set them as each needs. */
    @org.junit.Before
    @After
    public void clearLists() {
        // These lists are static, so without clearing they would carry one test's data into the
        // next.
        GlobalData.imageFiles.clear();
        GlobalData.moreAppItems.clear();
        GlobalData.primaryAppList.clear();
        GlobalData.secondaryAppList.clear();
    }

    private static void idle(int seconds) {
        // Runs main-looper tasks due within the given time, such as the splash's delayed start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String started(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Gives the short class name of an explicit intent, the action of an implicit one, or null
        // if nothing started, such as ".activity.MyHomeScreen"; each call consumes one intent, so
        // calls must follow start order.
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getShortClassName();
    }

    private void goOffline() {
        // With no active network the home menu behaves as offline.
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    @Test
    public void splashWaitsEightSecondsWhileUnpaidAndOneWhenAdsAreRemoved() {
        SplashscreenActivity splash = Robolectric.buildActivity(SplashscreenActivity.class).setup().get();
        // Nothing at seven seconds and the start page at nine brackets the eight-second wait.
        idle(7);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(2);
        assertEquals(".activity.SplashHomeActivity", started(splash));
        // After the splash the is_ads_removed key exists and is false.
        assertTrue(PrefsHelper.getPrefs(app).contains("is_ads_removed"));
        assertFalse(PrefsHelper.getBoolean(app, "is_ads_removed"));

        // With the flag set, two seconds are enough and the home menu opens directly, skipping the
        // start page.
        PrefsHelper.putBoolean(app, "is_ads_removed", true);
        SplashscreenActivity paid = Robolectric.buildActivity(SplashscreenActivity.class).setup().get();
        idle(2);
        assertEquals(".activity.MyHomeScreen", started(paid));
    }

    @Test
    public void startPageNextTurnsTheAdIndexAndShowsAPromotionWhenThereIsOne() {
        SplashHomeActivity start = Robolectric.buildActivity(SplashHomeActivity.class).setup().get();
        // With no promotions, next goes straight to the home menu, nothing else is queued and
        // ad_index becomes 1.
        start.findViewById(R.id.btn_start).performClick();
        assertEquals(".activity.MyHomeScreen", started(start));
        assertNull(shadowOf(start).getNextStartedActivity());
        assertEquals(1, PrefsHelper.getInt(app, "ad_index"));

        AppItem promo = new AppItem();
        promo.packageName = "org.example.one";
        GlobalData.moreAppItems.add(promo);
        // With two promotions the next click selects position 1 and opens the promotion before the
        // home menu; the click after that comes back to position 0.
        GlobalData.moreAppItems.add(new AppItem());
        start.findViewById(R.id.btn_start).performClick();
        assertEquals(1, GlobalData.selectedPosition);
        assertEquals(".activity.FullScreenAdActivity", started(start));
        assertEquals(".activity.MyHomeScreen", started(start));
        start.findViewById(R.id.btn_start).performClick();
        assertEquals(0, GlobalData.selectedPosition);
    }

    @Test
    public void startPageBackAsksForARatingThatThanksOrOpensTheStore() {
        SplashHomeActivity start = Robolectric.buildActivity(SplashHomeActivity.class).setup().get();
        start.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        SmileRating rating = dialog.findViewById(R.id.smile_rating);
        // A one-smile rating only thanks the user; nothing is started.
        rating.select(1);
        assertEquals("Thanks for review", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(start).getNextStartedActivity());
        // A rating of 4 opens the store through the market: link.
        rating.select(4);
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(start).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.btn_yes_exit).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void homeMenuOpensTheCardsMyLogosShareAndMoreApps() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyHomeScreen home = Robolectric.buildActivity(MyHomeScreen.class).setup().get();
        // With storage granted, start leads to the card chooser and my logos to the photo list,
        // marked as coming from the menu.
        home.findViewById(R.id.ic_startmake).performClick();
        assertEquals(".activity.MainActivity", started(home));
        home.findViewById(R.id.ic_mylogos).performClick();
        Intent logos = shadowOf(home).getNextStartedActivity();
        assertEquals(MyPhotosActivity.class.getName(), logos.getComponent().getClassName());
        assertEquals("menu", logos.getStringExtra("from"));

        home.findViewById(R.id.ic_moreapps).performClick();
        // With no app groups loaded more apps does nothing; once one group is added it opens the
        // more-apps page.
        assertNull(shadowOf(home).getNextStartedActivity());
        ElementGroup group = new ElementGroup();
        group.name = "Photo";
        GlobalData.primaryAppList.add(group);
        home.findViewById(R.id.ic_moreapps).performClick();
        assertEquals(".activity.HomePageActivity", started(home));

        home.findViewById(R.id.ic_share).performClick();
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Share sends this app's store link as text.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));
    }

    @Test
    public void offlineMoreAppsSharesAndBackOffersTheExitDialog() {
        goOffline();
        MyHomeScreen home = Robolectric.buildActivity(MyHomeScreen.class).setup().get();
        // Offline, the share icon shows and more apps falls back to the share intent.
        assertEquals(View.VISIBLE, home.findViewById(R.id.ic_share).getVisibility());
        home.findViewById(R.id.ic_moreapps).performClick();
        assertEquals(Intent.ACTION_SEND, started(home));

        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        ((SmileRating) exit.findViewById(R.id.smile_rating)).select(3);
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        // The no button closes the dialog and keeps the home menu; the yes button after a second
        // back press finishes it.
        exit.findViewById(R.id.btn_no_exit).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes_exit).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void deniedStoragePermissionIsAskedAgainThenLeadsToTheSettingsPage() {
        MyHomeScreen home = Robolectric.buildActivity(MyHomeScreen.class).setup().get();
        home.findViewById(R.id.ic_startmake).performClick();
        // Without permission, start asks for storage with request code 35; Robolectric records the
        // request as a started intent with the REQUEST_PERMISSIONS action.
        assertEquals(35, shadowOf(home).getLastRequestedPermission().requestCode);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started(home));

        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        for (String permission : storage) {
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        // Both denied while a rationale may still be shown: the permission is asked again and no
        // dialog appears.
        home.onRequestPermissionsResult(35, storage, new int[]{-1, -1});
        assertEquals(35, shadowOf(home).getLastRequestedPermission().requestCode);
        assertNull(ShadowDialog.getLatestDialog());

        for (String permission : storage) {
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, false);
        }
        // Denied with no rationale, as after "don't ask again": an alert explains, and its
        // negative button opens this app's details page in Settings.
        home.onRequestPermissionsResult(35, storage, new int[]{-1, -1});
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please allow permission for storage.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void homeMenuPutsTheFavouritesDatabaseInTheAppsDatabaseFolder() {
        // The database file is absent before the home menu runs, and a store opened afterwards
        // accepts an insert.
        assertFalse(app.getDatabasePath("photoeffect.sql").exists());
        Robolectric.buildActivity(MyHomeScreen.class).setup();
        FavouriteStore store = new FavouriteStore(app);
        store.insert(new byte[0], "/saved/a.png");
        assertEquals(1, store.getCount());
    }

    @Test
    public void cardChooserOpensTheEditorForTheTappedCardAndKeepsTheScreenSize() {
        MainActivity cards = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        // Measured 4000 pixels tall so every row is laid out and getChildAt reaches all seven
        // cards.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("Personal Photo", ((TextView) list.getChildAt(6).findViewById(R.id.tv_insta)).getText().toString());
        // Rebinding the last row's holder to position 0 checks that a reused holder shows its
        // image with no colour filters on the arrow or size icon.
        CardListAdapter.CardListHolder reused = (CardListAdapter.CardListHolder) list.getChildViewHolder(list.getChildAt(6));
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(reused, 0);
        assertEquals(View.VISIBLE, reused.imageView.getVisibility());
        assertNull(reused.arrow.getColorFilter());
        assertNull(reused.cardSizeIcon.getColorFilter());

        // Card 1 opens the editor in landscape and card 2 in portrait, each passing its position
        // as cardposition; a positive screen height is saved.
        list.getChildAt(1).findViewById(R.id.parentView).performClick();
        Intent landscape = shadowOf(cards).getNextStartedActivity();
        assertEquals(ToolsActivity.class.getName(), landscape.getComponent().getClassName());
        assertEquals(1, landscape.getIntExtra("cardposition", -1));
        assertFalse(EditorState.portrait);
        list.getChildAt(2).findViewById(R.id.parentView).performClick();
        assertEquals(2, shadowOf(cards).getNextStartedActivity().getIntExtra("cardposition", -1));
        assertTrue(EditorState.portrait);
        assertTrue(PrefsHelper.getInt(app, "screen_height") > 0);
    }

    @Test
    public void removeAdsAsksStaysUnpaidOnTheStandInAndHidesItselfOnAPurchase() {
        MainActivity cards = Robolectric.buildActivity(MainActivity.class).setup().get();
        cards.findViewById(R.id.ic_share).performClick();
        // The share icon here also sends a share intent.
        assertEquals(Intent.ACTION_SEND, started(cards));

        cards.findViewById(R.id.ic_remove_ads).performClick();
        android.app.AlertDialog ask = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Accepting the remove-ads question shows a "Please wait" dialog; with no purchase
        // completed the flag stays false and the button stays visible.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please wait", shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
        assertFalse(PrefsHelper.getBoolean(app, "is_ads_removed"));
        assertEquals(View.VISIBLE, cards.findViewById(R.id.ic_remove_ads).getVisibility());

        // A purchase callback with the ads product key sets is_ads_removed and hides the
        // remove-ads button while share stays visible.
        cards.onProductPurchased(app.getString(R.string.ads_product_key), null);
        assertTrue(PrefsHelper.getBoolean(app, "is_ads_removed"));
        assertEquals(View.GONE, cards.findViewById(R.id.ic_remove_ads).getVisibility());
        assertEquals(View.VISIBLE, cards.findViewById(R.id.ic_share).getVisibility());
    }
}
