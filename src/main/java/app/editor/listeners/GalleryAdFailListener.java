package app.editor.listeners;

import android.util.Log;
import android.view.View;

import com.pelnozo.icon.design.creator.graphics.maker.activity.GalleryActivity;

public class GalleryAdFailListener extends c.i.b.a.a.b_2 {
    public final GalleryActivity activity;

    public GalleryAdFailListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int i) {
        // This handler hides the more-apps image and requests another ad; the one below shows the
        // image.
        Log.e("fail", "fail");
        GalleryActivity.moreAppImage.setVisibility(View.GONE);
        GalleryActivity.refreshAdFor(activity);
    }

    @Override
    public void d() {
        Log.e("load", "load");
        GalleryActivity.moreAppImage.setVisibility(View.VISIBLE);
    }
}
