/*
 * Sets up process-wide services when the app starts and keeps one interstitial ad that activities
 * share through static fields. onCreate publishes the instance, sets the save-folder path,
 * initialises the ad SDKs, starts loading the first interstitial, logs signing-key hashes, creates
 * the access-token and profile trackers and configures the image loader. An exception from the
 * package lookup or the digest skips every step after it. Activities call loadInterstitialAd
 * through instance to replace the ad, and isInterstitialAdLoaded or showInterstitialAd to use it.
 * onTerminate stops the trackers that onCreate made.
 */
package com.pelnozo.icon.design.creator.graphics.maker;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import app.logo.handlers.AppAccessTokenTracker;
import app.logo.handlers.AppProfileTracker;
import app.dialog.GlobalData;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import app.sdk.AdsSdk;
import app.sdk.Initializer;

import android.app.Application;

import com.facebook.AccessTokenTracker;
import com.facebook.ProfileTracker;
import com.facebook.ads.AudienceNetworkAds;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class LogoMakerApplicationClass extends Application {
    /**
     * Set at the start of onCreate's try block and null before that; activities reach
     * loadInterstitialAd and adRequest through it.
     */
    public static LogoMakerApplicationClass instance;
    public AccessTokenTracker accessTokenTracker;
    public ProfileTracker profileTracker;
    /**
     * Static so any activity can test, show or replace the one shared ad; each loadInterstitialAd
     * call overwrites it with a new object.
     */
    public static InterstitialAd interstitialAd;
    public AdRequest adRequest;

    /**
     * Builds a fresh InterstitialAd for the unit id in resources, registers the listed devices on
     * the request and starts loading. Loading finishes later, so callers must check isLoaded
     * before showing. Any exception is printed and not rethrown.
     */
    public void loadInterstitialAd() {
        try {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_id));
            AdRequest.Builder builder = new AdRequest.Builder();
            // Devices registered on the builder receive test ads instead of live ones.
            builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            builder.addTestDevice("E1691DF07D2BAA3BBC446A05C0D3C382");
            builder.addTestDevice("41C7500B51539A9F5CB0AD3B3A41AD16");
            builder.addTestDevice("646FBA6DCE0A2D59552E7E72610DE593");
            builder.addTestDevice("51DA1E0EF04EE367C6F04190042028AC");
            builder.addTestDevice("F9701196F3115D65D5AFA961BDCE26EE");
            builder.addTestDevice("FB18274CE95D76AD79CBA10F7B5EB865");
            builder.addTestDevice("DA56B91EA3FE633E629FC72947269D6C");
            builder.addTestDevice("A7AECF43063412B5CCA58A5432CBB0FA");
            builder.addTestDevice("786649AFBC9C50DABDBB1EF6A20E9DAA");
            builder.addTestDevice("2933DBE94C1A1995A585E3CFD633477E");
            builder.addTestDevice("A359B2FA4882EE48CF647EB30D26E2D3");
            builder.addTestDevice("BE141496BC4055E2E7FB626069B35953");
            builder.addTestDevice("74787213CBDC03CEFED445EF306E7E85");
            builder.addTestDevice("BBC106D11EEBE0A936D497469F085C62");
            builder.addTestDevice("E5C66857DC9A61C466D570475B2E8A23");
            builder.addTestDevice("399E196F9A4DF7D3C04C6B894470453E");
            builder.addTestDevice("AC17DF86093EDE2F327F3061ED385AEF");
            builder.addTestDevice("8681FBA75C1D70011FED35F833588AAA");
            builder.addTestDevice("CF1C7A56F28447E37333F91589A9E56A");
            builder.addTestDevice("517048997101BE4535828AC2360582C2");
            builder.addTestDevice("8B3A16A31B8D393817AD36D20B3EE170");
            builder.addTestDevice("08D163B23DF97F47322410A437FB763F");
            builder.addTestDevice("F73FBEC01993C68054007761F556A05E");
            builder.addTestDevice("CE4BF08FF7DD10A9C36F2F98AC55C13F");
            builder.addTestDevice("BBC106D11EEBE0A936D497469F085C62");
            builder.addTestDevice("DDC422D88ACF61BD81E9295F24402181");
            builder.addTestDevice("31B46362DC44222B02A64E13367D45A1");
            builder.addTestDevice("3948EDA73B7D4692C546CB31CBD66FB4");
            builder.addTestDevice("A574453B47720AFCC76A94FD61D9E515");
            builder.addTestDevice("56E9600691C8329186B0B0D05343E7E2");
            builder.addTestDevice("164430070B681BD96FF636406CEE6BEC");
            // Kept on the instance; AlbumImagesActivity clears it before asking for a new ad.
            this.adRequest = builder.build();
            interstitialAd.loadAd(this.adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public AccessTokenTracker getAccessTokenTracker() {
        return this.accessTokenTracker;
    }

    public ProfileTracker getProfileTracker() {
        return this.profileTracker;
    }

    /**
     * Returns false when no ad object exists, when it has not finished loading, or when the check
     * throws.
     */
    public boolean isInterstitialAdLoaded() {
        boolean loaded = false;
        try {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                loaded = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return loaded;
    }

    /**
     * Shows the ad only when ads are enabled for this context and the ad has loaded, and returns
     * whether show was called. A null interstitialAd throws inside the try and is reported as
     * false.
     */
    public boolean showInterstitialAd() {
        boolean shown = false;
        if (GlobalData.isAdsEnabled(getApplicationContext())) {
            try {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    shown = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return shown;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            instance = this;
            // Joins the external storage root with a LogoMaker folder name; only the string is
            // stored, and no folder is created here.
            GlobalData.saveFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/LogoMaker";
            // A VmPolicy built with no options enables no detections and replaces any VM policy
            // set earlier in the process.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            AdsSdk.Companion.initialize(this, getResources().getString(R.string.admob_app_id));
            AudienceNetworkAds.isInAdsProcess(this);
            // The ad this starts loading is the one that activities later test with isLoaded.
            loadInterstitialAd();
            Initializer.start(getApplicationContext());
            // Log the key hash of each signing certificate
            Signature[] signatures = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            // A package without signatures has no key hash to log.
            for (Signature signature : signatures != null ? signatures : new Signature[0]) {
                // The name "SHA" selects SHA-1, so each hash is 20 bytes; Base64 DEFAULT writes
                // that as 28 characters plus a trailing newline.
                MessageDigest digest = MessageDigest.getInstance("SHA");
                digest.update(signature.toByteArray());
                Log.e("KeyHash:", Base64.encodeToString(digest.digest(), Base64.DEFAULT));
            }
            AdsSdk.Companion.activate();
            // Created only after the signature loop completes, so an exception above leaves both
            // trackers null.
            this.accessTokenTracker = new AppAccessTokenTracker(this);
            this.profileTracker = new AppProfileTracker(this);
            ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(getApplicationContext());
            // Images saved to the disk cache are capped at 480 by 800 pixels; the null
            // BitmapProcessor means no extra processing before saving.
            builder.diskCacheExtraOptions(480, 800, null);
            // 104857600 bytes is 100 MiB (100 × 1024 × 1024); the next line also caps the cache at
            // 100 files.
            builder.diskCacheSize(104857600);
            builder.diskCacheFileCount(100);
            // ImageLoader is a singleton, and it must be initialised before any other code asks it
            // to load an image.
            ImageLoader.getInstance().init(builder.build());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onTerminate() {
        // The platform calls onTerminate only in emulated processes, so on real devices these
        // trackers are not stopped here.
        super.onTerminate();
        // Depends on onCreate having reached the lines that create both trackers.
        getProfileTracker().stopTracking();
        getAccessTokenTracker().stopTracking();
    }
}
