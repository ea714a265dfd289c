/*
 * Shows an untitled progress spinner in a transparent dialog that back, search, touching outside
 * and cancel cannot close. onCreateDialog builds the window, and onCreateView supplies the spinner
 * tinted with the accent colour.
 */
package app.crop;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

import com.pelnozo.icon.design.creator.graphics.maker.R;

public class ProgressDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(this.getActivity(), getTheme());
        dialog.getWindow().requestFeature(1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Together with DialogKeyListener, whose onKey returns true for back and search and so
        // consumes them, these leave closing the dialog to code.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogKeyListener(this));
        return dialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The tint uses SRC_IN, so the accent colour replaces the drawable's colours while its
        // alpha shape is kept.
        View view = inflater.inflate(R.layout.fragment_progress_dialog, null, false);
        ((ProgressBar) view.findViewById(R.id.progress)).getIndeterminateDrawable().setColorFilter(getContext().getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN);
        return view;
    }
}
