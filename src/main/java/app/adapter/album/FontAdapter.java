/*
 * Lists fonts as rows, each showing the word Hello in that font. The font is loaded from an asset
 * named after the item's title in lower case plus .ttf. Row height is set to 9 percent of the
 * screen height. Taps go to a FontClickListener, which acts only once the listener field has been
 * set.
 */
package app.adapter.album;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnozo.icon.design.creator.graphics.maker.R;

import java.util.ArrayList;
import java.util.Locale;

import app.dialog.GlobalData;
import app.model.NamedItem;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontHolder> {
    public Context context;
    public ArrayList<NamedItem> fonts = new ArrayList<NamedItem>();
    /**
     * Null until assigned from outside; FontClickListener casts it to FontActivityListener.
     */
    public FontSelectListener listener;

    public FontAdapter(Context context, ArrayList<NamedItem> fonts) {
        this.context = context;
        this.fonts = fonts;
    }

    @Override
    public FontHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.font_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FontHolder viewHolder, int position) {
        FontHolder holder = viewHolder;
        holder.fontName.setOnClickListener(new FontClickListener(this, position));
        // Overwritten on every bind, so after scrolling it holds the title of the most recently
        // bound row.
        GlobalData.fontName = fonts.get(position).title;
        int devicePixels = this.context.getResources().getDisplayMetrics().heightPixels;
        // Example: a screen 2000 pixels tall gives rows 180 pixels high.
        holder.itemView.getLayoutParams().height = (int) (((double) devicePixels) * 0.09d);
        // A title of Roboto resolves to roboto.ttf. Locale.ROOT keeps the lower-casing independent
        // of the device language. createFromAsset throws if the asset is missing.
        holder.fontName.setTypeface(Typeface.createFromAsset(this.context.getAssets(), GlobalData.fontName.toLowerCase(Locale.ROOT) + ".ttf"));
        holder.fontName.setText("Hello");
    }

    @Override
    public int getItemCount() {
        return this.fonts.size();
    }

    public class FontHolder extends RecyclerView.ViewHolder {

        public TextView fontName;

        public FontHolder(View itemView) {
            super(itemView);
            fontName = itemView.findViewById(R.id.tv_font_name);

        }
    }

    public interface FontSelectListener {

    }
}
