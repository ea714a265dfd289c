package app.editor.listeners;

import android.content.DialogInterface;

import c.i.b.a.h.a.kW;

import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;

public class ToolsDismissClickListener implements DialogInterface.OnClickListener {
    public ToolsDismissClickListener(ToolsActivity.DownloadBackgroundsTask downloadTask) {
    }

    /**
     * Dismisses the shared dialog in kW.b_4 rather than the dialog that received the click.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        kW.b_4.dismiss();
    }
}
