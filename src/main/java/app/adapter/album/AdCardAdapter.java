/*
 * Binds image items into cards that each show a name and a square thumbnail loaded through Glide.
 * The thumbnail side lives in the static thumbSize, shared by every instance. While it is zero,
 * each bind hands sizing to a layout listener; otherwise bindThumbSize applies it at once. Image
 * delivery and taps go to helper objects built with this adapter and the holder or position.
 */
package app.adapter.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelnozo.icon.design.creator.graphics.maker.R;

import app.model.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class AdCardAdapter extends RecyclerView.Adapter<AdCardAdapter.AdCardHolder> {

    /**
     * Side of the square thumbnail in pixels, shared by all instances. It starts at zero, the
     * default for a static int, and zero is what sends a bind down the layout-listener path.
     */
    public static int thumbSize;
    public Context context;
    public List<ImageItem> items = new ArrayList<>();


    public AdCardAdapter(Context context, List<ImageItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public AdCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdCardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.splash_row_ad_data, parent, false));
    }

    @Override
    public void onBindViewHolder(AdCardHolder viewHolder, int position) {
        AdCardHolder holder = viewHolder;
        // Rows are never recycled, so the holder handed to the layout listener and the image
        // target below is not rebound to another position while they still hold it.
        holder.setIsRecyclable(false);
        // The container is hidden on every bind and this method never shows it again, so showing
        // it is left to the callbacks registered below.
        holder.adImageContainer.setVisibility(View.INVISIBLE);
        holder.appName.setText(items.get(position).name);
        // Size not known yet: wait until the container has been laid out
        if (thumbSize == 0) {
            holder.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                    new LayoutWidthListener(this, holder));
        } else {
            bindThumbSize(holder);
        }

        // Disk and memory caching are both off, so every bind fetches the image again. It is
        // decoded at 300 by 300 and delivered to a target that keeps this holder.
        BitmapTypeRequest<String> thumbnailRequest = Glide.with(context)
                .load(items.get(position).getImageUrl())
                .asBitmap();
        thumbnailRequest.diskCacheStrategy(DiskCacheStrategy.NONE);
        thumbnailRequest.skipMemoryCache(true);
        thumbnailRequest.override(300, 300);
        thumbnailRequest.into(new ThumbnailImageTarget(this, holder));

        holder.adImage.setOnClickListener(new ShapeLinkClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class AdCardHolder extends RecyclerView.ViewHolder {

        public RelativeLayout adContainer;
        public ProgressBar progressBar;

        public ImageView adImage;
        public RelativeLayout adImageContainer;
        public ImageView cornerImage;
        public TextView appName;


        public AdCardHolder(View itemView) {
            super(itemView);

            adImage = itemView.findViewById(R.id.iv_ad_image);
            adImageContainer = itemView.findViewById(R.id.fl_ad_image);
            cornerImage = itemView.findViewById(R.id.iv_corner_ad);
            progressBar = itemView.findViewById(R.id.progressBar);
            appName = itemView.findViewById(R.id.tv_app_name);
            LinearLayout mainLayout = itemView.findViewById(R.id.sfl_main);
            adContainer = itemView.findViewById(R.id.rll_ad_image);
        }

    }

    // Makes the thumbnail square and scales the corner badge relative to it
    public final void bindThumbSize(AdCardHolder holder) {
        holder.adImageContainer.getLayoutParams().height = thumbSize;
        holder.adImageContainer.getLayoutParams().width = thumbSize;
        // The badge width is thumbSize divided by 3.6, and its height is that width scaled by
        // 90/87. A thumbSize of 360 gives a badge about 100 wide and 103 tall; the int casts drop
        // the fractions.
        holder.cornerImage.getLayoutParams().height = (int) (((double) thumbSize / 3.6) * 90 / 87);
        holder.cornerImage.getLayoutParams().width = (int) ((double) thumbSize / 3.6);
    }
}
