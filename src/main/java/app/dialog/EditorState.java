package app.dialog;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import app.model.TextStyle;
import app.sticker.DrawableSticker;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor's state, shared by the editor, the text screen, the crop and eraser screens and the
 * sticker view. Each value has one name here, whichever screen writes or reads it.
 */
public class EditorState {
    /** Portrait canvas: set by the card chooser, read by every screen that restores orientation. */
    public static boolean portrait;
    public static int screenWidth, screenHeight;

    /** One style per sticker, in the order of the stickers; undone ones wait in redoTextStyles. */
    public static ArrayList<TextStyle> textStyles = new ArrayList<>();
    public static ArrayList<TextStyle> redoTextStyles = new ArrayList<>();
    /** Index of the selected sticker, set by the sticker view's hit test. */
    public static int selectedIndex;
    /** True while the sticker view sets the seek bars, so their listeners do not re-render. */
    public static boolean updatingSeekBars;

    /** A text sticker made by the text screen, waiting for the editor to add or replace it. */
    public static boolean addingText, editingText;
    public static Drawable textDrawable;
    public static DrawableSticker editedSticker;
    public static int stickerColor;
    public static boolean shadowEnabled;
    public static boolean showBottomBar, hideBottomBar;
    public static boolean textEditMode;

    /** Cropping an existing sticker: its source, the crop's result and the matrix to restore. */
    public static boolean cropSticker;
    public static Matrix cropMatrix;
    public static Drawable cropSourceDrawable;
    public static Bitmap stickerBitmap;
    public static Bitmap cropBitmap;

    /** Erasing an existing sticker: its bitmap is handed to the eraser screen. */
    public static boolean eraseSticker;
    public static Bitmap eraseBitmap;
    public static Drawable eraseSourceDrawable;

    /** Set when the background changes, so a design with only a background can be saved. */
    public static boolean backgroundChanged;
    public static int layoutWidth;
    public static boolean editing, isEditorOpen, backPressed;

    public static ArrayList<String> albumImages = new ArrayList<>();
    public static List<String> selectedImages = new ArrayList<>();
}
