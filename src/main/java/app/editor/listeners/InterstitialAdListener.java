package app.editor.listeners;

import android.util.Log;
import android.view.View;

import com.pelnozo.icon.design.creator.graphics.maker.activity.AlbumImagesActivity;

/**
 * Every callback hides both the blast and more-app images started by BlastAnimationClickListener.
 */
public class InterstitialAdListener extends c.i.b.a.a.b_2 {
    public final BlastAnimationClickListener outer;

    public InterstitialAdListener(BlastAnimationClickListener blastAnimationClickListener) {
        super();
        outer = blastAnimationClickListener;
    }

    /**
     * Logged as ad closed. Hides both images, then calls refreshAd.
     */
    @Override
    public void a() {
        Log.e("ad closed", "ad closed");
        AlbumImagesActivity.blastImage.setVisibility(View.GONE);
        AlbumImagesActivity.moreAppImage.setVisibility(View.GONE);
        Boolean clickShow = Boolean.valueOf(true);
        AlbumImagesActivity.refreshAd(outer.activity);
    }

    /**
     * With an error code, hides both images but does not call refreshAd.
     */
    @Override
    public void a(int errorCode) {
        Log.e("fail", "fail");
        AlbumImagesActivity.blastImage.setVisibility(View.GONE);
        AlbumImagesActivity.moreAppImage.setVisibility(View.GONE);
    }

    /**
     * Logged as loaded. Also hides both images.
     */
    @Override
    public void d() {
        Log.e("loaded", "loaded");
        Boolean clickShow = Boolean.valueOf(false);
        AlbumImagesActivity.blastImage.setVisibility(View.GONE);
        AlbumImagesActivity.moreAppImage.setVisibility(View.GONE);
    }

}
