package app.billing.client.api.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the store's billing client. No store is reached: it owns nothing, every purchase
 * answers "billing unavailable", and the app stays unpaid.
 */
public class BillingProcessor {
    /** The store's answer when billing cannot be used. */
    public static final int BILLING_UNAVAILABLE = 3;

    private final BillingListener listener;

    public BillingProcessor(Context context, String licenseKey, BillingListener listener) {
        this.listener = listener;
    }

    public void initialize() {
        if (listener != null) {
            listener.onBillingInitialized();
        }
    }

    public boolean isPurchased(String productId) {
        return false;
    }

    public List<String> listOwnedProducts() {
        return new ArrayList<>();
    }

    public List<String> listOwnedSubscriptions() {
        return new ArrayList<>();
    }

    public boolean purchase(Activity activity, String productId, String developerPayload) {
        if (listener != null) {
            listener.onBillingError(BILLING_UNAVAILABLE, null);
        }
        return false;
    }

    /** No purchase screen was started here, so no result is the billing client's. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public interface BillingListener {
        void onProductPurchased(String productId, ProductDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }
}
