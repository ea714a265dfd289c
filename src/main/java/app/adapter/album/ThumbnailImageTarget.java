package app.adapter.album;

import android.graphics.Bitmap;
import android.view.View;

public class ThumbnailImageTarget extends c.c.a.h.b.g_2 {

    public final AdCardAdapter.AdCardHolder holder;

    public ThumbnailImageTarget(AdCardAdapter adCardAdapter, AdCardAdapter.AdCardHolder adCardHolder) {
        holder = adCardHolder;
    }

    @Override
    public void a(Object resource, c.c.a.h.a.c_2 transition) {
        this.holder.adImage.setImageBitmap((Bitmap) resource);
        System.gc();
        this.holder.adImageContainer.setVisibility(View.VISIBLE);
        this.holder.progressBar.setVisibility(View.INVISIBLE);
        this.holder.appName.setVisibility(View.VISIBLE);
    }
}
