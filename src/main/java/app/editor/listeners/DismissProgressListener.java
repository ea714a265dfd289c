package app.editor.listeners;

import android.content.DialogInterface;

import c.i.b.a.h.a.kW;

import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;

public class DismissProgressListener implements DialogInterface.OnDismissListener {
    public DismissProgressListener(ToolsActivity.DownloadBackgroundsTask downloadTask) {
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Dismissing kW.b_4 is guarded by a null check and isShowing. Any exception is only
        // printed.
        try {
            if (kW.b_4 != null && kW.b_4.isShowing()) {
                kW.b_4.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
