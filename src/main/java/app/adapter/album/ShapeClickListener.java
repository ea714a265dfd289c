/*
 * When tapped, loads the full image file for one collection entry into GlobalData.selectedBitmap,
 * then finishes the hosting activity, passing the result on through that shared static field.
 */
package app.adapter.album;

import android.os.Environment;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.dialog.GlobalData;

public class ShapeClickListener implements View.OnClickListener {
    public final int position;
    public final CollectionAdapter adapter;

    public ShapeClickListener(CollectionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Builds the path the same way CollectionAdapter's bind does. The file must decode,
        // because the drawable from createFromPath is dereferenced without a check, and the
        // adapter's context must be an Activity for the finish call.
        GlobalData.selectedBitmap = ((BitmapDrawable) Drawable.createFromPath(Environment.getExternalStorageDirectory() + "/.Thumbnail/collections/" + adapter.paths.get(position)).getCurrent()).getBitmap();
        ((Activity)adapter.context).finish();
    }
}
