/*
 * Shows a splash screen while it works out whether the user has bought ad removal, then moves on
 * to a home screen. onCreate starts a BillingProcessor and binds the in-app billing service
 * through BillingServiceConnection. checkInAppPurchase and checkPurchasedAds record the result in
 * the "is_ads_removed" preference and post a navigation runnable on the shared handler. That
 * runnable waits one second when ads are removed and eight seconds otherwise. The lifecycle
 * methods cancel the pending runnable and set isFirstTimeScreen, so that onResume navigates
 * straight away when the screen comes back.
 */
package com.pelnozo.icon.design.creator.graphics.maker.activity;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.billing.client.api.core.BillingProcessor;
import app.billing.client.api.core.ProductDetails;
import app.editor.listeners.SplashInterstitialListener;
import app.editor.listeners.BillingServiceConnection;
import app.editor.listeners.SplashLoadRunnable;
import app.editor.listeners.SplashCheckRunnable;
import app.editor.listeners.SplashBannerListener;
import app.dialog.GlobalData;
import app.dialog.PrefsHelper;

import com.android.vending.billing.IInAppBillingService;
import com.eyalbira.loadingdots.LoadingDots;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnozo.icon.design.creator.graphics.maker.LogoMakerApplicationClass;
import com.pelnozo.icon.design.creator.graphics.maker.R;

import java.util.ArrayList;
import java.util.List;

public class SplashscreenActivity extends AppCompatActivity implements BillingProcessor.BillingListener {
    public String logTag = "TAG";
    public Handler handler = new Handler();
    public ProgressBar progressBar;
    /**
     * Starts false so the first onResume after onCreate does not navigate; onPause, onStop and
     * onDestroy set it true so the next onResume does.
     */
    public boolean isFirstTimeScreen = false;
    public BillingProcessor billingProcessor;
    public String productKey = "";
    public String licenseKey = "";
    /**
     * Stays null until setBillingService stores a value; if checkPurchasedAds runs before then,
     * the call throws, and the catch falls back to the eight-second navigation.
     */
    public IInAppBillingService billingService;
    public ServiceConnection serviceConnection = new BillingServiceConnection(this);

    /**
     * Holds only the most recently scheduled navigation task, which the lifecycle methods pass to
     * removeCallbacks.
     */
    public Runnable pendingRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so these calls come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        FirebaseAnalytics.getInstance(this);
        progressBar = findViewById(R.id.progressBar);
        TextView tvLoading = findViewById(R.id.tv_loading);
        LoadingDots pdots = findViewById(R.id.process_dots);
        productKey = getString(R.string.ads_product_key);
        licenseKey = getString(R.string.licenseKey);
        // Passing this as the listener routes the billing callbacks below to this activity.
        billingProcessor = new BillingProcessor(this, licenseKey, this);
        billingProcessor.initialize();

        try {
            Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            serviceIntent.setPackage("com.android.vending");
            // The bind is wrapped in a try so a failure to bind only logs, and the splash still
            // shows.
            bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Preload the interstitial ad if it is not ready yet
        if (!LogoMakerApplicationClass.instance.isInterstitialAdLoaded()) {
            LogoMakerApplicationClass.instance.loadInterstitialAd();
        }
        // Navigate on when the screen comes back after having been paused, stopped or destroyed
        if (isFirstTimeScreen) {
            isFirstTimeScreen = false;

            // If the interstitial is shown, the listener attached to it handles what comes next;
            // if not, the app goes straight to SplashHomeActivity, and with ads disabled it goes
            // to MyHomeScreen.
            if (GlobalData.isAdsEnabled(this)) {
                if (LogoMakerApplicationClass.instance.showInterstitialAd()) {
                    LogoMakerApplicationClass.interstitialAd.setAdListener(new SplashBannerListener(this));
                } else {
                    Intent intent = new Intent(this, SplashHomeActivity.class);
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(this, MyHomeScreen.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Follows the same three-way choice as onResume, but attaches SplashInterstitialListener
     * instead of SplashBannerListener when an ad is shown.
     */
    public final void navigateToNextScreen() {
        if (GlobalData.isAdsEnabled(this)) {
            if (LogoMakerApplicationClass.instance.showInterstitialAd()) {
                LogoMakerApplicationClass.interstitialAd.setAdListener(new SplashInterstitialListener(this));
            } else {
                Intent intent = new Intent(this, SplashHomeActivity.class);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(this, MyHomeScreen.class);
            startActivity(intent);
        }
    }

    /**
     * Queries owned "inapp" items through billing API version 3 with no continuation token, so
     * only the first page of results is read. A RESPONSE_CODE of 0 means success. Every path ends
     * by scheduling either the quick or the delayed navigation.
     */
    public final void checkPurchasedAds(boolean isLoadAds) {
        try {

            Bundle ownedItems = billingService.getPurchases(3, getPackageName(), "inapp", null);

            int response = ownedItems.getInt("RESPONSE_CODE");
            Log.e("checkLoadAds:", "response --> " + response);

            if (response == 0) {

                ArrayList<String> ownedSkus = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> signatureList = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                String continuationToken = ownedItems.getString("INAPP_CONTINUATION_TOKEN");

                // This loop only logs each purchase record; the decision is made in the loop
                // below.
                for (int i = 0; i < purchaseDataList.size(); i++) {
                    String purchaseData = purchaseDataList.get(i);
                    Log.e("checkLoadAds: ", "purchaseDataList --> " + purchaseData);
                }

                if (purchaseDataList.size() > 0) {
                    Log.e("checkLoadAds:", "load ads (purchased)");

                    boolean productPurchased = false;

                    // The SKU, data and signature lists are read at the same index. The loop stops
                    // at the first SKU equal to the ad product key, so with SKUs ["a", key] it
                    // matches at i = 1.
                    for (int i = 0; i < purchaseDataList.size(); ++i) {
                        String purchaseData = purchaseDataList.get(i);
                        String signature = signatureList.get(i);
                        String sku = ownedSkus.get(i);
                        if (sku.equals(getString(R.string.ads_product_key))) {
                            productPurchased = true;
                            break;
                        }
                        Log.e("checkLoadAds: ", "sku --> " + sku);
                    }

                    // A match stores true and navigates after one second; no match stores false
                    // and waits eight seconds.
                    if (productPurchased) {
                        PrefsHelper.putBoolean(this, "is_ads_removed", true);
                        scheduleQuickNavigation();

                    } else {
                        PrefsHelper.putBoolean(this, "is_ads_removed", false);
                        scheduleDelayedNavigation();
                    }


                } else {
                    // With no purchases returned by the service, the code falls back to the
                    // BillingProcessor's own view of owned products.
                    Log.e("checkLoadAds: ", "billingProcessor --> " + billingProcessor);
                    if (billingProcessor == null) {
                        Log.e("checkLoadAds:", "billingProcessor else load ads");
                        // load ads
                        PrefsHelper.putBoolean(this, "is_ads_removed", false);
                        scheduleDelayedNavigation();
                    } else {
                        Log.e("checkLoadAds:", "isPurchased --> " + billingProcessor.isPurchased(productKey));
                        List<String> listOwnedProducts = new ArrayList<>();
                        listOwnedProducts.addAll(billingProcessor.listOwnedProducts());
                        Log.e("checkLoadAds: ", "listOwnedProducts list size --> " + listOwnedProducts.size());

                        for (int i = 0; i < listOwnedProducts.size(); ++i) {
                            Log.e("checkLoadAds: ", "listOwnedProducts list --> " + listOwnedProducts.get(i));
                        }

                        // The same list is cleared and reused for subscriptions; these two loops
                        // only log.
                        listOwnedProducts.clear();

                        listOwnedProducts.addAll(billingProcessor.listOwnedSubscriptions());
                        Log.e("checkLoadAds: ", "listOwnedSubscriptions list size --> " + listOwnedProducts.size());

                        for (int i = 0; i < listOwnedProducts.size(); ++i) {
                            Log.e("checkLoadAds: ", "listOwnedSubscriptions list --> " + listOwnedProducts.get(i));
                        }

                        // This check decides the outcome here; the product and subscription lists
                        // above do not affect it.
                        if (billingProcessor.isPurchased(productKey)) {
                            PrefsHelper.putBoolean(this, "is_ads_removed", true);
                            scheduleQuickNavigation();
                        } else {
                            Log.e("checkLoadAds:", "isPurchased else load ads");
                            // load ads
                            PrefsHelper.putBoolean(this, "is_ads_removed", false);
                            scheduleDelayedNavigation();
                        }
                    }
                }
            } else {
                // With a non-zero response the stored flag is left unchanged and the delayed
                // navigation runs.
                scheduleDelayedNavigation();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            scheduleDelayedNavigation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable stops navigation from firing after the activity is gone.
        isFirstTimeScreen = true;
        if (handler != null) {
            handler.removeCallbacks(pendingRunnable);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling here means a posted navigation cannot start while the screen is paused;
        // onResume then navigates directly because the flag is set.
        if (handler != null) {
            handler.removeCallbacks(pendingRunnable);
        }
        isFirstTimeScreen = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isFirstTimeScreen = true;
        if (handler != null) {
            handler.removeCallbacks(pendingRunnable);
        }
    }

    /**
     * A cached true flag skips the service query and navigates after one second; otherwise
     * checkPurchasedAds queries the billing service.
     */
    public final void checkInAppPurchase() {
        Log.e("checkLoadAds: ", "in-app purchase");
        PrefsHelper.getBoolean(getApplicationContext(), "is_ads_removed");

        if (PrefsHelper.getBoolean(getApplicationContext(), "is_ads_removed")) {
            scheduleQuickNavigation();
        } else {
            checkPurchasedAds(false);
        }
    }

    /**
     * These billing callbacks only log, so purchase state is decided only in checkPurchasedAds.
     */
    @Override
    public void onBillingInitialized() {
        Log.e("checkLoadAds:", "onBillingInitialized");
        Log.e("checkLoadAds:", "onBillingInitialized isPurchased --> " + billingProcessor.isPurchased(productKey));
    }

    @Override
    public void onProductPurchased(String productId, ProductDetails details) {
        Log.e("checkLoadAds: ", "onProductPurchased");
    }

    @Override
    public void onPurchaseHistoryRestored() {
        Log.e("checkLoadAds: ", "onPurchaseHistoryRestored");
        Log.e("checkLoadAds: ", "onPurchaseHistoryRestored isPurchased --> " + billingProcessor.isPurchased(productKey));
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        Log.e("checkLoadAds: ", "errorCode --> " + errorCode);
    }

    /**
     * These static helpers let other classes that hold the activity call its scheduling, purchase
     * check and navigation methods, or store the billing service on it.
     */
    public static void scheduleDelayedNavigationFor(SplashscreenActivity activity) {
        activity.scheduleDelayedNavigation();
    }

    public static void checkInAppPurchaseFor(SplashscreenActivity activity) {
        activity.checkInAppPurchase();
    }

    /**
     * Returns the same service it stores, so a caller can assign and use it in one expression.
     */
    public static IInAppBillingService setBillingService(SplashscreenActivity activity, IInAppBillingService IInAppBillingService) {
        activity.billingService = IInAppBillingService;
        return IInAppBillingService;
    }

    public static void navigateToNextScreenFor(SplashscreenActivity activity) {
        activity.navigateToNextScreen();
    }

    /**
     * The 8 * 1000 = 8000 ms delay is used whenever ads are not removed or the check fails.
     */
    public final void scheduleDelayedNavigation() {
        pendingRunnable = new SplashCheckRunnable(this);
        handler.postDelayed(pendingRunnable, 8 * 1000);
    }

    /**
     * The one-second delay is used when the ad product is known to be owned.
     */
    public final void scheduleQuickNavigation() {
        pendingRunnable = new SplashLoadRunnable(this);
        handler.postDelayed(pendingRunnable, 1000);
    }

}
