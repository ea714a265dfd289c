package app.crop;

import com.pelnozo.icon.design.creator.graphics.maker.LogoMakerApplicationClass;

public class AppResetCallback extends c.i.b.a.a.b_2 {

    public final ImagePickerFragment fragment;



    @Override
    public void d() {
    }

    @Override
    public void a(int i_2) {
    }

    public AppResetCallback(ImagePickerFragment imagePickerFragment) {
        this.fragment = imagePickerFragment;
    }

    /**
     * Both the interstitial and adRequest are set to null before loadInterstitialAd runs.
     * interstitialAd must be non-null on entry.
     */
    @Override
    public void a() {
        LogoMakerApplicationClass app = LogoMakerApplicationClass.instance;
        LogoMakerApplicationClass.interstitialAd.a((c.i.b.a.a.b_2) null);
        LogoMakerApplicationClass.interstitialAd = null;
        app.adRequest = null;
        app.loadInterstitialAd();
        ImagePickerFragment.clearSelection(fragment);
    }
}
