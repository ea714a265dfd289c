/*
 * Sends the user to an app's store listing on tap. It tries the market URI first and uses the web
 * listing when no installed activity accepts it. The package name comes from the AppItem given at
 * construction, and both launches go through the host adapter's activity.
 */
package app.adapter.album;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import app.model.AppItem;

public class ProductLinkClickListener implements View.OnClickListener {
    public final AppItem app;
    public final CategoryAdapter host;

    public ProductLinkClickListener(CategoryAdapter host, AppItem app) {
        this.host = host;
        this.app = app;
    }


    @Override
    public void onClick(View view) {
        Log.e("link", "link" + app.packageName);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            host.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reached only when no activity handles the market URI; an exception from this launch
            // propagates to the caller.
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app.packageName));
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            host.activity.startActivity(webIntent);
        }
    }
}
