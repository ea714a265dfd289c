package app.editor.listeners;

import android.content.DialogInterface;

import app.dialog.CancelDownloadDialog;

import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;

public class DismissDialogListener2 implements DialogInterface.OnDismissListener {
    public DismissDialogListener2(ToolsActivity.DownloadCollectionsTask downloadTask) {
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Dismissing CancelDownloadDialog.dialog is guarded by a null check and isShowing. Any exception is only
        // printed.
        try {
            if (CancelDownloadDialog.dialog != null && CancelDownloadDialog.dialog.isShowing()) {
                CancelDownloadDialog.dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
