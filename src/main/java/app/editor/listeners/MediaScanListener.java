/*
 * Media scanner client whose connect and scan-complete callbacks take no action, so a save that
 * uses it gets no follow-up after scanning.
 */
package app.editor.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;

public class MediaScanListener implements MediaScannerConnection.MediaScannerConnectionClient {
    public MediaScanListener(ToolsActivity.SaveImageTask saveImageTask) {
    }

    @Override
    public void onMediaScannerConnected() {
    }

    @Override
    public void onScanCompleted(String str, Uri uri) {
    }
}
