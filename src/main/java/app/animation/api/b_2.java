package app.animation.api;

import android.graphics.Bitmap;

/**
 * Told the cropped bitmap when a crop succeeds; a() reports a failure.
 */
public interface b_2 extends BaseController {
    void a(Bitmap cropped);
}
