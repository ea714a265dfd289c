/*
 * Shows phone albums as a grid with one row per FontFamily entry. Glide loads the entry's
 * sampleText as the cover image, and the entry's name fills the label. The constructor also
 * initialises the process-wide Universal Image Loader with a default configuration built from the
 * context. Each bound row gets an AlbumClickListener built from this adapter and the row's
 * position.
 */
package app.adapter.album;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.pelnozo.icon.design.creator.graphics.maker.R;

import app.dialog.PrefsHelper;
import app.model.FontFamily;
import app.util.AssetNameBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class PhotoAlbumAdapter extends RecyclerView.Adapter<PhotoAlbumAdapter.PhotoViewHolder> {
    public Context context;
    public ArrayList<String> paths = new ArrayList<>();
    public List<FontFamily> albums = new ArrayList<>();
    public ImageLoader imageLoader;

    public PhotoAlbumAdapter(Context context, Vector<FontFamily> vector) {
        this.context = context;
        // The caller's vector becomes the list that item count and binding read directly.
        this.albums = vector;
        DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
        optionsBuilder.showImageOnLoading(R.drawable.progress_animation);
        optionsBuilder.cacheInMemory(true);
        optionsBuilder.cacheOnDisk(true);
        optionsBuilder.bitmapConfig(Bitmap.Config.RGB_565);
        optionsBuilder.build();
        this.imageLoader = ImageLoader.getInstance();
        // init configures the singleton ImageLoader, which is the same instance
        // GalleryImagesAdapter obtains through getInstance.
        this.imageLoader.init(new ImageLoaderConfiguration.Builder(this.context).build());
    }

    @Override
    public PhotoAlbumAdapter.PhotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PhotoViewHolder(AssetNameBuilder.inflate(viewGroup, R.layout.item_phone_photo, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder photoViewHolder, int i) {
        // Holders are not reused for other positions.
        photoViewHolder.setIsRecyclable(false);
        // sampleText is handed to Glide as the image source, so it has to hold something Glide can
        // load, such as a path or URI.
        Glide.with(this.context).load(this.albums.get(i).sampleText).into(photoViewHolder.albumImage);
        // Cover height is a quarter of the saved "screen_height" value; for example, 1600 gives
        // 400.
        photoViewHolder.albumImage.getLayoutParams().height = PrefsHelper.getInt(this.context, "screen_height") / 4;
        photoViewHolder.albumName.setText(this.albums.get(i).name);
        Log.e("height", "onBindViewHolder: " + photoViewHolder.albumImage.getLayoutParams().height);
        photoViewHolder.itemView.setOnClickListener(new AlbumClickListener(this, i));
    }

    @Override
    public int getItemCount() {
        return this.albums.size();
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        public TextView albumName;
        public ImageView albumImage;

        public PhotoViewHolder(View view) {
            super(view);
            this.albumName = view.findViewById(R.id.tv_album_name);
            this.albumImage = view.findViewById(R.id.iv_album_image);
        }
    }
}
