/*
 * Media scanner client whose connect and scan-completed callbacks both do nothing; the delete
 * listener passed in is not kept.
 */
package app.crop;

import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScanCallback implements MediaScannerConnection.MediaScannerConnectionClient {

    public MediaScanCallback( DeleteImagesClickListener deleteImagesClickListener) {
    }

    @Override
    public void onMediaScannerConnected() {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
