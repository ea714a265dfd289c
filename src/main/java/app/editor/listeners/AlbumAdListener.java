package app.editor.listeners;

import android.util.Log;
import android.view.View;

import com.pelnozo.icon.design.creator.graphics.maker.activity.AlbumImagesActivity;

public class AlbumAdListener extends c.i.b.a.a.b_2 {

    public final AlbumImagesActivity activity;

    public AlbumAdListener(AlbumImagesActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * With an error code, hides the more-app image and calls refreshAd again.
     */
    @Override
    public void a(int errorCode) {
        Log.e("fail", "fail");
        AlbumImagesActivity.moreAppImage.setVisibility(View.GONE);
        AlbumImagesActivity.refreshAd(activity);
    }

    /**
     * Logged as load. Within this listener, this is the only place the more-app image is shown.
     */
    @Override
    public void d() {
        Log.e("load", "load");
        AlbumImagesActivity.moreAppImage.setVisibility(View.VISIBLE);

    }
}
