/*
 * Lists one category's apps from GlobalData.primaryAppList, or every group's apps when the id is
 * "Home". In Home mode, row 0 is a slider built from GlobalData.secondaryAppList, so every app row
 * sits one position lower. Each app row decodes its Base64 icon at bind time. Taps go to listener
 * objects that get this adapter and the app or slider holder.
 */
package app.adapter.album;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.GlobalData;
import app.model.AppItem;
import app.model.ElementGroup;
import app.util.AssetNameBuilder;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.pelnozo.icon.design.creator.graphics.maker.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The apps of one "more apps" category, each with its icon, name and a store link. The "Home"
 * category lists every app, under a slider of the featured ones.
 */
public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes: SLIDER is only returned for row 0 in Home mode.
     */
    private static final int SLIDER = 0, APP = 1;
    public final Context activity;
    public final boolean home;
    public final List<AppItem> apps = new ArrayList<>();

    public CategoryAdapter(Context context, String categoryId) {
        this.activity = context;
        // The match is exact and case-sensitive, so "home" is treated as an ordinary category id.
        this.home = "Home".equals(categoryId);
        // Groups are copied in list order. In Home mode, an app that is in two groups appears
        // twice.
        for (ElementGroup group : GlobalData.primaryAppList) {
            if (home || group.name.equals(categoryId)) {
                apps.addAll(group.items);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return home && position == 0 ? SLIDER : APP;
    }

    @Override
    public int getItemCount() {
        // For example, 5 apps in Home mode give 6 rows: the slider plus 5 app rows.
        return apps.size() + (home ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SLIDER) {
            return new HomeSliderHolder(parent.getContext());
        }
        return new AppHolder(AssetNameBuilder.inflate(parent, R.layout.dialog_row_ad_data, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomeSliderHolder) {
            HomeSliderHolder slider = (HomeSliderHolder) holder;
            // Clearing first keeps a rebound slider from collecting the same slides twice.
            slider.sliderView.removeAllSliders();
            for (AppItem app : GlobalData.secondaryAppList) {
                // Each slide carries its package name, so AppSlider.getCurrentSlider can be cast
                // back to reach the app on screen.
                AppSliderView view = new AppSliderView(activity, app.packageName);
                view.description(app.name).image(R.drawable.transparent_background)
                        .setOnSliderClickListener(new StoreOpenCallback(this, app));
                slider.sliderView.addSlider(view);
            }
            // The listener gets the holder, so at click time it can reach the slider as it is
            // then.
            slider.openButton.setOnClickListener(new SliderLinkClickListener(this, slider));
            return;
        }
        // The index is shifted by one in Home mode. For example, position 3 maps to apps index 2.
        AppItem app = apps.get(position - (home ? 1 : 0));
        AppHolder row = (AppHolder) holder;
        row.name.setText(app.name);
        // Base64.decode throws IllegalArgumentException on malformed input. If the bytes are not
        // an image, decodeByteArray returns null and the icon is left blank.
        byte[] icon = Base64.decode(app.getBase64Image(), Base64.DEFAULT);
        row.icon.setImageBitmap(BitmapFactory.decodeByteArray(icon, 0, icon.length));
        // The icon was set synchronously above, so the row's progress view is not needed.
        row.progress.setVisibility(View.GONE);
        row.itemView.setOnClickListener(new AppLinkClickListener(this, app));
        row.install.setOnClickListener(new ProductLinkClickListener(this, app));
    }

    public static class AppHolder extends RecyclerView.ViewHolder {
        public final ImageView icon, install;
        public final TextView name;
        public final View progress;

        public AppHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_ad_image);
            name = view.findViewById(R.id.tv_app_name);
            progress = view.findViewById(R.id.progressBar);
            install = view.findViewById(R.id.iv_ad);
        }
    }

    /** The featured apps' slider, with a button that opens the one shown. */
    public static class HomeSliderHolder extends RecyclerView.ViewHolder {
        public final AppSlider sliderView;
        public final Button openButton;

        public HomeSliderHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout layout = (LinearLayout) itemView;
            layout.setOrientation(LinearLayout.VERTICAL);
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: full width, and as tall as the slider
            // plus the button.
            layout.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            sliderView = new AppSlider(context);
            layout.addView(sliderView, new LinearLayout.LayoutParams(-1, context.getResources().getDimensionPixelSize(R.dimen.slider_height)));
            openButton = new Button(context);
            openButton.setText(R.string.open_in_store);
            layout.addView(openButton);
        }
    }

    /** A slider whose slides are apps. */
    public static class AppSlider extends SliderLayout {
        public AppSlider(Context context) {
            super(context);
        }

        @Override
        public AppSliderView getCurrentSlider() {
            // The cast holds because onBindViewHolder only adds AppSliderView slides.
            return (AppSliderView) super.getCurrentSlider();
        }
    }

    /** A slide that knows its app's package. */
    public static class AppSliderView extends TextSliderView {
        public final String packageName;

        public AppSliderView(Context context, String packageName) {
            super(context);
            this.packageName = packageName;
        }
    }
}
