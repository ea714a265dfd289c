/*
 * Keeps favourite images in an SQLite file named "photoeffect.sql", as rows of the
 * Favourite_Images table with an image_url byte value and an image_path string. The helper and
 * database handle are static, so every instance shares them and each new store replaces the
 * helper. Most methods take a fresh handle from the helper before their work rather than reusing
 * the one openWritable stored. The helper's create and upgrade callbacks are empty.
 */
package app.favourite.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

public class FavouriteStore {

    /**
     * Static, so the helper made by the most recently constructed store is the one every instance
     * uses.
     */
    public static DatabaseHelper helper;
    public static SQLiteDatabase database;
    public final Context context;

    public FavouriteStore(Context context) {
        this.context = context;
        helper = new DatabaseHelper(this.context);
    }

    /**
     * Returns this so the call can be chained right after the constructor.
     */
    public FavouriteStore openWritable() {
        database = helper.getWritableDatabase();
        return this;
    }

    /**
     * The byte array goes under image_url and the path under image_path. Any Throwable is logged
     * rather than thrown, and the shared handle is closed afterwards, so later calls must fetch a
     * new one.
     */
    public void insert(byte[] imageBytes, String imagePath) {
        try {
            database = helper.getReadableDatabase();
            ContentValues initialValues = new ContentValues();

            initialValues.put("image_url", imageBytes);
            initialValues.put("image_path", imagePath);

            database.insert("Favourite_Images", null, initialValues);
            Log.e("added", "added");

            database.close();
        } catch (Throwable th) {
            Log.e("Database", "Exception caught: " + th.getMessage(), th);
        }
    }

    public void close() {
        helper.close();
    }

    /**
     * Removes every row whose image_path equals the argument; no match is not an error, and SQL
     * errors are printed rather than rethrown.
     */
    public void deleteByPath(String imagePath) {
        database = helper.getReadableDatabase();

        try {
            database.delete("Favourite_Images", "image_path = ?", new String[]{imagePath});
            Log.e("deleted", "deleted");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteAll() {
        database = helper.getReadableDatabase();

        try {
            database.delete("Favourite_Images", null, null);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the image_path of the first matching row, which equals the argument on a hit, or
     * null on a miss; the cursor is closed on both paths.
     */
    public String findImagePath(String imagePath) {
        database = helper.getReadableDatabase();
        Cursor cursor = database.query("Favourite_Images", new String[]{"Id",
                        "image_url", "image_path"}, "image_path = ? ",
                new String[]{imagePath}, null, null, null, null);

        if (cursor.moveToFirst()) {
            String link = cursor.getString(cursor.getColumnIndex("image_path"));
            cursor.close();
            return link;

        }
        cursor.close();
        return null;
    }

    /**
     * SELECT COUNT(*) always yields exactly one row, which simpleQueryForLong reads as a long.
     */
    public long getCount() {
        database = helper.getReadableDatabase();

        String sql = "SELECT COUNT(*) FROM Favourite_Images";

        SQLiteStatement statement = database.compileStatement(sql);
        long count = statement.simpleQueryForLong();
        statement.close();

        return count;
    }

    /**
     * The returned cursor is still open, and the caller must close it.
     */
    public Cursor queryAll() {
        database = helper.getReadableDatabase();

        String query = "SELECT  * FROM Favourite_Images";
        return database.rawQuery(query, null);
    }

    public static class DatabaseHelper extends SQLiteOpenHelper {

        public DatabaseHelper(Context context) {
            // Version 2 is passed to the helper; a database stored at a lower version is handed to
            // onUpgrade.
            super(context, "photoeffect.sql", null, 2);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int currentVersion) {
        }
    }
}
