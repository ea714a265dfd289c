package app.model;

/**
 * A promotion tile: the app's name, its picture's address and its store link.
 */
public class ImageItem {
    public String name;
    public String imageUrl;
    public String appUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
