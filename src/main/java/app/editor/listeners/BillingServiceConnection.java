/*
 * Bridges the binding to the Android in-app billing service and SplashscreenActivity. On connect,
 * it wraps the binder as an IInAppBillingService, stores it on the activity and starts the
 * purchase check. On disconnect, it clears the stored service and schedules the delayed navigation
 * instead.
 */
package app.editor.listeners;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;
import com.pelnozo.icon.design.creator.graphics.maker.activity.SplashscreenActivity;

/**
 * Billing service connection callback.
 */
public class BillingServiceConnection implements ServiceConnection {

    public final SplashscreenActivity activity;

    public BillingServiceConnection(SplashscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        SplashscreenActivity.setBillingService(activity, IInAppBillingService.Stub.asInterface(iBinder));
        SplashscreenActivity.checkInAppPurchaseFor(activity);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        Log.e("checkLoadAds:", "onServiceDisconnected");
        // The stored service is set to null before navigation is scheduled, so the splash screen
        // still moves on after the billing connection is lost.
        SplashscreenActivity.setBillingService(activity, null);
        SplashscreenActivity.scheduleDelayedNavigationFor(activity);
    }
}
