/*
 * Click handler that makes a view act like the back key on AlbumImagesActivity.
 */
package app.editor.listeners;

import android.view.View;

import com.pelnozo.icon.design.creator.graphics.maker.activity.AlbumImagesActivity;

public class BackPressClickListener implements View.OnClickListener {

    public final AlbumImagesActivity activity;

    public BackPressClickListener(AlbumImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Runs the activity's own back handling, not a plain finish.
        this.activity.onBackPressed();
    }
}
