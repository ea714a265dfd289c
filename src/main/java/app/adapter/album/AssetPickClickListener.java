/*
 * Handles a tap on one shape thumbnail by loading the chosen image from the app's assets and
 * handing it back as the picked result. The adapter's category number picks one of sixteen asset
 * folders, and the entry at the captured position names the file. The decoded bitmap is put in the
 * static GlobalData.selectedBitmap, and then the hosting activity is finished.
 */
package app.adapter.album;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.view.View;

import app.dialog.GlobalData;

import java.io.IOException;
import java.io.InputStream;

public class AssetPickClickListener implements View.OnClickListener {
    /**
     * Shared with the adapter that created this listener; its context, category and paths are read
     * only when the click happens, so changes made to them in between take effect.
     */
    public final ShapeAdapter adapter;
    /**
     * Row index into adapter.paths, fixed when the row was bound; it must still be a valid index
     * at click time or get() throws.
     */
    public final int position;

    public AssetPickClickListener(ShapeAdapter shapeAdapter, int i) {
        adapter = shapeAdapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        // Stays null if the open below throws, so a missing file reaches decodeStream as null
        // instead of ending the click early.
        InputStream inputStream = null;

        // each category reads from its own asset folder
        AssetManager assetManager = adapter.context.getAssets();
        // For example, category 3 with paths entry "x.png" opens "flower/x.png"; the folder order
        // here must match the one ShapeAdapter uses to draw the thumbnails, or the picked image
        // would differ from the one shown.
        if (adapter.category == 0) {
            try {
                inputStream = assetManager.open("arrow/" + adapter.paths.get(position));
            } catch (IOException e) {
                // The failure is only logged; execution continues to the decode and finish below.
                e.printStackTrace();
            }
        } else if (adapter.category == 1) {
            try {
                inputStream = assetManager.open("color/" + adapter.paths.get(position));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (adapter.category == 2) {
            try {
                inputStream = assetManager.open("face/" + adapter.paths.get(position));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (adapter.category == 3) {
            try {
                inputStream = assetManager.open("flower/" + adapter.paths.get(position));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (adapter.category == 4) {
            try {
                inputStream = assetManager.open("frame/" + adapter.paths.get(position));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (adapter.category == 5) {
            try {
                inputStream = assetManager.open("lable/" + adapter.paths.get(position));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (adapter.category == 6) {
            try {
                inputStream = assetManager.open("mics/" + adapter.paths.get(position));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (adapter.category == 7) {
            try {
                inputStream = assetManager.open("phone/" + adapter.paths.get(position));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (adapter.category == 8) {
            try {
                inputStream = assetManager.open("moon/" + adapter.paths.get(position));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (adapter.category == 9) {
            try {
                inputStream = assetManager.open("ovel/" + adapter.paths.get(position));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (adapter.category == 10) {
            try {
                inputStream = assetManager.open("round/" + adapter.paths.get(position));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (adapter.category == 11) {
            try {
                inputStream = assetManager.open("shield/" + adapter.paths.get(position));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (adapter.category == 12) {
            try {
                inputStream = assetManager.open("square/" + adapter.paths.get(position));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (adapter.category == 13) {
            try {
                inputStream = assetManager.open("star/" + adapter.paths.get(position));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (adapter.category == 14) {
            try {
                inputStream = assetManager.open("tag/" + adapter.paths.get(position));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (adapter.category == 15) {
            try {
                inputStream = assetManager.open("tringle/" + adapter.paths.get(position));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // A category outside 0 to 15 makes the click do nothing: no bitmap is set and the
            // activity stays open.
            return;
        }
        // Overwrites any earlier pick; adapter.context must be an Activity because it is cast
        // before finish() on the next line.
        GlobalData.selectedBitmap = BitmapFactory.decodeStream(inputStream);
        ((Activity) adapter.context).finish();
    }
}
