/*
 * Serializable holder pairing a name with a list of AppItem entries.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ElementGroup implements Serializable {
    public String name;
    public ArrayList<AppItem> items = new ArrayList<>();
}
