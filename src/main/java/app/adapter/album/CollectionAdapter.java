/*
 * Shows image files from the .Thumbnail/collections folder on external storage as thumbnails, one
 * per entry in paths. Each entry is a file name appended to that folder path. A bind loads the
 * file through Glide into a BitmapLoadTarget and attaches a ShapeClickListener, which builds the
 * same path again when tapped.
 */
package app.adapter.album;

import android.os.Environment;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelnozo.icon.design.creator.graphics.maker.R;

import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.ShapeHolder> {

    public Context context;
    public List<String> paths;

    public CollectionAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public ShapeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShapeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_shap, parent, false));
    }

    @Override
    public void onBindViewHolder(ShapeHolder holder, int position) {
        // The bar is shown again on every bind because BitmapLoadTarget hides it once the bitmap
        // arrives, and a reused row may still have it hidden.
        holder.loadingBar.setVisibility(View.VISIBLE);
        BitmapTypeRequest<String> thumbnailRequest = Glide.with(context)
                .load(Environment.getExternalStorageDirectory() + "/.Thumbnail/collections/" + paths.get(position))
                .asBitmap();
        // With both caches off, each bind reads and decodes the file again, at 150 by 150.
        thumbnailRequest.diskCacheStrategy(DiskCacheStrategy.NONE);
        thumbnailRequest.skipMemoryCache(true);
        thumbnailRequest.override(150, 150);
        thumbnailRequest.into(new BitmapLoadTarget(this, holder));

        holder.shapeImage.setOnClickListener(new ShapeClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public class ShapeHolder extends RecyclerView.ViewHolder {
        public ImageView shapeImage;
        public ProgressBar loadingBar;

        public ShapeHolder(View itemView) {
            super(itemView);

            shapeImage = itemView.findViewById(R.id.iv_logo);
            loadingBar = itemView.findViewById(R.id.progress);
        }
    }
}
