package app.editor.listeners;

import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the files of the unpacked collections folder, so their count tells whether the set is
 * complete.
 */
public class CollectionPresenceFilter implements FileFilter {
    public CollectionPresenceFilter(ToolsActivity activity) {
    }

    @Override
    public boolean accept(File file) {
        return file.isFile();
    }
}
