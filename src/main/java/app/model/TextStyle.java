package app.model;

import android.graphics.Typeface;

public class TextStyle {

    public String name;
    public Typeface typeface;
    public Integer textColor;
    public Integer shadowRadius;
    public Integer shadowColor;
    public float alpha;
    public Integer alignment;
    public float letterSpacing;

    /**
     * Arguments take shadowColor before shadowRadius, but the fields list them the other way.
     * Swapping them at a call site still compiles and silently swaps the shadow's colour and radius.
     */
    public TextStyle(String name, Typeface typeface, Integer textColor, Integer shadowColor,
                     Integer shadowRadius, float alpha, int alignment, float letterSpacing) {
        this.name = name;
        this.typeface = typeface;
        this.textColor = textColor;
        this.shadowRadius = shadowRadius;
        this.shadowColor = shadowColor;
        this.alpha = alpha;
        this.alignment = alignment;
        this.letterSpacing = letterSpacing;
    }
}
