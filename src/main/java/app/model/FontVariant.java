/*
 * Holds a font variant's name and its numeric weight.
 */
package app.model;

public class FontVariant {
    public String name;
    public int weight;

    public String getName()
    {
        return name;
    }
}
