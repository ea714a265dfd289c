/*
 * Dialog button handler for the home screen whose click takes no action of its own.
 */
package app.editor.listeners;

import android.content.DialogInterface;

import com.pelnozo.icon.design.creator.graphics.maker.activity.MyHomeScreen;

public class HomeScreenClickListener implements DialogInterface.OnClickListener {

    public HomeScreenClickListener(MyHomeScreen outer) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
