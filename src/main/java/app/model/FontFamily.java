/*
 * Named font family with sample text; getVariants creates an empty Vector when variants is null.
 */
package app.model;

import java.util.Vector;

public class FontFamily {
    public String name;
    public String sampleText;
    public Vector<FontVariant> variants;

    public Vector<FontVariant> getVariants() {
        if (variants == null)
            variants = new Vector<>();
        return variants;
    }
}
