package app.editor.listeners;

import android.graphics.Bitmap;

import com.pelnozo.icon.design.creator.graphics.maker.activity.HomePageActivity;

public class ImageLoadListener implements c.c.a.h.e_2<String, Bitmap> {

    public final HomePageActivity.BitmapHolder holder;
    public final int position;

    public ImageLoadListener(HomePageActivity.BitmapHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean a(Bitmap resource, String model, c.c.a.h.b.j target, boolean isFromMemoryCache, boolean isFirstResource) {
        // The bitmap and its position are appended together, so equal indexes pair up; the order
        // follows load completion.
        holder.bitmaps.add(resource);
        holder.positions.add(position);
        return false;
    }

}
