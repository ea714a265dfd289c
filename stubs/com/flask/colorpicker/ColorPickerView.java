package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.flask.colorpicker.renderer.ColorWheelRenderer;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

import java.util.ArrayList;
import java.util.List;

/**
 * Colour picker stand-in: a colour wheel. A touch picks the colour under the finger, which goes
 * to the listeners, the sliders, the hex field and the selected preview slot.
 */
public class ColorPickerView extends View {
    public enum WHEEL_TYPE { FLOWER, CIRCLE }

    private final List<OnColorSelectedListener> listeners = new ArrayList<>();
    private ColorWheelRenderer renderer = new ColorWheelRenderer();
    private int density = 10;
    private float lightness = 1f, alpha = 1f;
    private Integer[] colors = {null, null, null, null, null};
    private int selectedSlot;
    private LightnessSlider lightnessSlider;
    private AlphaSlider alphaSlider;
    private EditText colorEdit;
    private LinearLayout colorPreview;

    public ColorPickerView(Context context) {
        super(context);
        setMinimumHeight(200);
    }

    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    public void setRenderer(ColorWheelRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setLightnessSlider(LightnessSlider slider) {
        lightnessSlider = slider;
        slider.colorPicker = this;
    }

    public void setAlphaSlider(AlphaSlider slider) {
        alphaSlider = slider;
        slider.colorPicker = this;
    }

    public void setColorEdit(EditText colorEdit) {
        this.colorEdit = colorEdit;
    }

    /** Adds a listener told of every picked colour. */
    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        listeners.add(listener);
    }

    /** Starts from these colours, with the given slot selected. */
    public void setInitialColors(Integer[] initialColors, int selected) {
        colors = initialColors;
        selectedSlot = selected;
    }

    /** Shows the colours in the preview row, one child per slot. */
    public void setColorPreview(LinearLayout preview, Integer selected) {
        colorPreview = preview;
        if (selected != null) {
            selectedSlot = selected;
        }
    }

    /**
     * Reads the stored slot, giving 0 when the slot is empty or out of range, whereas the library
     * derives the colour from the wheel's current colour circle with the current lightness and
     * alpha applied.
     */
    public int getSelectedColor() {
        Integer color = colors.length > selectedSlot ? colors[selectedSlot] : null;
        return color == null ? 0 : color;
    }

    public Integer[] getAllColors() {
        return colors;
    }

    public void setLightness(float value) {
        lightness = value;
        invalidate();
    }

    public void setAlphaValue(float value) {
        alpha = value;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int height = MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED ? width : MeasureSpec.getSize(heightSpec);
        setMeasuredDimension(width, Math.max(getSuggestedMinimumHeight(), Math.min(width, height)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        renderer.draw(canvas, getWidth(), getHeight(), density, lightness, alpha);
    }

    /**
     * A colour is picked only when the finger lifts, and down and move events change nothing here,
     * whereas the library already tracks the touched colour and updates the sliders while the
     * finger moves.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            select(renderer.colorAt(event.getX(), event.getY(), getWidth(), getHeight(), lightness, alpha));
        }
        return true;
    }

    private void select(int color) {
        if (colors.length > selectedSlot) {
            colors[selectedSlot] = color;
        }
        if (lightnessSlider != null) {
            lightnessSlider.setColor(color);
        }
        if (alphaSlider != null) {
            alphaSlider.setColor(color);
        }
        if (colorEdit != null) {
            colorEdit.setText(Utils.getHexString(color, alphaSlider != null));
        }
        if (colorPreview != null && colorPreview.getChildCount() > selectedSlot) {
            View slot = colorPreview.getChildAt(selectedSlot);
            if (slot instanceof ImageView) {
                ((ImageView) slot).setImageDrawable(new ColorDrawable(color));
            }
        }
        for (OnColorSelectedListener listener : listeners) {
            listener.onColorSelected(color);
        }
    }
}
