/*
 * Builds the dialog layout for a color picker: a horizontal root holding a ColorPickerView next to
 * a vertical panel, padded with dimension resources rounded to whole pixels. The AlertDialog
 * builder and the views are kept in public fields, so callers such as ColorPickerOkListener can
 * read the picker's colors later. getStartColor chooses a starting color from a partly filled
 * color array.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;
import com.pelnozo.icon.design.creator.graphics.maker.R;

public class ColorPickerBuilder {
    public AlertDialog.Builder dialogBuilder;
    public AlphaSlider alphaSlider;
    public ColorPickerView colorPickerView;
    public LightnessSlider lightnessSlider;
    public EditText colorEdit;
    public LinearLayout pickerLayout;
    /**
     * Five color slots, where null marks an empty slot; getStartOffset scans them up to the first
     * null.
     */
    public Integer[] initialColors = {null, null, null, null, null};
    public LinearLayout rootLayout;
    public LinearLayout colorPreview;
    public boolean lightnessSliderEnabled = true;
    public boolean alphaSliderEnabled = true;
    public boolean colorEditEnabled = false;
    public boolean previewEnabled = false;
    public int pickerCount = 1;
    public int margin = 0;

    public ColorPickerBuilder(Context context) {
        // Side and bottom padding use this margin, while the top uses the separate title-gap
        // dimension.
        this.margin = getDimensionAsPx(context, R.dimen.default_slider_margin);
        int getDimensionAsPx = getDimensionAsPx(context, R.dimen.default_slider_margin_btw_title);
        // Theme 0 lets AlertDialog.Builder take its default alert dialog theme from the context.
        this.dialogBuilder = new AlertDialog.Builder(context, 0);
        LinearLayout linearLayout = new LinearLayout(context);
        this.rootLayout = linearLayout;
        this.pickerLayout = new LinearLayout(context);
        this.pickerLayout.setOrientation(LinearLayout.VERTICAL);
        this.rootLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Gravity value 1 means center horizontal.
        this.rootLayout.setGravity(1);
        // With a weight sum of 1.0, the weights 0.03 and 0.97 set below split the row's spare
        // width between the picker view and the panel.
        this.rootLayout.setWeightSum(1.0f);
        this.rootLayout.setPadding(this.margin, getDimensionAsPx, this.margin, this.margin);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.weight = 0.03f;
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
        this.pickerLayout.setLayoutParams(layoutParams2);
        layoutParams2.weight = 0.97f;
        this.colorPickerView = new ColorPickerView(context);
        this.colorPickerView.setLayoutParams(layoutParams2);
        this.rootLayout.addView(this.colorPickerView, layoutParams);
        this.rootLayout.addView(this.pickerLayout, layoutParams2);
        this.dialogBuilder.setView(this.rootLayout);
    }

    public static int getDimensionAsPx(Context context, int i) {
        // Adding 0.5 before truncating rounds positive sizes to the nearest pixel; for example,
        // 23.6 becomes 24 and 23.4 becomes 23.
        return (int) (context.getResources().getDimension(i) + 0.5f);
    }

    /**
     * Example: for {red, green, blue, null, null}, the first empty slot is index 3, the offset is
     * 3/2 = 1, and green is returned.
     */
    public final int getStartColor(Integer[] numArr) {
        Integer getStartOffset = getStartOffset(numArr);
        return getStartOffset == null ? -1 : numArr[getStartOffset.intValue()].intValue();
    }

    // Half the index of the first empty slot, or half the length when there is none.
    public final Integer getStartOffset(Integer[] numArr) {
        int i = 0;
        Integer num = 0;
        while (true) {
            if (i >= numArr.length) {
                break;
            } else if (numArr[i] == null) {
                break;
            } else {
                i++;
                num = Integer.valueOf(i / 2);
            }
        }
        return num;
    }
}
