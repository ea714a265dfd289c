/*
 * Opens this app's store listing, first through a market: link and, if no installed app handles
 * that, through the Google Play web page.
 */
package app.editor.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;

public class RateAppClickListener implements View.OnClickListener {
    public final ToolsActivity activity;

    public RateAppClickListener(ToolsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            // The package name comes from the running app, so the link always points at this app's
            // own listing.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            ToolsActivity toolsActivity = activity;
            toolsActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }

    }
}
