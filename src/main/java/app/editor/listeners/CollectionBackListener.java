/*
 * Ends the collection screen when the attached view is clicked, by calling finish on the held
 * CollectionActivity, which returns to the screen below it in the back stack.
 */
package app.editor.listeners;

import android.view.View;

import com.pelnozo.icon.design.creator.graphics.maker.activity.CollectionActivity;

/**
 * Click listener that closes the collection screen.
 */
public class CollectionBackListener implements View.OnClickListener {

    public final CollectionActivity activity;

    public CollectionBackListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
