package com.pelnozo.icon.design.creator.graphics.maker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.dialog.EditorState;
import app.dialog.GlobalData;
import app.sticker.Sticker;
import com.flask.colorpicker.ColorPickerView;
import com.pelnozo.icon.design.creator.graphics.maker.R;
import com.pelnozo.icon.design.creator.graphics.maker.stickerView.StickerView;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    /** The editor's state is static, as in the app's one process: each test starts afresh. */
    @Before
    public void freshEditor() {
        EditorState.addingText = EditorState.editingText = EditorState.backgroundChanged = false;
        EditorState.editedSticker = null;
        // The tests read textStyles by the same index as StickerView.stickers, so both lists are
        // emptied together.
        EditorState.textStyles.clear();
        EditorState.selectedIndex = 0;
        StickerView.stickers.clear();
    }

    /** Runs the main looper until the condition holds, for work that a background thread hands back. */
    static void idleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Tries at most 500 rounds with 10 ms sleeps, about five seconds. The sleep lets the
        // background thread finish between idles. If the condition never holds the method just
        // returns, and the caller's assertion reports the failure.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    static Intent savedAndOpened(ToolsActivity editor) throws InterruptedException {
        // getNextStartedActivity removes the intent it returns. The one-element array keeps the
        // intent seen inside the lambda, so the check does not lose it.
        Intent[] opened = new Intent[1];
        editor.findViewById(R.id.ic_save).performClick();
        idleUntil(() -> (opened[0] = shadowOf(editor).getNextStartedActivity()) != null);
        return opened[0];
    }

    static void assertRed(int color) {
        // The colour in hex is the failure message. A near-red passes the thresholds: for
        // 0xFFF02010, red is 240 (over 200), green is 32 (under 60) and blue is 16 (under 60).
        assertTrue(Integer.toHexString(color), Color.red(color) > 200 && Color.green(color) < 60 && Color.blue(color) < 60);
    }

    static ActivityController<ToolsActivity> openCard(int position) {
        // Cards 0 and 2 are portrait and every other position is landscape. The flag is set before
        // the activity is built, so it is already in place when the activity starts.
        EditorState.portrait = position == 0 || position == 2;
        ActivityController<ToolsActivity> editor = Robolectric.buildActivity(ToolsActivity.class,
                new Intent().putExtra("cardposition", position)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    static FontActivity openFonts(ActivityController<ToolsActivity> editor, int button) {
        editor.get().findViewById(button).performClick();
        // Builds the font screen from the intent the editor started, so the extras the editor put
        // there reach it.
        return Robolectric.buildActivity(FontActivity.class, shadowOf(editor.get()).getNextStartedActivity()).setup().get();
    }

    /** Types the text, taps a font and picks red on the colour wheel, then Done. */
    static void writeText(ActivityController<ToolsActivity> editor, FontActivity fonts, String text, int font) {
        ((EditText) fonts.findViewById(R.id.et_text)).setText(text);
        RecyclerView list = fonts.findViewById(R.id.rv_font);
        // A tall 2000-pixel layout makes enough rows exist that getChildAt(font) finds the row at
        // that position.
        layout(list, 480, 2000);
        list.getChildAt(font).performClick();
        fonts.findViewById(R.id.iv_color).performClick();
        // 0.999 taps just inside the wheel's right edge. The tests expect that point to give red.
        pickOnWheel(0.999f);
        fonts.findViewById(R.id.iv_done).performClick();
        // Cycles the editor through pause and resume, as coming back from the font screen would,
        // then idles so posted work runs.
        editor.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the colour wheel of the open dialog at the given share of its radius, to the right. */
    static void pickOnWheel(float radius) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView wheel = find(dialog.getWindow().getDecorView(), ColorPickerView.class);
        layout(wheel, 400, 400);
        // On the 400 by 400 wheel the centre is (200, 200). Radius 0.999 gives x = 200 + 199.8 =
        // 399.8 at y = 200. A single ACTION_UP is enough to pick the colour.
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 200 + 200 * radius, 200, 0));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends View> T find(View view, Class<T> type) {
        // Depth-first search that checks the view itself first and then its children in order. It
        // returns the first match, or null when no view in the tree has that type.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Draws the view as a frame would, which places the selected sticker's corner icons. */
    static void frame(View view) {
        // Bitmap.createBitmap rejects a zero width or height, so the view must have been laid out
        // before this is called.
        view.draw(new android.graphics.Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    static void layout(View view, int width, int height) {
        // EXACTLY specs force the size whatever the layout params say, and the view is placed at
        // the origin.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    static PointF centre(Sticker sticker) {
        // The sticker's own centre is mapped through its matrix into view coordinates. For
        // example, a 100 by 40 sticker translated by (50, 20) gives (50 + 50, 20 + 20), which is
        // (100, 40).
        float[] point = {sticker.getWidth() / 2f, sticker.getHeight() / 2f};
        sticker.matrix.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    /** A point on the sticker that no sticker above it covers, away from the selection's icons. */
    static PointF onlyOn(StickerView view, int index) {
        Sticker sticker = StickerView.stickers.get(index);
        // Points come as x,y pairs for four corners. The box's width is taken from points 0 and 2
        // and its height from y values 1 and 5, which assumes the box is not rotated.
        float[] box = view.getStickerPoints(sticker);
        float[] icons = view.getStickerPoints(view.getCurrentSticker());
        // Walks a grid of fractions in steps of 0.1 across the box, row by row, and returns the
        // first point that passes every check.
        for (float fy = 0.1f; fy < 1; fy += 0.1f) {
            for (float fx = 0.1f; fx < 1; fx += 0.1f) {
                float x = box[0] + (box[2] - box[0]) * fx, y = box[1] + (box[5] - box[1]) * fy;
                boolean free = sticker.contains(x, y);
                // Stickers later in the list are treated as drawn above this one.
                for (int above = index + 1; above < StickerView.stickers.size(); above++) {
                    free &= !StickerView.stickers.get(above).contains(x, y);
                }
                // Indices 0, 2 and 6 are the x of the corners that the tests touch to delete, flip
                // and zoom. A point within 62 px of any of them is rejected.
                for (int corner : new int[]{0, 2, 6}) {
                    // With no selection there are no icons to avoid.
                    free &= view.getCurrentSticker() == null || Math.hypot(icons[corner] - x, icons[corner + 1] - y) > 62;
                }
                if (free) {
                    return new PointF(x, y);
                }
            }
        }
        throw new AssertionError("sticker " + index + " is covered");
    }

    static void touch(View view, int action, float x, float y) {
        view.onTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
    }

    static void tap(View view, PointF at) {
        touch(view, MotionEvent.ACTION_DOWN, at.x, at.y);
        touch(view, MotionEvent.ACTION_UP, at.x, at.y);
    }

    static void drag(StickerView view, PointF from, float dx, float dy) {
        touch(view, MotionEvent.ACTION_DOWN, from.x, from.y);
        touch(view, MotionEvent.ACTION_MOVE, from.x + dx, from.y + dy);
        touch(view, MotionEvent.ACTION_UP, from.x + dx, from.y + dy);
    }

    /** Two texts, the second moved aside so that each can be tapped. */
    static ActivityController<ToolsActivity> twoTexts() {
        ActivityController<ToolsActivity> editor = openCard(0);
        writeText(editor, openFonts(editor, R.id.ic_addText), "Hello", 1);
        writeText(editor, openFonts(editor, R.id.ic_addText), "World", 2);
        // Draws the view once so the current sticker's icons are placed before the drag.
        frame(ToolsActivity.stickerView);
        float[] corners = ToolsActivity.stickerView.getStickerPoints(StickerView.stickers.get(1));
        // Moves the second text down by its own height plus 4 px, so the two boxes no longer
        // overlap and each can be tapped.
        drag(ToolsActivity.stickerView, centre(StickerView.stickers.get(1)), 0, corners[5] - corners[1] + 4);
        return editor;
    }

    @Test
    public void eachCardGivesTheCanvasItsOrientationAndShare() {
        ActivityController<ToolsActivity> portrait = openCard(0);
        View canvas = portrait.get().findViewById(R.id.parentLayout);
        View area = (View) canvas.getParent();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, portrait.get().getRequestedOrientation());
        // The portrait canvas is expected to take 62% of its parent's height, within 1 px. For
        // example, a 700 px area gives 434.
        assertEquals(Math.round(area.getHeight() * 0.62f), canvas.getHeight(), 1);
        portrait.pause().stop().destroy();

        ActivityController<ToolsActivity> landscape = openCard(1);
        canvas = landscape.get().findViewById(R.id.parentLayout);
        area = (View) canvas.getParent();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, landscape.get().getRequestedOrientation());
        // A landscape canvas takes 60% of the width with a 20% left margin, so it is centred. For
        // example, an 800 px area gives width 480 and left 160.
        assertEquals(Math.round(area.getWidth() * 0.6f), canvas.getWidth(), 1);
        assertEquals(Math.round(area.getWidth() * 0.2f), canvas.getLeft(), 1);
    }

    @Test
    public void addedTextsBecomeStickersInTheirFontAndColour() {
        ActivityController<ToolsActivity> editor = twoTexts();
        assertEquals(2, StickerView.stickers.size());
        // ToolsActivity keeps its own list that mirrors the view's stickers, and both are checked.
        assertEquals(2, ToolsActivity.stickers.size());
        assertEquals("Hello", EditorState.textStyles.get(0).name);
        assertEquals("World", EditorState.textStyles.get(1).name);
        assertNotNull(EditorState.textStyles.get(1).typeface);
        assertRed(EditorState.textStyles.get(0).textColor);
        // One opacity entry is kept for each text.
        assertEquals(2, ToolsActivity.textOpacities.size());
    }

    @Test
    public void aLongTextIsRenderedWhole() {
        ActivityController<ToolsActivity> editor = openCard(0);
        // The text is 76 characters. Rendered whole, it should be about 76/60, roughly 1.27 times
        // as wide as its first 60 characters, so a limit of 1.2 shows the text was not cut short.
        String text = "Logo".repeat(19);
        writeText(editor, openFonts(editor, R.id.ic_addText), text, 1);
        Bitmap first60 = FontActivity.createTextBitmap(editor.get(), text.substring(0, 60), Color.RED, EditorState.textStyles.get(0).typeface, 0, 0, 1, 0, 0);
        assertTrue(((BitmapDrawable) ToolsActivity.drawables.get(0)).getBitmap().getWidth() > first60.getWidth() * 1.2f);
    }

    @Test
    public void theZoomIconScalesWithAnUpOrDownDrag() {
        ActivityController<ToolsActivity> editor = openCard(0);
        writeText(editor, openFonts(editor, R.id.ic_addText), "Logo", 1);
        StickerView view = ToolsActivity.stickerView;
        frame(view);
        // Tapping selects the sticker. A second frame places its icons for the selection.
        tap(view, centre(StickerView.stickers.get(0)));
        frame(view);
        float[] before = view.getStickerPoints(view.getCurrentSticker());
        // Drags the fourth corner, which holds the zoom icon, 40 px down. The top edge is expected
        // to grow by more than 10 px.
        drag(view, new PointF(before[6], before[7]), 0, 40);
        float[] after = view.getStickerPoints(view.getCurrentSticker());
        assertTrue(Math.hypot(after[2] - after[0], after[3] - after[1]) > Math.hypot(before[2] - before[0], before[3] - before[1]) + 10);
    }

    @Test
    public void emptyTextIsRefused() {
        ActivityController<ToolsActivity> editor = openCard(0);
        FontActivity fonts = openFonts(editor, R.id.ic_addText);
        fonts.findViewById(R.id.iv_done).performClick();
        assertEquals("Please Enter Text", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the font screen open.
        assertFalse(fonts.isFinishing());
    }

    @Test
    public void editingTheTappedTextReplacesItInPlace() {
        ActivityController<ToolsActivity> editor = twoTexts();
        StickerView view = ToolsActivity.stickerView;
        PointF first = centre(StickerView.stickers.get(0));
        tap(view, first);
        assertEquals(0, EditorState.selectedIndex);
        // Matrix is mutable, so a copy is kept to prove the edit leaves the placement unchanged.
        Matrix place = new Matrix(StickerView.stickers.get(0).matrix);

        FontActivity fonts = openFonts(editor, R.id.ic_editText);
        assertEquals("Hello", ((EditText) fonts.findViewById(R.id.et_text)).getText().toString());
        writeText(editor, fonts, "Hi", 3);
        assertEquals(2, StickerView.stickers.size());
        assertEquals("Hi", EditorState.textStyles.get(0).name);
        assertEquals("World", EditorState.textStyles.get(1).name);
        assertEquals(place, StickerView.stickers.get(0).matrix);
        // The drawable count stays at two, so the edit replaced the drawable rather than adding
        // one.
        assertEquals(2, ToolsActivity.drawables.size());
    }

    @Test
    public void opacityAndShadowReRenderTheSelectedTextAndKeepTheShadow() {
        ActivityController<ToolsActivity> editor = twoTexts();
        tap(ToolsActivity.stickerView, centre(StickerView.stickers.get(1)));
        assertEquals(1, EditorState.selectedIndex);
        Sticker before = StickerView.stickers.get(1);

        editor.get().findViewById(R.id.ic_shadow).performClick();
        SeekBar shadow = editor.get().findViewById(R.id.shadowBar);
        shadow.setProgress(30);
        assertEquals(25, (int) EditorState.textStyles.get(1).shadowRadius);
        assertEquals(Color.BLACK, (int) EditorState.textStyles.get(1).shadowColor);

        editor.get().findViewById(R.id.ic_opacitytext).performClick();
        SeekBar opacity = editor.get().findViewById(R.id.opacityBar);
        opacity.setProgress(45);
        assertEquals(0.5f, EditorState.textStyles.get(1).alpha, 0.001f);
        // Changing opacity re-renders the text, and the shadow set before it must survive that.
        assertEquals(25, (int) EditorState.textStyles.get(1).shadowRadius);
        assertEquals(Color.BLACK, (int) EditorState.textStyles.get(1).shadowColor);
        // The sticker at index 1 is expected to be a new object, which shows it was rendered
        // again.
        assertNotEquals(before, StickerView.stickers.get(1));
        // The other text has no shadow, so the change touched only the selected one.
        assertEquals(0, (int) EditorState.textStyles.get(0).shadowRadius);
    }

    @Test
    public void stickersAreMovedCopiedDeletedUndoneAndLocked() {
        ActivityController<ToolsActivity> editor = twoTexts();
        StickerView view = ToolsActivity.stickerView;
        Sticker second = StickerView.stickers.get(1);
        PointF at = centre(second);
        drag(view, at, 30, 0);
        assertEquals(at.x + 30, centre(second).x, 0.5f);

        // Copy appends a sticker with the same text to the end of the list.
        editor.get().findViewById(R.id.ic_copy).performClick();
        assertEquals(3, StickerView.stickers.size());
        assertEquals("World", EditorState.textStyles.get(2).name);

        editor.get().findViewById(R.id.ic_undo).performClick();
        assertEquals(2, StickerView.stickers.size());
        // After undo and redo, the two lists still hold the same stickers.
        assertEquals(StickerView.stickers, ToolsActivity.stickers);
        assertEquals(2, ToolsActivity.textOpacities.size());
        editor.get().findViewById(R.id.ic_redo).performClick();
        assertEquals(3, StickerView.stickers.size());
        assertEquals(StickerView.stickers, ToolsActivity.stickers);

        frame(view);
        float[] copy = view.getStickerPoints(StickerView.stickers.get(2));
        // Moves the copy up by its height plus 4 px, off the sticker it duplicates, so that
        // sticker 0 has an uncovered spot to tap.
        drag(view, centre(StickerView.stickers.get(2)), 0, -(copy[5] - copy[1] + 4));
        frame(view);
        tap(view, onlyOn(view, 0));
        assertEquals(0, EditorState.selectedIndex);
        frame(view);
        float[] corner = view.getStickerPoints(view.getCurrentSticker());
        // A down and up on the first corner, where the delete icon sits, removes sticker 0. The
        // remaining styles shift down, so "World" becomes index 0.
        touch(view, MotionEvent.ACTION_DOWN, corner[0], corner[1]);
        touch(view, MotionEvent.ACTION_UP, corner[0], corner[1]);
        assertEquals(2, StickerView.stickers.size());
        assertEquals(2, ToolsActivity.stickers.size());
        assertEquals("World", EditorState.textStyles.get(0).name);

        editor.get().findViewById(R.id.ic_lock).performClick();
        PointF locked = centre(StickerView.stickers.get(0));
        // While the sticker is locked a drag must not move it. After unlock, the same drag from
        // the same point moves it 40 px.
        drag(view, locked, 40, 0);
        assertEquals(locked.x, centre(StickerView.stickers.get(0)).x, 0.5f);
        editor.get().findViewById(R.id.ic_unlock).performClick();
        drag(view, locked, 40, 0);
        assertEquals(locked.x + 40, centre(StickerView.stickers.get(0)).x, 0.5f);

        Sticker selected = view.getCurrentSticker();
        frame(view);
        float[] before = view.getStickerPoints(selected);
        // Dragging the zoom corner 20 px to the right must widen the box.
        drag(view, new PointF(before[6], before[7]), 20, 0);
        float[] after = view.getStickerPoints(selected);
        assertTrue(after[2] - after[0] > before[2] - before[0]);
        frame(view);
        // Tapping the second corner, where the flip icon sits, sets flipped on the selected
        // sticker.
        tap(view, new PointF(after[2], after[3]));
        assertTrue(selected.flipped);

        editor.get().findViewById(R.id.ic_opacitytext).performClick();
        assertEquals(View.VISIBLE, editor.get().findViewById(R.id.opacityView).getVisibility());
        // Close hides the opacity panel and shows the bottom bar again.
        editor.get().findViewById(R.id.ic_close).performClick();
        assertEquals(View.GONE, editor.get().findViewById(R.id.opacityView).getVisibility());
        assertEquals(View.VISIBLE, editor.get().findViewById(R.id.bottomBar).getVisibility());
    }

    @Test
    public void backgroundColourComesFromThePickerInEitherOrientation() {
        ActivityController<ToolsActivity> portrait = openCard(0);
        portrait.get().findViewById(R.id.ic_customebgcolor).performClick();
        pickOnWheel(0.999f);
        assertRed(((ColorDrawable) ToolsActivity.parentLayout.getBackground()).getColor());
        assertTrue(EditorState.backgroundChanged);
        portrait.pause().stop().destroy();

        // The flag is cleared so the landscape card has to set it again on its own.
        EditorState.backgroundChanged = false;
        ActivityController<ToolsActivity> landscape = openCard(3);
        landscape.get().findViewById(R.id.ic_customebgcolor).performClick();
        // The landscape card's dialog is cast to the platform AlertDialog rather than the
        // appcompat one pickOnWheel uses, so the wheel is tapped by hand. 399.5 is just inside the
        // 400 px edge.
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView wheel = find(dialog.getWindow().getDecorView(), ColorPickerView.class);
        layout(wheel, 400, 400);
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 399.5f, 200, 0));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertRed(((ColorDrawable) ToolsActivity.parentLayout.getBackground()).getColor());
        assertTrue(EditorState.backgroundChanged);
    }

    @Test
    public void saveWritesTheCanvasAsPngAndOpensIt() throws Exception {
        ActivityController<ToolsActivity> editor = openCard(0);
        editor.get().findViewById(R.id.ic_save).performClick();
        // Saving an untouched design only shows a toast and starts nothing.
        assertEquals("Please Make Change", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor.get()).getNextStartedActivity());

        writeText(editor, openFonts(editor, R.id.ic_addText), "Logo", 1);
        Intent opened = savedAndOpened(editor.get());
        assertEquals(FullScreenImageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("avairy", opened.getStringExtra("from"));

        // Matches names made of eight digits, an underscore and six digits, ending in ".png".
        // Exactly one is expected from this single save.
        File[] saved = new File(GlobalData.saveFolder).listFiles((dir, name) -> name.matches("\\d{8}_\\d{6}\\.png"));
        assertEquals(1, saved.length);
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        // The PNG must be exactly the canvas's size.
        assertEquals(ToolsActivity.parentLayout.getWidth(), png.getWidth());
        assertEquals(ToolsActivity.parentLayout.getHeight(), png.getHeight());
        boolean red = false;
        // Looks for any pixel with the same red thresholds as assertRed, and stops at the first
        // one found.
        for (int x = 0; x < png.getWidth() && !red; x++) {
            for (int y = 0; y < png.getHeight() && !red; y++) {
                int pixel = png.getPixel(x, y);
                red = Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60;
            }
        }
        assertTrue(red);
    }

    @Test
    public void aBackgroundAloneCanBeSaved() throws Exception {
        ActivityController<ToolsActivity> editor = openCard(1);
        editor.get().findViewById(R.id.ic_customebgcolor).performClick();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the picker without touching the wheel still counts as a background change, so
        // the save goes ahead.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FullScreenImageActivity.class.getName(), savedAndOpened(editor.get()).getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeLeavingAndYesClearsTheDesign() {
        ActivityController<ToolsActivity> editor = openCard(0);
        writeText(editor, openFonts(editor, R.id.ic_addText), "Logo", 1);
        editor.get().onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // "No" closes the dialog and keeps both the editor and its sticker.
        dialog.findViewById(R.id.tv_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(editor.get().isFinishing());
        assertEquals(1, StickerView.stickers.size());

        editor.get().onBackPressed();
        // "Yes" finishes the editor and empties both static sticker lists.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        assertTrue(editor.get().isFinishing());
        assertEquals(0, StickerView.stickers.size());
        assertEquals(0, ToolsActivity.stickers.size());
    }
}
