/*
 * Runs once after the ad card's container is first laid out: it unregisters itself, stores the
 * container's measured width in the static AdCardAdapter.thumbSize shared by all cards, and asks
 * the adapter to apply it to this holder.
 */
package app.adapter.album;

import android.os.Build;
import android.view.ViewTreeObserver;

public class LayoutWidthListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AdCardAdapter owner;
    public final AdCardAdapter.AdCardHolder holder;

    public LayoutWidthListener(AdCardAdapter adCardAdapter, AdCardAdapter.AdCardHolder adCardHolder) {
        owner = adCardAdapter;
        holder = adCardHolder;
    }

    @Override
    public void onGlobalLayout() {
        int sdkVersion = Build.VERSION.SDK_INT;
        this.holder.adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        AdCardAdapter.thumbSize = this.holder.adContainer.getMeasuredWidth();
        this.owner.bindThumbSize(this.holder);
    }
}
