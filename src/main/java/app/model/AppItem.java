package app.model;

import java.io.Serializable;

/**
 * One app of the "more apps" and promotion lists: its store package and its icon as Base64.
 */
public class AppItem implements Serializable {
    public String name;
    public String packageName;
    public String base64Image = "";

    public String getBase64Image() {
        return base64Image;
    }
}
