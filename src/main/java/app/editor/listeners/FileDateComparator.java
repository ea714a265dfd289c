/*
 * Raw Comparator that orders File objects by last-modified time, oldest first.
 */
package app.editor.listeners;

import com.pelnozo.icon.design.creator.graphics.maker.activity.SplashHomeActivity;

import java.io.File;
import java.util.Comparator;

public class FileDateComparator implements Comparator {
    public FileDateComparator(SplashHomeActivity splashHomeActivity) {
    }
    @Override
    public int compare(Object o1, Object o2) {
        final File f1 = (File) o1;
        final File f2 = (File) o2;
        final long p1 = f1.lastModified();
        final long p2 = f2.lastModified();

        // Example: times 1000 and 2000 give -1, so the older file sorts first; equal times give 0,
        // and a missing file reads as 0.
        if (p1 < p2)
            return -1;
        else if (p1 > p2)
            return 1;
         else
            return 0;
    }
}
