/*
 * Neutral-button handler whose onClick does nothing; its constructor accepts the tools activity
 * and discards it.
 */
package app.editor.listeners;

import android.content.DialogInterface;

import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;

public class ToolsAlertNeutralListener implements DialogInterface.OnClickListener {
    public ToolsAlertNeutralListener(ToolsActivity activity) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
