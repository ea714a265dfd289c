/*
 * Lists image files in a RecyclerView and sizes each row from the screen width captured when the
 * adapter is built. On bind, a Glide bitmap load starts, and ImageGridTarget later puts the bitmap
 * in the row and hides its spinner. Every row gets an ImageGridClickListener carrying its
 * position. The callback given to the constructor is used only by that listener, which casts it to
 * FavouriteItemListener.
 */
package app.adapter.album;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AssetNameBuilder;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelnozo.icon.design.creator.graphics.maker.R;

import java.io.File;
import java.util.ArrayList;

public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageGridViewHolder> {

    // Fields
    public final Context context;
    public ArrayList<File> files;
    public ImageGridCallback listener;
    public int screenWidth;

    // Constructor
    public ImageGridAdapter(Context context,ArrayList<File> files,ImageGridCallback imageGridCallback) {
        this.files = new ArrayList<>();
        this.context = context;
        this.files = files;
        // The width is captured only here, so later display changes do not resize rows.
        this.screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        int height = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
        this.listener = imageGridCallback;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public ImageGridAdapter.ImageGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AssetNameBuilder.inflate(parent, R.layout.row_name, parent, false);
        return new ImageGridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageGridViewHolder holder, int position) {
        // Disabling recycling binds each holder to a single file, so the bitmap delivered later
        // cannot land in a row showing a different file.
        holder.setIsRecyclable(false);
        BitmapTypeRequest<File> target = Glide.with(context).load(files.get(position)).asBitmap();
        // ALL stores both the original and the decoded bitmap on disk, so a rebound row loads from
        // cache.
        target.diskCacheStrategy(DiskCacheStrategy.ALL);
        target.into(new ImageGridTarget(this, holder));
        // The integer division happens before the scaling: a width of 720 gives 240 px wide and
        // 288 px (240 × 1.2) tall.
        holder.image.getLayoutParams().width = (int) (this.screenWidth / 3);
        holder.image.getLayoutParams().height = (int) ((this.screenWidth / 3) * 1.2);
        // The listener keeps the bind-time position, which stays correct because holders are not
        // reused.
        holder.itemView.setOnClickListener(new ImageGridClickListener(this, position));
    }

    public class ImageGridViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ProgressBar progress;

        public ImageGridViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.iv_cake_image);
            this.progress = view.findViewById(R.id.progressBar);
        }
    }

    // Interface

    public interface ImageGridCallback {
    }
}
