/*
 * Checks the favourites store against a database copied from the app's assets: two inserts give a
 * count of 2, lookups match only the exact stored path, and deleting one path and then all brings
 * the count to 1 and then 0.
 */
package app.favourite.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavouriteStoreTest {

    @Test
    public void favouritesAreFoundCountedAndDeletedByTheirExactPath() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // The asset is copied to the app's database path before the store opens, replacing any
        // earlier copy, so each run starts from the packaged file.
        File db = context.getDatabasePath("photoeffect.sql");
        db.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open("photoeffect.sql")) {
            Files.copy(in, db.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        FavouriteStore store = new FavouriteStore(context);
        store.insert(new byte[] {1, 2}, "/saved/a.png");
        store.insert(new byte[] {3}, "/saved/b.png");

        assertEquals(2, store.getCount());
        assertEquals("/saved/a.png", store.findImagePath("/saved/a.png"));
        // A prefix of a stored path does not match, so lookup compares the whole path.
        assertNull(store.findImagePath("/saved/a"));

        store.deleteByPath("/saved/a.png");
        assertNull(store.findImagePath("/saved/a.png"));
        assertEquals(1, store.getCount());
        // deleteAll empties the table whatever entries remain.
        store.deleteAll();
        assertEquals(0, store.getCount());
    }
}
