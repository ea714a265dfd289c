/*
 * Opens the tapped ad's appUrl with an ACTION_VIEW intent, picking the ad from the adapter's list
 * by the position fixed at bind time.
 */
package app.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class AdClickListener implements View.OnClickListener {
    public final MoreAppsDialog.AdAdapter adapter;
    public final int position;

    public AdClickListener(MoreAppsDialog.AdAdapter adAdapter, int i) {
        this.adapter = adAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.adapter.ads.get(this.position).appUrl)));
    }
}
