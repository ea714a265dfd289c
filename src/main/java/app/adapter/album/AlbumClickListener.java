/*
 * Handles a tap on one album row by copying that album's variant names into the shared
 * EditorState.albumImages list and launching AlbumImagesActivity with the adapter's paths and the
 * album name. The adapter and row position are captured at construction, and the album list is
 * read only when the tap happens.
 */
package app.adapter.album;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.dialog.EditorState;
import app.dialog.GlobalData;
import app.model.FontVariant;

import com.pelnozo.icon.design.creator.graphics.maker.activity.AlbumImagesActivity;
import com.pelnozo.icon.design.creator.graphics.maker.activity.GalleryActivity;

public class AlbumClickListener implements View.OnClickListener {

    // Fields
    public final PhotoAlbumAdapter adapter;
    public final int position;

    // Constructor
    public AlbumClickListener(PhotoAlbumAdapter adapter, int pos) {
        this.adapter = adapter;
        this.position = pos;
    }

    @Override
    public void onClick(View view) {
        // This flag is static, so it stays set after the new screen covers the gallery.
        GalleryActivity.showOnResume = true;
        // Clearing first means the list holds only this album's names, not those left from an
        // earlier tap.
        EditorState.albumImages.clear();
        
        Log.e("TAG", "Images====>" + adapter.albums.get(position).getVariants().size());
        
        for (int i = 0; i < adapter.albums.get(position).getVariants().size(); i++) {
            // Each variant is cast to FontVariant and its name is appended in order. An album with
            // no variants leaves the list empty but still opens the screen.
            EditorState.albumImages.add(((FontVariant) adapter.albums.get(position).getVariants().get(i)).name);
        }
        
        if (GlobalData.isPickMode) {
            // The flag is raised only in pick mode, and this code never resets it.
            GlobalData.pickedFromAlbum = true;
        }
        
        Intent intent = new Intent(adapter.context, AlbumImagesActivity.class);
        intent.putStringArrayListExtra("image_list", adapter.paths);
        intent.putExtra("album_name", adapter.albums.get(position).name);
        
        // The "activity" extra is forwarded only when GalleryActivity was itself started with one.
        // This reads the static instance, which must be non-null.
        if (GalleryActivity.instance.getIntent().hasExtra("activity")) {
            intent.putExtra("activity", "PhotoAlbum");
        }
        
        adapter.context.startActivity(intent);
    }
}
