/*
 * Sends a tap on a gallery thumbnail to one of three outcomes. The choice depends on the launching
 * intent's "activity" extra and on two GlobalData flags. The outcomes are: open CropImageActivity1
 * tagged as coming from "PhotoAlbum", finish both screens, or open CropImageActivity1 untagged.
 */
package app.adapter.album;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.pelnozo.icon.design.creator.graphics.maker.activity.CropImageActivity1;

import app.dialog.GlobalData;
import app.util.AssetNameBuilder;

/**
 * Handles a tap on one gallery image. Every path stores the image path in
 * GlobalData.galleryImagePath before leaving, so the next screen can read it.
 */
public class AlbumImageClickListener implements View.OnClickListener {
    /**
     * The adapter supplies the shared paths list and both activities. The position indexes that
     * list and is fixed when the row is bound.
     */
    public final GalleryImagesAdapter adapter;
    public final int position;

    @Override
    public void onClick(View view) {
        Log.e("PhoneAlbumImagesAdapter", AssetNameBuilder.newBuilder("startResultActivity has activity --> ").append(this.adapter.context.getIntent().hasExtra("activity")).toString());
        Intent intent;
        // The "activity" extra takes priority over finishOnSelect, and only its presence is
        // tested, not its value.
        if (this.adapter.context.getIntent().hasExtra("activity")) {
            Log.e("PhoneAlbumImagesAdapter", AssetNameBuilder.newBuilder("startResultActivity photo path --> ").append(this.adapter.paths.get(this.position)).toString());
            GlobalData.galleryImagePath = this.adapter.paths.get(this.position);
            intent = new Intent(this.adapter.context, CropImageActivity1.class);
            intent.putExtra("activity", "PhotoAlbum");
        } else if (GlobalData.finishOnSelect) {
            GlobalData.galleryImagePath = this.adapter.paths.get(this.position);
            this.adapter.context.finish();
            this.adapter.activity.finish();
            return;
        } else {
            GlobalData.galleryImagePath = this.adapter.paths.get(this.position);
            if (GlobalData.markImageSelected) {
                GlobalData.imageSelected = true;
            }
            intent = new Intent(this.adapter.context, CropImageActivity1.class);
        }
        // Both crop branches also pass the same path as the "selected_phone_image" extra.
        intent.putExtra("selected_phone_image", this.adapter.paths.get(this.position));
        this.adapter.context.startActivity(intent);
    }

    public AlbumImageClickListener(GalleryImagesAdapter albumImagesAdapter, int i) {
        this.adapter = albumImagesAdapter;
        this.position = i;
    }
}
