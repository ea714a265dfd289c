/*
 * Lists background images stored in the ".Assets/backgrounds" folder of external storage, where
 * each list entry is a file name in that folder. Glide decodes each file into a
 * BackgroundBitmapTarget, which fills the row's image. A BackgroundClickListener on the image
 * applies that same file as the editor background.
 */
package app.adapter.background;

import android.os.Environment;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelnozo.icon.design.creator.graphics.maker.R;

import java.util.List;

import app.util.AssetNameBuilder;

public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder> {
    public Context context;
    public List<String> paths;

    public BackgroundAdapter(Context context2, List<String> list) {
        this.context = context2;
        this.paths = list;
        // Logs the list size once at construction; a null list throws here.
        Log.e("SIZEE", AssetNameBuilder.newBuilder("BackgroudAdapter: ").append(list.size()).toString());
    }

    @Override
    public BackgroundViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BackgroundViewHolder(AssetNameBuilder.inflate(viewGroup, R.layout.row_background, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(BackgroundViewHolder backgroundViewHolder, int i) {
        // The full path is the external storage root plus "/.Assets/backgrounds/" plus the entry,
        // so "sky.png" becomes ".../.Assets/backgrounds/sky.png". BackgroundClickListener builds
        // the same path.
        BitmapTypeRequest<String> request = Glide.with(this.context).load(Environment.getExternalStorageDirectory() + "/.Assets/backgrounds/" + this.paths.get(i)).asBitmap();
        // With disk caching off and the memory cache skipped, every bind decodes the file again.
        request.diskCacheStrategy(DiskCacheStrategy.NONE);
        request.skipMemoryCache(true);
        request.into(new BackgroundBitmapTarget(this, backgroundViewHolder));
        // The listener is attached to the image view, not to the whole row.
        backgroundViewHolder.logoImage.setOnClickListener(new BackgroundClickListener(this, i));
    }

    @Override
    public int getItemCount() {
        return this.paths.size();
    }

    public class BackgroundViewHolder extends RecyclerView.ViewHolder {
        public ImageView logoImage;

        public BackgroundViewHolder(View view) {
            super(view);
            this.logoImage = view.findViewById(R.id.iv_logo);
        }
    }
}
