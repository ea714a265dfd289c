/*
 * Applies the chosen background file to ToolsActivity's shared parent layout, marks the editor
 * state as changed, and then closes the picker activity.
 */
package app.adapter.background;

import android.os.Environment;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.dialog.EditorState;

import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;

public class BackgroundClickListener implements View.OnClickListener {
    public final BackgroundAdapter adapter;
    public final int position;

    public BackgroundClickListener(BackgroundAdapter backgroundAdapter, int i) {
        this.adapter = backgroundAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        EditorState.backgroundChanged = true;
        // Clearing and invalidating removes the old drawable before the new file is decoded.
        ToolsActivity.parentLayout.setBackground((Drawable) null);
        ToolsActivity.parentLayout.invalidate();
        // Drawable.createFromPath returns null when the file can't be decoded, and in that case
        // the layout is left with no background.
        ToolsActivity.parentLayout.setBackground(Drawable.createFromPath(Environment.getExternalStorageDirectory() + "/.Assets/backgrounds/" + this.adapter.paths.get(this.position)));
        ((Activity) this.adapter.context).finish();
    }
}
