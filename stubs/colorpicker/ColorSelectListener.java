package colorpicker;

/**
 * Colour picker stand-in: told each time a colour is picked on the wheel.
 */
public interface ColorSelectListener {
    void onColorSelected(int color);
}
