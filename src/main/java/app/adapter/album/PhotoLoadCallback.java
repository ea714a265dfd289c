/*
 * Picasso callback for one pager page: on a successful load it hides that page's progress bar and
 * shows its zoomable image. On error it changes neither view.
 */
package app.adapter.album;

import android.view.View;
import android.widget.ProgressBar;

import com.pelnozo.icon.design.creator.graphics.maker.widgets.TouchImageView;
import com.squareup.picasso.Callback;

public class PhotoLoadCallback implements Callback {
    public final ProgressBar progressBar;
    public final TouchImageView photoView;

    public PhotoLoadCallback(PhotoPagerAdapter adapter, ProgressBar progressBar, TouchImageView photoView) {
        this.progressBar = progressBar;
        this.photoView = photoView;
    }

    @Override
    public void onSuccess() {
        this.progressBar.setVisibility(View.INVISIBLE);
        this.photoView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError() {
    }
}
