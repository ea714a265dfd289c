/*
 * Maps the four tab positions to EraserView modes: 0 magic, 1 mode 0, 2 repair and 3 zoom. Each
 * case also swaps the visible controls. The magic layout shows for magic, and the bottom seek bar
 * for the other three. The offset row is visible only for modes 0 and repair.
 */
package app.editor.listeners;

import android.view.View;

import app.dialog.PrefsHelper;
import app.view.EraserView;

import com.google.android.material.tabs.TabLayout;
import com.pelnozo.icon.design.creator.graphics.maker.R;
import com.pelnozo.icon.design.creator.graphics.maker.activity.ImageEditorActivity;

/**
 * Only onTabSelected acts; the other two are empty. It sets the editor mode and the control panel from
 * tab.getPosition(), and any other value changes nothing.
 */
public class EditorTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final ImageEditorActivity activity;

    public EditorTabSelectedListener(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 0:

                activity.editor.setMode(EraserView.MODE_MAGIC);
                // resetMagic runs after the mode switch, so it acts with the editor already in
                // magic mode.
                activity.resetMagic();

                activity.bottomSeekBarText.setText(activity.getResources().getString(R.string.Magic_Size));
                activity.bottomBar.setVisibility(View.GONE);
                activity.magicLayout.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the offset row's space in the layout.
                activity.offsetLayout.setVisibility(View.INVISIBLE);
                activity.magicSizeText.setVisibility(View.VISIBLE);
                activity.magicSizeText.setText("Auto Erase");

                break;

            case 1:
                activity.bottomSeekBarText.setText(activity.getResources().getString(R.string.Eraser_Size));
                activity.bottomBar.setVisibility(View.VISIBLE);
                activity.magicLayout.setVisibility(View.GONE);
                activity.editor.setMode(0);

                activity.offsetLayout.setVisibility(View.VISIBLE);
                activity.magicSizeText.setVisibility(View.GONE);

                // The seek bar sizes are restored before the brush size is read back from
                // preferences. Mode 0 uses the size saved under "eraser_size".
                activity.restoreSeekBarSizes();
                activity.editor.setBrushSize(PrefsHelper.getInt(activity.getApplicationContext(), "eraser_size"));
                break;

            case 2:
                activity.bottomSeekBarText.setText(activity.getResources().getString(R.string.Eraser_Size));

                activity.bottomBar.setVisibility(View.VISIBLE);
                activity.magicLayout.setVisibility(View.GONE);
                activity.editor.setMode(EraserView.MODE_REPAIR);

                activity.offsetLayout.setVisibility(View.VISIBLE);
                activity.magicSizeText.setVisibility(View.GONE);

                activity.restoreSeekBarSizes();
                // Repair mode has its own saved size, so switching tabs does not carry the mode 0
                // size over.
                activity.editor.setBrushSize(PrefsHelper.getInt(activity.getApplicationContext(), "repair_size"));

                break;

            case 3:
                activity.bottomSeekBarText.setText(activity.getResources().getString(R.string.Eraser_Size));

                activity.bottomBar.setVisibility(View.VISIBLE);
                activity.magicLayout.setVisibility(View.GONE);
                // Zoom mode sets no brush size. It hides the offset row and shows "Zoom" in the
                // magic size text instead.
                activity.editor.setMode(EraserView.MODE_ZOOM);

                activity.offsetLayout.setVisibility(View.INVISIBLE);
                activity.magicSizeText.setVisibility(View.VISIBLE);
                activity.magicSizeText.setText("Zoom");

                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
