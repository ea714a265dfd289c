/*
 * Plain holder for a single public title string.
 */
package app.model;

public class NamedItem {
    public String title;
}
