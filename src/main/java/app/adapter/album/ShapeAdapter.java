/*
 * Feeds a RecyclerView of shape thumbnails drawn from one asset folder, chosen by a category
 * number from 0 to 15. Each row shows the asset named by its entry in paths, loaded with Glide
 * into a ShapeImageTarget, and gets an AssetPickClickListener that reopens the same file on tap.
 * The category-to-folder order is written out twice, here and in AssetPickClickListener, and the
 * two must stay in step.
 */
package app.adapter.album;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AssetNameBuilder;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelnozo.icon.design.creator.graphics.maker.R;

import java.util.ArrayList;

public class ShapeAdapter extends RecyclerView.Adapter<ShapeAdapter.ShapeViewHolder> {
    /**
     * Used for Glide and, through the click listener, cast to Activity and finished, so it must be
     * an Activity.
     */
    public Context context;
    /**
     * Folder selector; values outside 0 to 15 get no image request and their taps do nothing.
     */
    public int category;
    /**
     * File names within the category's folder, held by reference as passed in, so outside changes
     * to the list show up only after the adapter is notified.
     */
    public ArrayList<String> paths;

    /**
     * Holds the single ImageView of a row_shap row; the layout must contain iv_logo or binding
     * fails when the click listener is set on a null view.
     */
    public class ShapeViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ShapeViewHolder(View view) {
            super(view);
            // Looked up once per holder so later binds reuse it.
            this.imageView = view.findViewById(R.id.iv_logo);
        }
    }

    @Override
    public int getItemCount() {
        // Row count equals the number of file names; paths must not be null.
        return this.paths.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ShapeViewHolder shapeViewHolder, int i) {
        // each category loads from its own asset folder, without caching
        if (category == 0) {
            // Glide.with(context) ties the request to the context's lifecycle.
            RequestManager requestManager = Glide.with(context);
            BitmapTypeRequest request = AssetNameBuilder.loadBitmap(AssetNameBuilder.newBuilder("file:///android_asset/arrow/"), paths.get(i), requestManager);
            // With the disk cache off here and the memory cache skipped on the next line, every
            // bind reads and decodes the asset afresh, so scrolling back to a row repeats the
            // work.
            request.diskCacheStrategy(DiskCacheStrategy.NONE);
            request.skipMemoryCache(true);
            // Both the adapter and this holder are passed to ShapeImageTarget, which receives the
            // loaded bitmap.
            request.into(new ShapeImageTarget(this, shapeViewHolder));

        } else if (category == 1) {
            RequestManager requestManager = Glide.with(context);
            BitmapTypeRequest request = AssetNameBuilder.loadBitmap(AssetNameBuilder.newBuilder("file:///android_asset/color/"), paths.get(i), requestManager);
            request.diskCacheStrategy(DiskCacheStrategy.NONE);
            request.skipMemoryCache(true);
            request.into(new ShapeImageTarget(this, shapeViewHolder));

        } else if (category == 2) {
            RequestManager requestManager = Glide.with(context);
            BitmapTypeRequest request = AssetNameBuilder.loadBitmap(AssetNameBuilder.newBuilder("file:///android_asset/face/"), paths.get(i), requestManager);
            request.diskCacheStrategy(DiskCacheStrategy.NONE);
            request.skipMemoryCache(true);
            request.into(new ShapeImageTarget(this, shapeViewHolder));

        } else if (category == 3) {
            RequestManager requestManager = Glide.with(context);
            BitmapTypeRequest request = AssetNameBuilder.loadBitmap(AssetNameBuilder.newBuilder("file:///android_asset/flower/"), paths.get(i), requestManager);
            request.diskCacheStrategy(DiskCacheStrategy.NONE);
            request.skipMemoryCache(true);
            request.into(new ShapeImageTarget(this, shapeViewHolder));

        } else if (category == 4) {
            RequestManager requestManager = Glide.with(context);
            BitmapTypeRequest request = AssetNameBuilder.loadBitmap(AssetNameBuilder.newBuilder("file:///android_asset/frame/"), paths.get(i), requestManager);
            request.diskCacheStrategy(DiskCacheStrategy.NONE);
            request.skipMemoryCache(true);
            request.into(new ShapeImageTarget(this, shapeViewHolder));

        } else if (category == 5) {
            RequestManager requestManager = Glide.with(context);
            BitmapTypeRequest request = AssetNameBuilder.loadBitmap(AssetNameBuilder.newBuilder("file:///android_asset/lable/"), paths.get(i), requestManager);
            request.diskCacheStrategy(DiskCacheStrategy.NONE);
            request.skipMemoryCache(true);
            request.into(new ShapeImageTarget(this, shapeViewHolder));

        } else if (category == 6) {
            RequestManager requestManager = Glide.with(context);
            BitmapTypeRequest request = AssetNameBuilder.loadBitmap(AssetNameBuilder.newBuilder("file:///android_asset/mics/"), paths.get(i), requestManager);
            request.diskCacheStrategy(DiskCacheStrategy.NONE);
            request.skipMemoryCache(true);
            request.into(new ShapeImageTarget(this, shapeViewHolder));

        } else if (category == 7) {
            RequestManager requestManager = Glide.with(context);
            BitmapTypeRequest request = AssetNameBuilder.loadBitmap(AssetNameBuilder.newBuilder("file:///android_asset/phone/"), paths.get(i), requestManager);
            request.diskCacheStrategy(DiskCacheStrategy.NONE);
            request.skipMemoryCache(true);
            request.into(new ShapeImageTarget(this, shapeViewHolder));

        } else if (category == 8) {
            RequestManager requestManager = Glide.with(context);
            BitmapTypeRequest request = AssetNameBuilder.loadBitmap(AssetNameBuilder.newBuilder("file:///android_asset/moon/"), paths.get(i), requestManager);
            request.diskCacheStrategy(DiskCacheStrategy.NONE);
            request.skipMemoryCache(true);
            request.into(new ShapeImageTarget(this, shapeViewHolder));

        } else if (category == 9) {
            RequestManager requestManager = Glide.with(context);
            BitmapTypeRequest request = AssetNameBuilder.loadBitmap(AssetNameBuilder.newBuilder("file:///android_asset/ovel/"), paths.get(i), requestManager);
            request.diskCacheStrategy(DiskCacheStrategy.NONE);
            request.skipMemoryCache(true);
            request.into(new ShapeImageTarget(this, shapeViewHolder));

        } else if (category == 10) {
            RequestManager requestManager = Glide.with(context);
            BitmapTypeRequest request = AssetNameBuilder.loadBitmap(AssetNameBuilder.newBuilder("file:///android_asset/round/"), paths.get(i), requestManager);
            request.diskCacheStrategy(DiskCacheStrategy.NONE);
            request.skipMemoryCache(true);
            request.into(new ShapeImageTarget(this, shapeViewHolder));

        } else if (category == 11) {
            RequestManager requestManager = Glide.with(context);
            BitmapTypeRequest request = AssetNameBuilder.loadBitmap(AssetNameBuilder.newBuilder("file:///android_asset/shield/"), paths.get(i), requestManager);
            request.diskCacheStrategy(DiskCacheStrategy.NONE);
            request.skipMemoryCache(true);
            request.into(new ShapeImageTarget(this, shapeViewHolder));

        } else if (category == 12) {
            RequestManager requestManager = Glide.with(context);
            BitmapTypeRequest request = AssetNameBuilder.loadBitmap(AssetNameBuilder.newBuilder("file:///android_asset/square/"), paths.get(i), requestManager);
            request.diskCacheStrategy(DiskCacheStrategy.NONE);
            request.skipMemoryCache(true);
            request.into(new ShapeImageTarget(this, shapeViewHolder));

        } else if (category == 13) {
            RequestManager requestManager = Glide.with(context);
            BitmapTypeRequest request = AssetNameBuilder.loadBitmap(AssetNameBuilder.newBuilder("file:///android_asset/star/"), paths.get(i), requestManager);
            request.diskCacheStrategy(DiskCacheStrategy.NONE);
            request.skipMemoryCache(true);
            request.into(new ShapeImageTarget(this, shapeViewHolder));

        } else if (category == 14) {
            RequestManager requestManager = Glide.with(context);
            BitmapTypeRequest request = AssetNameBuilder.loadBitmap(AssetNameBuilder.newBuilder("file:///android_asset/tag/"), paths.get(i), requestManager);
            request.diskCacheStrategy(DiskCacheStrategy.NONE);
            request.skipMemoryCache(true);
            request.into(new ShapeImageTarget(this, shapeViewHolder));

        } else if (category == 15) {
            // Category 15 is the last folder; no else branch follows, so higher values skip
            // loading but still reach the click listener below.
            RequestManager requestManager = Glide.with(context);
            BitmapTypeRequest request = AssetNameBuilder.loadBitmap(AssetNameBuilder.newBuilder("file:///android_asset/tringle/"), paths.get(i), requestManager);
            request.diskCacheStrategy(DiskCacheStrategy.NONE);
            request.skipMemoryCache(true);
            request.into(new ShapeImageTarget(this, shapeViewHolder));

        }
        // The index is captured now; the listener looks up paths.get(i) only when tapped, so it
        // must still be in range then. Every row gets this listener, whatever the category.
        shapeViewHolder.imageView.setOnClickListener(new AssetPickClickListener(this, i));
    }

    @NonNull
    @Override
    public ShapeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every row uses the row_shap layout; the view type argument is ignored.
        return new ShapeViewHolder(AssetNameBuilder.inflate(viewGroup, R.layout.row_shap, viewGroup, false));
    }

    /**
     * Stores the arguments without copying; the category stays fixed unless the public field is
     * reassigned.
     */
    public ShapeAdapter(Context context, ArrayList<String> arrayList, int i) {
        this.context = context;
        this.paths = arrayList;
        this.category = i;
    }
}
