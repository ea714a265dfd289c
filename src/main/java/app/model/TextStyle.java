package app.model;

import android.graphics.Typeface;

public class TextStyle {

    public String name;
    public Typeface typeface;
    public Integer textSize;
    public Integer strokeColor;
    public Integer textColor;
    public float letterSpacing;
    public Integer alignment;
    public float lineSpacing;

    /**
     * Arguments take textColor before strokeColor, but the fields list them the other way.
     * Swapping them at a call site still compiles and silently swaps the colours.
     */
    public TextStyle(String name, Typeface typeface, Integer textSize, Integer textColor,
                     Integer strokeColor, float letterSpacing, int alignment, float lineSpacing) {
        this.name = name;
        this.typeface = typeface;
        this.textSize = textSize;
        this.strokeColor = strokeColor;
        this.textColor = textColor;
        this.letterSpacing = letterSpacing;
        this.alignment = alignment;
        this.lineSpacing = lineSpacing;
    }


}
