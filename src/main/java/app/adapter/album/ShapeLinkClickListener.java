/*
 * Opens the owner item's appUrl with an ACTION_VIEW intent when tapped, letting the system choose
 * the app that handles it; the item is looked up at tap time.
 */
package app.adapter.album;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class ShapeLinkClickListener implements View.OnClickListener {
    public final AdCardAdapter owner;
    public final int position;

    @Override
    public void onClick(View view) {
        this.owner.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.owner.items.get(this.position).appUrl)));
    }

    public ShapeLinkClickListener(AdCardAdapter adCardAdapter, int i) {
        owner = adCardAdapter;
        position = i;
    }
}
