/*
 * Binds rows of a card list. Each row gets a title, two Glide-loaded drawables from parallel
 * resource-id lists, and colours picked by its position. The same position indexes every list, so
 * primaryImages, secondaryImages and the orientations read by ToolsClickListener must be at least
 * as long as titles, whose size is the item count. A tap passes the position to a
 * ToolsClickListener, which reads orientations and activity from this adapter.
 */
package app.adapter.album;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.pelnozo.icon.design.creator.graphics.maker.R;
import com.pelnozo.icon.design.creator.graphics.maker.activity.MainActivity;

import java.util.List;

public class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.CardListHolder> {
    public List<String> titles;
    public List<String> orientations;
    public List<Integer> primaryImages;
    public List<Integer> secondaryImages;
    public MainActivity activity;

    /**
     * image feeds the arrow view and cardSizeIcon feeds the size icon. The lists are stored as
     * passed, so later changes to them show up on the next bind.
     */
    public CardListAdapter(MainActivity a, List<String> titles, List<String> size, List<Integer> image, List<Integer> cardSizeIcon, List<String> orientations) {
        this.orientations = orientations;
        this.titles = titles;
        this.primaryImages = image;
        this.secondaryImages = cardSizeIcon;
        this.activity = a;
    }

    @Override
    public CardListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CardListHolder viewHolder, int position) {
        CardListHolder holder = viewHolder;

        DrawableTypeRequest<Integer> glide;
        // The arrow drawable is decoded at 300 by 300, while the size icon below is loaded at the
        // view's own size.
        glide = Glide.with(activity).load(primaryImages.get(position));
        glide.override(300, 300);
        glide.into(holder.arrow);

        Glide.with(activity).load(secondaryImages.get(position)).into(holder.cardSizeIcon);

        // For positions 0 to 5, even rows use cardsize and odd rows use cardsize1. Position 4 also
        // tints the size icon. From position 6 on, the row hides imageView and tints both the icon
        // and the arrow with cardsize. A reused row first drops what a later row set.
        holder.imageView.setVisibility(View.VISIBLE);
        holder.cardSizeIcon.clearColorFilter();
        holder.arrow.clearColorFilter();
        switch (position) {
            case 0:
                holder.sizeText.setTextColor(activity.getResources().getColor(R.color.cardsize));
                break;
            case 1:
                holder.sizeText.setTextColor(activity.getResources().getColor(R.color.cardsize1));
                break;
            case 2:
                holder.sizeText.setTextColor(activity.getResources().getColor(R.color.cardsize));
                break;
            case 3:
                holder.sizeText.setTextColor(activity.getResources().getColor(R.color.cardsize1));
                break;
            case 4:
                holder.sizeText.setTextColor(activity.getResources().getColor(R.color.cardsize));
                holder.cardSizeIcon.setColorFilter(ContextCompat.getColor(activity, R.color.cardsize));
                break;
            case 5:
                holder.sizeText.setTextColor(activity.getResources().getColor(R.color.cardsize1));
                break;
            default:
                // Example: position 7 lands here. Its size text and both icons take cardsize, and
                // imageView is set to GONE, so it also gives up its space in the layout.
                holder.sizeText.setTextColor(activity.getResources().getColor(R.color.cardsize));
                holder.imageView.setVisibility(View.GONE);
                holder.cardSizeIcon.setColorFilter(ContextCompat.getColor(activity, R.color.cardsize));
                holder.arrow.setColorFilter(ContextCompat.getColor(activity, R.color.cardsize));
                break;
        }

        holder.titleText.setText(titles.get(position));
        // Each bind attaches a new listener holding this position, which replaces whatever
        // listener a reused row held.
        holder.parentLayout.setOnClickListener(new ToolsClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    public class CardListHolder extends RecyclerView.ViewHolder {

        public ImageView arrow, cardSizeIcon;
        public TextView titleText, sizeText;
        public LinearLayout parentLayout;
        public View imageView;

        /**
         * Caches the row_list_item views once per inflated row so binds can reach them by field.
         */
        public CardListHolder(View itemView) {
            super(itemView);
            arrow = itemView.findViewById(R.id.arrow);
            cardSizeIcon = itemView.findViewById(R.id.iv_cardsize);
            ImageView nextArrow = itemView.findViewById(R.id.iv_go);
            titleText = itemView.findViewById(R.id.tv_insta);
            sizeText = itemView.findViewById(R.id.tv_cardsize);
            parentLayout = itemView.findViewById(R.id.parentView);
            imageView = itemView.findViewById(R.id.imgView);
        }

    }
}
