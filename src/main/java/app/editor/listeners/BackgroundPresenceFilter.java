package app.editor.listeners;

import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the files of the unpacked backgrounds folder, so their count tells whether the set is
 * complete.
 */
public class BackgroundPresenceFilter implements FileFilter {
    public BackgroundPresenceFilter(ToolsActivity activity) {
    }

    @Override
    public boolean accept(File file) {
        return file.isFile();
    }
}
