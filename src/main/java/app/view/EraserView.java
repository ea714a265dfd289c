/*
 * Keeps two bitmaps: an unchanging copy that repair draws from through a shader, and an editable
 * copy that the touch handlers paint on and that onDraw shows through one scale-then-translate
 * matrix. Touches are mapped back through the inverse of that matrix into bitmap pixels. Before
 * each change the editable bitmap is copied onto an undo stack, and undo and redo swap whole
 * bitmaps between the two stacks. A magic tap also keeps the bitmap from before it, so
 * applyThreshold can rerun the tap with a new threshold.
 */
package app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.BitmapShader;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The eraser: shows the photo centred in the view and edits a copy of it. Eraser mode clears a
 * circle under the brush, repair paints the original back, magic clears the pixels whose colour is
 * close to the tapped one, and zoom moves and scales the view. The brush sits circleSpace pixels
 * above the finger, so the finger does not hide it. Each stroke or magic tap can be undone.
 */
public class EraserView extends View {
    /**
     * Modes are plain ints; any value other than these three, including the default 0, erases.
     */
    public static final int MODE_REPAIR = 1;
    public static final int MODE_MAGIC = 2;
    public static final int MODE_ZOOM = 3;

    /**
     * Immutable copy of the photo as first given; it never changes, so repair always restores the
     * starting pixels.
     */
    private final Bitmap original;
    private Bitmap bitmap;
    /**
     * Each entry is a full ARGB copy of the bitmap, so each stroke or magic tap adds width ×
     * height × 4 bytes, about 4 MB for a 1000 × 1000 photo.
     */
    private final List<Bitmap> undoStack = new ArrayList<>();
    private final List<Bitmap> redoStack = new ArrayList<>();
    /**
     * CLEAR makes every pixel the circle covers fully transparent.
     */
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Its shader reads the original at unmapped coordinates, and the canvas it draws on is the
     * bitmap itself, so each covered pixel gets back the original pixel at the same place.
     */
    private final Paint repairPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix viewMatrix = new Matrix();
    private int mode;
    private int brushSize = 50;
    /**
     * In view pixels, subtracted from the finger's y, so the brush sits above the finger.
     */
    private int circleSpace;
    private int magicThreshold;
    /** The last magic tap, in bitmap pixels, and the bitmap as it was before it. */
    private int magicX = -1, magicY = -1;
    private Bitmap beforeMagic;
    /**
     * brushX of −1 means no touch yet, which keeps the brush outline hidden.
     */
    private float brushX = -1, brushY = -1, lastX, lastY, startDistance, startScale = 1f, scale = 1f, panX, panY;

    public EraserView(Context context, Bitmap bitmap, int bitmapWidth, int bitmapHeight, int viewWidth, int viewHeight) {
        super(context);
        original = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        this.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // Centres the image at scale 1: an 800-pixel-wide bitmap in a 1080-pixel view gets panX
        // (1080 − 800) / 2 = 140.
        panX = (viewWidth - bitmapWidth) / 2f;
        panY = (viewHeight - bitmapHeight) / 2f;
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        repairPaint.setShader(new BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setColor(Color.RED);
        brushPaint.setStrokeWidth(3);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    /** The brush's distance above the finger. */
    public void setCircleSpace(int space) {
        circleSpace = space;
        invalidate();
    }

    /** The brush's size. */
    public void setBrushSize(int size) {
        // Sizes below 1, such as 0 or negative values, become 1, keeping the painted radius above
        // zero.
        brushSize = Math.max(1, size);
        invalidate();
    }

    public void setMagicThreshold(int threshold) {
        magicThreshold = threshold;
    }

    /** Redoes the last magic tap with the current threshold. */
    public void applyThreshold() {
        // Without a magic tap since the last undo or redo there is nothing to rerun.
        if (beforeMagic == null) {
            return;
        }
        // Starts again from the bitmap before the tap, so a lower threshold can bring back pixels
        // a higher one cleared; the undo entry saved at the tap still holds the pre-tap pixels,
        // and clearSimilar redraws.
        bitmap = beforeMagic.copy(Bitmap.Config.ARGB_8888, true);
        clearSimilar(magicX, magicY);
    }

    public void refresh() {
        invalidate();
    }

    public boolean canUndo() {
        return !undoStack.isEmpty();
    }

    public boolean canRedo() {
        return !redoStack.isEmpty();
    }

    public void undo() {
        if (canUndo()) {
            // The current bitmap moves to the redo stack rather than being copied; beforeMagic is
            // dropped because it no longer matches the shown bitmap, which disables applyThreshold
            // until the next magic tap.
            redoStack.add(bitmap);
            bitmap = undoStack.remove(undoStack.size() - 1);
            beforeMagic = null;
            invalidate();
        }
    }

    public void redo() {
        if (canRedo()) {
            // Mirrors undo with the two stacks swapped.
            undoStack.add(bitmap);
            bitmap = redoStack.remove(redoStack.size() - 1);
            beforeMagic = null;
            invalidate();
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    private void saveForUndo() {
        // A copy, because later strokes paint into bitmap in place; clearing the redo stack means
        // any new edit drops what undo had set aside.
        undoStack.add(bitmap.copy(Bitmap.Config.ARGB_8888, true));
        redoStack.clear();
    }

    /** Maps a point of the view to the bitmap's pixels. */
    private float[] toBitmap(float x, float y) {
        float[] point = {x, y};
        Matrix inverse = new Matrix();
        // Inverse of scale-then-translate gives bitmap = (view − pan) / scale: with pan (100, 200)
        // and scale 2, the view point (300, 400) maps to pixel (100, 100). The matrix is rebuilt
        // from the fields on each call, so it follows the current zoom and pan.
        currentMatrix().invert(inverse);
        inverse.mapPoints(point);
        return point;
    }

    private Matrix currentMatrix() {
        viewMatrix.reset();
        // Scale first, then translate, so pan stays in view pixels and a scale change keeps the
        // bitmap's top-left corner at (panX, panY).
        viewMatrix.postScale(scale, scale);
        viewMatrix.postTranslate(panX, panY);
        return viewMatrix;
    }

    /** Clears every pixel whose colour is within the threshold of the pixel at (x, y). */
    private void clearSimilar(int x, int y) {
        // A point outside the bitmap, such as a tap beside the photo, changes nothing.
        if (x < 0 || y < 0 || x >= bitmap.getWidth() || y >= bitmap.getHeight()) {
            return;
        }
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        // Reads all pixels at once into one array of width × height ints.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int target = pixels[y * width + x];
        for (int i = 0; i < pixels.length; i++) {
            // Red, green and blue must each differ by at most the threshold; alpha is not
            // compared. With target (200, 100, 50) and threshold 10, (205, 95, 60) is cleared and
            // (215, 100, 50) kept; threshold 0 clears only exact matches. The whole image is
            // scanned, so matching pixels not touching the tapped one are cleared too.
            if (Math.abs(Color.red(pixels[i]) - Color.red(target)) <= magicThreshold
                    && Math.abs(Color.green(pixels[i]) - Color.green(target)) <= magicThreshold
                    && Math.abs(Color.blue(pixels[i]) - Color.blue(target)) <= magicThreshold) {
                pixels[i] = Color.TRANSPARENT;
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        invalidate();
    }

    private void paintAt(float viewX, float viewY) {
        // The painted point is circleSpace above the finger, matching where onTouchEvent puts the
        // outline.
        float[] point = toBitmap(viewX, viewY - circleSpace);
        // Dividing by scale keeps the painted circle the size of the outline on screen: brushSize
        // 50 at scale 2 paints a radius of 12.5 bitmap pixels, which shows as 25 view pixels.
        new Canvas(bitmap).drawCircle(point[0], point[1], brushSize / 2f / scale, mode == MODE_REPAIR ? repairPaint : erasePaint);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        // In zoom mode the gesture only moves or scales the view; the brush position is left as it
        // was.
        if (mode == MODE_ZOOM) {
            zoom(event);
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mode == MODE_MAGIC) {
                    float[] point = toBitmap(x, y);
                    // The undo entry is saved before beforeMagic is taken, so undoing the tap and
                    // rerunning it both start from the same pixels.
                    saveForUndo();
                    beforeMagic = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                    magicX = (int) point[0];
                    magicY = (int) point[1];
                    clearSimilar(magicX, magicY);
                } else {
                    // Saved once per stroke at ACTION_DOWN; moves paint without saving, so one
                    // undo removes the whole stroke.
                    saveForUndo();
                    paintAt(x, y);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A magic tap acts only on ACTION_DOWN; dragging afterwards does nothing.
                if (mode != MODE_MAGIC) {
                    paintAt(x, y);
                }
                break;
            default:
                break;
        }
        // Updated for every event, lift included, so the outline stays where the last touch ended.
        brushX = x;
        brushY = y - circleSpace;
        invalidate();
        return true;
    }

    private void zoom(MotionEvent event) {
        if (event.getPointerCount() == 2) {
            float distance = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
            // A second finger landing records the distance and scale the pinch starts from.
            if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
                startDistance = distance;
                startScale = scale;
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && startDistance > 0) {
                // Scale follows the ratio of finger distances, kept within 0.5 to 8: from scale 1
                // with fingers 200 apart, 300 apart gives 1.5. A startDistance of 0 is skipped, so
                // no division by zero occurs.
                scale = Math.max(0.5f, Math.min(8f, startScale * distance / startDistance));
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // One finger pans by the move since the last event; lastX and lastY are set on every
            // event, the first touch included, so a drag starts from where the finger went down.
            panX += event.getX() - lastX;
            panY += event.getY() - lastY;
        }
        lastX = event.getX();
        lastY = event.getY();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, currentMatrix(), null);
        // The outline is drawn in view coordinates at the unscaled brush size, only in erase and
        // repair modes and only after a touch.
        if (mode != MODE_ZOOM && mode != MODE_MAGIC && brushX >= 0) {
            canvas.drawCircle(brushX, brushY, brushSize / 2f, brushPaint);
        }
    }
}
