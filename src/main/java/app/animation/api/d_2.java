package app.animation.api;

import android.net.Uri;

/**
 * Told where the crop was saved; a() reports a failure.
 */
public interface d_2 extends BaseController {
    void a(Uri saved);
}
