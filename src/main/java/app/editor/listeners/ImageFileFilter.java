package app.editor.listeners;

import android.content.Context;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the saved designs of the save folder and skips its sub-folders, such as .tempImage1,
 * so My photos and the viewer list the same files.
 */
public class ImageFileFilter implements FileFilter {
    public ImageFileFilter(Context context) {
    }

    @Override
    public boolean accept(File file) {
        return file.isFile();
    }
}
