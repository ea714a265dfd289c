package app.adapter.album;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnozo.icon.design.creator.graphics.maker.R;

import java.util.ArrayList;

/**
 * Grid of image files from one asset folder; category picks the folder for every row.
 */
public class ShapeAdapter extends RecyclerView.Adapter<ShapeAdapter.ShapeViewHolder> {
    public Context context;
    /**
     * Valid range is 0 to 15, in the same order as AssetPickClickListener; any other value shows
     * no images.
     */
    public int category;
    /**
     * Held by reference, not copied; it must be non-null, since getItemCount reads its size.
     */
    public ArrayList<String> paths;

    public class ShapeViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ShapeViewHolder(View view) {
            super(view);
            // The row layout must contain R.id.iv_logo, or imageView is null and binding fails.
            this.imageView = view.findViewById(R.id.iv_logo);
        }
    }

    @Override
    public int getItemCount() {
        return this.paths.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ShapeViewHolder shapeViewHolder, int i) {
        context.getAssets();
        // each category loads from its own asset folder, without caching
        if (category == 0) {
            c.c.a.p requestManager = c.c.a.l.b(context);
            c.c.a.c_2 request = c.a.a.a.a_2.a(c.a.a.a.a_2.a("file:///android_asset/arrow/"), paths.get(i), requestManager);
            request.a(c.c.a.d.b.b_2.NONE);
            request.a(true);
            request.a(new ArrowImageTarget(this, shapeViewHolder));

        } else if (category == 1) {
            c.c.a.p requestManager = c.c.a.l.b(context);
            c.c.a.c_2 request = c.a.a.a.a_2.a(c.a.a.a.a_2.a("file:///android_asset/color/"), paths.get(i), requestManager);
            request.a(c.c.a.d.b.b_2.NONE);
            request.a(true);
            request.a(new ColorImageTarget(this, shapeViewHolder));

        } else if (category == 2) {
            c.c.a.p requestManager = c.c.a.l.b(context);
            c.c.a.c_2 request = c.a.a.a.a_2.a(c.a.a.a.a_2.a("file:///android_asset/face/"), paths.get(i), requestManager);
            request.a(c.c.a.d.b.b_2.NONE);
            request.a(true);
            request.a(new FaceImageTarget(this, shapeViewHolder));

        } else if (category == 3) {
            c.c.a.p requestManager = c.c.a.l.b(context);
            c.c.a.c_2 request = c.a.a.a.a_2.a(c.a.a.a.a_2.a("file:///android_asset/flower/"), paths.get(i), requestManager);
            request.a(c.c.a.d.b.b_2.NONE);
            request.a(true);
            request.a(new FlowerImageTarget(this, shapeViewHolder));

        } else if (category == 4) {
            c.c.a.p requestManager = c.c.a.l.b(context);
            c.c.a.c_2 request = c.a.a.a.a_2.a(c.a.a.a.a_2.a("file:///android_asset/frame/"), paths.get(i), requestManager);
            request.a(c.c.a.d.b.b_2.NONE);
            request.a(true);
            request.a(new FrameImageTarget(this, shapeViewHolder));

        } else if (category == 5) {
            c.c.a.p requestManager = c.c.a.l.b(context);
            c.c.a.c_2 request = c.a.a.a.a_2.a(c.a.a.a.a_2.a("file:///android_asset/lable/"), paths.get(i), requestManager);
            request.a(c.c.a.d.b.b_2.NONE);
            request.a(true);
            request.a(new LableImageTarget(this, shapeViewHolder));

        } else if (category == 6) {
            c.c.a.p requestManager = c.c.a.l.b(context);
            c.c.a.c_2 request = c.a.a.a.a_2.a(c.a.a.a.a_2.a("file:///android_asset/mics/"), paths.get(i), requestManager);
            request.a(c.c.a.d.b.b_2.NONE);
            request.a(true);
            request.a(new MicsImageTarget(this, shapeViewHolder));

        } else if (category == 7) {
            c.c.a.p requestManager = c.c.a.l.b(context);
            c.c.a.c_2 request = c.a.a.a.a_2.a(c.a.a.a.a_2.a("file:///android_asset/phone/"), paths.get(i), requestManager);
            request.a(c.c.a.d.b.b_2.NONE);
            request.a(true);
            request.a(new PhoneImageTarget(this, shapeViewHolder));

        } else if (category == 8) {
            c.c.a.p requestManager = c.c.a.l.b(context);
            c.c.a.c_2 request = c.a.a.a.a_2.a(c.a.a.a.a_2.a("file:///android_asset/moon/"), paths.get(i), requestManager);
            request.a(c.c.a.d.b.b_2.NONE);
            request.a(true);
            request.a(new MoonImageTarget(this, shapeViewHolder));

        } else if (category == 9) {
            c.c.a.p requestManager = c.c.a.l.b(context);
            c.c.a.c_2 request = c.a.a.a.a_2.a(c.a.a.a.a_2.a("file:///android_asset/ovel/"), paths.get(i), requestManager);
            request.a(c.c.a.d.b.b_2.NONE);
            request.a(true);
            request.a(new OvelImageTarget(this, shapeViewHolder));

        } else if (category == 10) {
            c.c.a.p requestManager = c.c.a.l.b(context);
            c.c.a.c_2 request = c.a.a.a.a_2.a(c.a.a.a.a_2.a("file:///android_asset/round/"), paths.get(i), requestManager);
            request.a(c.c.a.d.b.b_2.NONE);
            request.a(true);
            request.a(new RoundImageTarget(this, shapeViewHolder));

        } else if (category == 11) {
            c.c.a.p requestManager = c.c.a.l.b(context);
            c.c.a.c_2 request = c.a.a.a.a_2.a(c.a.a.a.a_2.a("file:///android_asset/shield/"), paths.get(i), requestManager);
            request.a(c.c.a.d.b.b_2.NONE);
            request.a(true);
            request.a(new ShieldImageTarget(this, shapeViewHolder));

        } else if (category == 12) {
            c.c.a.p requestManager = c.c.a.l.b(context);
            c.c.a.c_2 request = c.a.a.a.a_2.a(c.a.a.a.a_2.a("file:///android_asset/square/"), paths.get(i), requestManager);
            request.a(c.c.a.d.b.b_2.NONE);
            request.a(true);
            request.a(new SquareImageTarget(this, shapeViewHolder));

        } else if (category == 13) {
            c.c.a.p requestManager = c.c.a.l.b(context);
            c.c.a.c_2 request = c.a.a.a.a_2.a(c.a.a.a.a_2.a("file:///android_asset/star/"), paths.get(i), requestManager);
            request.a(c.c.a.d.b.b_2.NONE);
            request.a(true);
            request.a(new StarImageTarget(this, shapeViewHolder));

        } else if (category == 14) {
            c.c.a.p requestManager = c.c.a.l.b(context);
            c.c.a.c_2 request = c.a.a.a.a_2.a(c.a.a.a.a_2.a("file:///android_asset/tag/"), paths.get(i), requestManager);
            request.a(c.c.a.d.b.b_2.NONE);
            request.a(true);
            request.a(new TagImageTarget(this, shapeViewHolder));

        } else if (category == 15) {
            c.c.a.p requestManager = c.c.a.l.b(context);
            c.c.a.c_2 request = c.a.a.a.a_2.a(c.a.a.a.a_2.a("file:///android_asset/tringle/"), paths.get(i), requestManager);
            request.a(c.c.a.d.b.b_2.NONE);
            request.a(true);
            request.a(new TringleImageTarget(this, shapeViewHolder));

        }
        // Set on every bind so a reused holder picks the file at its current position.
        shapeViewHolder.imageView.setOnClickListener(new AssetPickClickListener(this, i));
    }

    @NonNull
    @Override
    public ShapeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ShapeViewHolder(c.a.a.a.a_2.a(viewGroup, R.layout.row_shap, viewGroup, false));
    }

    /**
     * The category is fixed for the adapter's lifetime; showing another folder means building a
     * new adapter.
     */
    public ShapeAdapter(Context context, ArrayList<String> arrayList, int i) {
        this.context = context;
        this.paths = arrayList;
        this.category = i;
    }
}
