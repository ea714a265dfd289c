/*
 * Shows a dialog with a three-column grid of app ads plus cancel, exit and share controls, sized
 * from the screen dimensions held in EditorState. The ads come from GlobalData.adItems, copied in
 * reverse into a new list for the inner AdAdapter. Each row loads its icon through Glide into a
 * DialogImageTarget and opens its link through AdClickListener. Exit also finishes the owning
 * activity, and share sends a plain-text store link through a chooser.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelnozo.icon.design.creator.graphics.maker.R;

import java.util.ArrayList;
import java.util.List;

import app.model.ImageItem;
import app.util.AssetNameBuilder;

public class MoreAppsDialog extends Dialog implements View.OnClickListener {
    /**
     * The owning activity, which hosts the ad grid, launches the share chooser and is finished by
     * the exit button.
     */
    public Activity activity;
    public Button cancelButton;
    public CardView cardView;
    public Button exitButton;
    public ImageView moreAppsButton;
    public RecyclerView adsList;

    public MoreAppsDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The no-title feature has to be requested before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog);
        this.adsList = findViewById(R.id.rv_load_ads);
        this.cardView = findViewById(R.id.card_view);
        this.moreAppsButton = findViewById(R.id.iv_more_apps);
        this.exitButton = findViewById(R.id.btn_exit);
        this.cancelButton = findViewById(R.id.btn_cancel);
        this.exitButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        this.moreAppsButton.setOnClickListener(this);
        ViewGroup.LayoutParams layoutParams = this.cardView.getLayoutParams();
        double screenHeight = EditorState.screenHeight;
        // The card takes 75% of the stored screen height and 90% of its width; for example, 1920
        // by 1080 gives 1440 by 972.
        layoutParams.height = (int) (screenHeight * 0.75d);
        ViewGroup.LayoutParams widthParams = this.cardView.getLayoutParams();
        double screenWidth = EditorState.screenWidth;
        widthParams.width = (int) (screenWidth * 0.9d);
        this.adsList.setLayoutManager(new GridLayoutManager(this.activity, 3));
        // Lists the ads in reverse order
        ArrayList<ImageItem> reversedAds = new ArrayList<>();
        // Walks from the last index down to 0, so [A, B, C] becomes [C, B, A]; GlobalData.adItems
        // itself is only read.
        for (int size = GlobalData.adItems.size() - 1; size >= 0; size--) {
            reversedAds.add(GlobalData.adItems.get(size));
        }
        this.adsList.setAdapter(new AdAdapter(this.activity, reversedAds));
    }

    @Override
    public void onClick(View view) {
        // One handler serves all three controls, and it tells them apart by view id.
        int id = view.getId();
        if (id == R.id.btn_cancel) {
            dismiss();
        } else if (id == R.id.btn_exit) {
            dismiss();
            // The dialog is dismissed before its activity is finished.
            this.activity.finish();
        } else if (id == R.id.iv_more_apps) {
            // Any exception from building or starting the share chooser is caught, and the dialog
            // still closes below.
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, this.activity.getResources().getString(R.string.app_name));
                // The app name is lowercased inside the message, while the subject keeps it
                // unchanged.
                String text = "Download this amazing "
                        + this.activity.getString(R.string.app_name).toLowerCase()
                        + " app from play store\n\n\n";
                intent.putExtra(Intent.EXTRA_TEXT,
                        text + "https://play.google.com/store/apps/details?id=" + this.activity.getPackageName() + "\n\n");
                this.activity.startActivity(Intent.createChooser(intent, "choose one"));
            } catch (Exception unused) {
            }
        }
        // This line runs after every branch, so every click on the three controls ends with the
        // dialog dismissed.
        dismiss();
    }

    /**
     * The inner grid adapter for the ad items; AdClickListener and DialogImageTarget read its
     * context, its ads list and its holders.
     */
    public class AdAdapter extends RecyclerView.Adapter<AdAdapter.AdViewHolder> {
        public Context context;
        public List<ImageItem> ads = new ArrayList<>();

        public AdAdapter(Context context, List<ImageItem> list) {
            this.context = context;
            this.ads = list;
        }

        @Override
        public AdViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new AdViewHolder(AssetNameBuilder.inflate(viewGroup, R.layout.dialog_row_ad_data, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(AdViewHolder adViewHolder, int i) {
            // Holders are not reused for other positions.
            adViewHolder.setIsRecyclable(false);
            double screenWidth = EditorState.screenWidth;
            // Each tile is 23% of the screen width, so 1080 gives 248. The image is square at that
            // size, and the name label matches its width.
            int tileSize = (int) (screenWidth * 0.23d);
            ViewGroup.LayoutParams nameParams = adViewHolder.appName.getLayoutParams();
            ViewGroup.LayoutParams imageParams = adViewHolder.adImage.getLayoutParams();
            adViewHolder.adImage.getLayoutParams().width = tileSize;
            imageParams.height = tileSize;
            nameParams.width = tileSize;
            int bannerWidth = tileSize / 2;
            adViewHolder.adBanner.getLayoutParams().width = bannerWidth;
            // The banner is half a tile wide with a 125:105 width-to-height ratio in integer math;
            // for example, a 248 tile gives 124 wide and 124*105/125 = 104 high.
            adViewHolder.adBanner.getLayoutParams().height = (bannerWidth * 105) / 125;
            Glide.with(this.context).load(this.ads.get(i).getImageUrl()).asBitmap().into(new DialogImageTarget(this, adViewHolder));
            // The position captured here picks the ad whose appUrl opens on tap.
            adViewHolder.itemView.setOnClickListener(new AdClickListener(this, i));
        }

        @Override
        public int getItemCount() {
            return this.ads.size();
        }

        public class AdViewHolder extends RecyclerView.ViewHolder {
            public ImageView adImage;
            public TextView appName;
            public ProgressBar progressBar;
            public ImageView adBanner;

            public AdViewHolder(View view) {
                super(view);
                this.adImage = view.findViewById(R.id.iv_ad_image);
                this.appName = view.findViewById(R.id.tv_app_name);
                this.progressBar = view.findViewById(R.id.progressBar);
                this.adBanner = view.findViewById(R.id.iv_ad);
            }
        }
    }
}
