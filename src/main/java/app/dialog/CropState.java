package app.dialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The crop screen's state: crops waiting to be edited, and whether one is being edited.
 */
public class CropState {
    public static List<Object> cropQueue = new ArrayList<>();
    public static boolean isEditing;
}
