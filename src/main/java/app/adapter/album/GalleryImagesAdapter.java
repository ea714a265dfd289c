/*
 * Binds a list of image file paths to a RecyclerView grid of thumbnails, loading each one through
 * the shared Universal Image Loader with memory and disk caching and a loading animation. Each
 * bound row gets an AlbumImageClickListener holding this adapter and the row's position. That
 * listener reads paths, context and activity back from the adapter's fields.
 */
package app.adapter.album;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelnozo.icon.design.creator.graphics.maker.R;
import com.pelnozo.icon.design.creator.graphics.maker.activity.GalleryActivity;

import java.util.ArrayList;
import java.util.List;

import app.dialog.PrefsHelper;
import app.util.AssetNameBuilder;

public class GalleryImagesAdapter extends RecyclerView.Adapter<GalleryImagesAdapter.GalleryViewHolder> {
    /**
     * Read from GalleryActivity.instance when the adapter is built, so it holds whatever instance
     * was set at that moment.
     */
    public Activity activity = GalleryActivity.instance;
    public Activity context;
    public List<String> paths = new ArrayList();
    public DisplayImageOptions imageOptions;

    public GalleryImagesAdapter(Activity activity, ArrayList<String> arrayList) {
        this.context = activity;
        // Keeps the caller's list itself rather than a copy, so the grid reads whatever that list
        // holds when rows are bound.
        this.paths = arrayList;
        DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
        optionsBuilder.showImageOnLoading(R.drawable.progress_animation);
        optionsBuilder.cacheInMemory(true);
        optionsBuilder.cacheOnDisk(true);
        // RGB_565 stores two bytes per pixel instead of four, which halves the memory of a decoded
        // thumbnail but drops alpha.
        optionsBuilder.bitmapConfig(Bitmap.Config.RGB_565);
        this.imageOptions = optionsBuilder.build();
    }

    @Override
    public GalleryImagesAdapter.GalleryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new GalleryViewHolder(AssetNameBuilder.inflate(viewGroup, R.layout.item_phone_photo, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(GalleryViewHolder galleryViewHolder, int i) {
        // Holders are not reused for other positions.
        galleryViewHolder.setIsRecyclable(false);
        // The shared item layout carries an album name label, which is hidden for single images.
        galleryViewHolder.albumName.setVisibility(View.GONE);
        ImageLoader.getInstance().displayImage(AssetNameBuilder.newBuilder("file:///").append(this.paths.get(i)).toString(), galleryViewHolder.albumImage, this.imageOptions);
        Log.e("hello", "onBindViewHolder: " + this.paths.get(i));
        // Row height is a quarter of the saved "screen_height" value; for example, 1920 gives 480.
        galleryViewHolder.albumImage.getLayoutParams().height = PrefsHelper.getInt(this.context, "screen_height") / 4;
        galleryViewHolder.itemView.setOnClickListener(new AlbumImageClickListener(this, i));
    }

    @Override
    public int getItemCount() {
        return this.paths.size();
    }

    public class GalleryViewHolder extends RecyclerView.ViewHolder {
        public TextView albumName;
        public ImageView albumImage;

        public GalleryViewHolder(View view) {
            super(view);
            this.albumName = view.findViewById(R.id.tv_album_name);
            this.albumImage = view.findViewById(R.id.iv_album_image);
        }
    }
}
