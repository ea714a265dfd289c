/*
 * Draws a shared list of stickers over the layout's children and lets the user move, pinch-zoom,
 * rotate, flip and delete them by touch. The sticker list, the selected sticker, the touch mode,
 * the lock flag and the touch-down point are static, so every instance and ToolsActivity see the
 * same state. A touch-down either picks a mode from the handle icons placed during the last
 * dispatchDraw or hit-tests the stickers, then snapshots the selected sticker's matrix. Each move
 * rebuilds the matrix from that snapshot in updateStickerMatrix, and touch-up commits deletes and
 * flips and reports to the listener. Selecting or deleting a sticker also updates ToolsActivity's
 * panels and the per-sticker lists that are kept in step with the sticker list by index.
 */
package com.pelnozo.icon.design.creator.graphics.maker.stickerView;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import app.dialog.EditorState;
import app.editor.listeners.StickerEventListener;
import app.sticker.CircleDrawableSticker;
import app.sticker.DrawableSticker;
import app.sticker.Sticker;
import app.sticker.StickerInvalidateTask;

import com.pelnozo.icon.design.creator.graphics.maker.R;
import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {
    /**
     * Copy of the selected sticker's matrix taken at touch-down. Each move starts again from this
     * copy rather than from the previous move, so the offsets don't add up from one move to the
     * next.
     */
    public static Matrix savedMatrix;
    /**
     * Touch-down point in view coordinates. isIconTouched, findHandlingSticker and the drag and
     * zoom math read it, so it must be set before any of them runs.
     */
    public static float downX;
    public static float downY;
    /**
     * Scratch matrix where each move's result is built before it is copied into the selected
     * sticker.
     */
    public static Matrix tempMatrix;
    public static Sticker currentSticker;
    /**
     * The selected sticker's four corners as x,y pairs, refreshed on every draw while a sticker is
     * selected and not locked.
     */
    public static float[] stickerPoints;
    public StickerOperationListener operationListener;
    public Paint borderPaint = new Paint();
    public CircleDrawableSticker deleteIcon;
    public CircleDrawableSticker editIcon;
    public CircleDrawableSticker flipIcon;

    /**
     * Static, so locking one view locks them all; while set, touches go to FrameLayout and no
     * border or icons are drawn.
     */
    public static boolean locked;

    /**
     * Baseline for the zoom ratio: the finger spread for a pinch, or the distance from the sticker
     * center to the touch for the zoom icon.
     */
    public float oldDistance = 0.0f;
    /**
     * Baseline angle in degrees; the change from it becomes the rotation during a zoom.
     */
    public float oldRotation = 0.0f;
    /**
     * Pivot for zooming and rotating: the midpoint between the fingers, or the sticker center on
     * screen.
     */
    public PointF midPoint;

    /**
     * Scratch matrix that onSizeChanged reuses for each sticker.
     */
    public Matrix sizeMatrix;
    /**
     * The layout bounds passed to onLayout, in the parent's coordinates.
     */
    public RectF viewRect;

    /**
     * Static gesture mode shared by every instance: set on touch-down or second-finger down, read
     * on move and touch-up, and reset to NONE at touch-up.
     */
    public static StickerMode mode = StickerMode.NONE;
    /**
     * Drawn in list order, so the last entry is on top, and hit-tested from the end to match.
     */
    public static List<Sticker> stickers = new ArrayList<>();
    /**
     * Movement, in pixels, under which a touch-down followed by touch-up counts as a tap instead
     * of a drag.
     */
    public int touchSlop = 3;
    public CircleDrawableSticker zoomIcon;

    public StickerView(Context context) {
        this(context, null, 0);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        // All four handle icons are built here from drawables; the flip and edit icons share the
        // same drawable.
        super(context, attrs, defStyleAttr);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.BLACK);
        borderPaint.setAlpha(128);
        sizeMatrix = new Matrix();
        savedMatrix = new Matrix();
        tempMatrix = new Matrix();
        viewRect = new RectF();
        deleteIcon = new CircleDrawableSticker(ContextCompat.getDrawable(getContext(), R.mipmap.ic_close_white_18dp));
        zoomIcon = new CircleDrawableSticker(ContextCompat.getDrawable(getContext(), R.mipmap.ic_scale_white_18dp));
        flipIcon = new CircleDrawableSticker(ContextCompat.getDrawable(getContext(), R.mipmap.ic_edit_white_18dp));
        editIcon = new CircleDrawableSticker(ContextCompat.getDrawable(getContext(), R.mipmap.ic_edit_white_18dp));
    }

    /**
     * Angle in degrees of the direction from (degX1, degY1) to (degX, degY), from atan2, so it
     * lies between -180 and 180. For example, from (600,500) to (500,500) it is atan2(0, -100) =
     * 180.
     */
    public final float calculateAngle(float degX, float degY, float degX1, float degY1) {
        double radians = Math.atan2(degY - degY1, degX - degX1);
        return (float) Math.toDegrees(radians);
    }

    public final float getAngleBetweenFingers(MotionEvent event) {
        // With fewer than two pointers there is no angle, and 0 is returned.
        if (event == null || event.getPointerCount() < 2) {
            return 0.0f;
        }
        // Measures the direction from pointer 1 to pointer 0; only the change between two calls
        // matters to the pinch rotation.
        double degFingerX = event.getX(0) - event.getX(1);
        double degFingerY = event.getY(0) - event.getY(1);
        double radians = Math.atan2(degFingerY, degFingerX);
        return (float) Math.toDegrees(radians);
    }

    public void addSticker(Sticker sticker) {
        // Adds a sticker at the fit scale divided by 3.5 on both axes.
        addStickerAt(sticker, 3.5f, 3.5f);
    }

    public void addStickerAt(Sticker sticker, float divisorX, float divisorY) {
        // A null sticker is only logged. Otherwise the sticker must be a DrawableSticker, because
        // the fit scale comes from its drawable's intrinsic size.
        if (sticker != null) {
            // Offsets that center the sticker in the view. For example, a 1000x1600 view and a
            // 500x400 sticker give (250, 600).
            float dX = (getWidth() - sticker.getWidth()) / 2;
            float dY = (getHeight() - sticker.getHeight()) / 2;
            Log.e("sticker height_width", "addSticker2: " + dX + ":" + dY);
            sticker.matrix.postTranslate(dX, dY);
            // The fit scale uses the view's shorter side. For the 1000x1600 view and a drawable
            // 500 wide, it is 1000/500 = 2, and addSticker turns it into 2/3.5, about 0.57.
            float scale = getWidth() < getHeight()
                    ? (float) getWidth() / ((DrawableSticker) sticker).drawable.getIntrinsicWidth()
                    : (float) getHeight() / ((DrawableSticker) sticker).drawable.getIntrinsicHeight();
            // Scaling about the view's center keeps the sticker centered after the translate
            // above.
            sticker.matrix.postScale(scale / divisorX, scale / divisorY, getWidth() / 2, getHeight() / 2);
            // The new sticker becomes the selected one and goes on top.
            currentSticker = sticker;
            stickers.add(sticker);
            // Redraw is requested by posting a StickerInvalidateTask for this view through
            // runOnUiThread on ToolsActivity.currentActivity.
            ToolsActivity.currentActivity.runOnUiThread(new StickerInvalidateTask(this));
            return;
        }
        Log.e("StickerView", "Sticker to be added is null!");
    }

    /**
     * Scans from the end of the list, so the sticker drawn last (topmost) wins a hit. A hit
     * unlocks the view and records its index in EditorState.selectedIndex. It also loads that
     * index's stored values into whichever panel is showing.
     */
    @SuppressLint("LongLogTag")
    @TargetApi(21)
    public final Sticker findHandlingSticker() {
        int i;
        Log.e("TAG Module", "findHandlingSticker");
        Log.e("StickerView", "findHandlingSticker: " + stickers.size());
        // With no stickers, nothing can be hit: the view is unlocked, redrawn, and null is
        // returned, which clears the selection.
        if (stickers != null && stickers.size() > 0) {
            for (i = stickers.size() - 1; i >= 0; i--) {
                if (stickers.get(i).contains(downX, downY)) {
                    setLocked(false);
                    Log.e("SEEKBAR: ", "i --> "+i);
                    EditorState.selectedIndex = i;
                    Sticker s = stickers.get(i);
                    if (ToolsActivity.opacityView.isShown()) {
                        // The flag is raised only while the stored values are pushed into the seek
                        // bar and its text, and lowered right after.
                        EditorState.updatingSeekBars = true;
                        ToolsActivity.opacitySeekBar.setProgress(ToolsActivity.textOpacities.get(i));
                        ToolsActivity.opacityValueText.setText(String.valueOf(ToolsActivity.textOpacities.get(i)));
                        EditorState.updatingSeekBars = false;
                    }
                    if (ToolsActivity.shadowView.isShown()) {
                        Log.e("StickerView", "findHandlingSticker: shadowview shown");
                        EditorState.updatingSeekBars = true;
                        ToolsActivity.shadowSeekBar.setProgress(ToolsActivity.shadows.get(i));
                        ToolsActivity.shadowValueText.setText(String.valueOf(ToolsActivity.shadows.get(i)));
                        EditorState.updatingSeekBars = false;
                    }
                    if (ToolsActivity.imageOpacityView.isShown()) {
                        Log.e("findHandlingSticker: ", "ToolsActivity.imageSticker_opacity.get(i) ==> " + ToolsActivity.opacities.get(i));
                        EditorState.updatingSeekBars = true;
                        ToolsActivity.imageOpacitySeekBar.setProgress(ToolsActivity.opacities.get(i));
                        ToolsActivity.imageOpacityValueText.setText(String.valueOf(ToolsActivity.opacities.get(i)));
                        EditorState.updatingSeekBars = false;
                    }
                    return stickers.get(i);
                }
                float[] points = stickerPoints;
                float x0 = points[0];
                float y0 = points[1];
                float x3 = points[6];
                float y3 = points[7];
                Log.e("findHandlingSticker", "findHandlingSticker else");
            }
        } else {
            setLocked(false);
            invalidate();
        }
        return null;
    }

    public float[] getStickerPoints(Sticker sticker) {
        // With no sticker, eight zeros are returned so callers can still read indexes 0 to 7.
        if (sticker == null) {
            return new float[8];
        }
        return sticker.getBoundPoints();
    }

    public final PointF getCurrentStickerCenter() {
        // With nothing selected, the origin is returned.
        if (currentSticker == null) {
            return new PointF();
        }
        PointF p = currentSticker.getCenter();
        // Maps the sticker's center through its matrix into view coordinates. For example, a
        // center of (50,50) under a matrix that only translates by (200,300) becomes (250,350).
        float[] point = new float[]{p.x, p.y};
        float[] tmp = new float[point.length];
        currentSticker.matrix.mapPoints(tmp, point);
        return new PointF(tmp[0], tmp[1]);
    }

    public final PointF getMidPoint(MotionEvent event) {
        // The midpoint of the first two pointers; with fewer than two pointers it is the origin.
        if (event == null || event.getPointerCount() < 2) {
            return new PointF();
        }
        float x = (event.getX(0) + event.getX(1)) / 2.0f;
        float y = (event.getY(0) + event.getY(1)) / 2.0f;
        return new PointF(x, y);
    }

    public final float getPinchDistance(MotionEvent event) {
        // Straight-line distance between the first two pointers, or 0 with fewer than two. For
        // example, (100,100) and (400,500) give sqrt(300² + 400²) = 500.
        if (event == null || event.getPointerCount() < 2) {
            return 0.0f;
        }
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt((x * x) + (y * y));
    }

    public final boolean isIconTouched(CircleDrawableSticker icon) {
        // Uses the static touch-down point, so this only gives a meaningful answer after downX and
        // downY have been set for the current touch.
        float dX = icon.centerX - downX;
        float dY = icon.centerY - downY;
        float mr = icon.radius + icon.radius;
        // True when the touch is within twice the icon's radius of its center. For a radius of 20,
        // a touch 30 px away gives 900 ≤ 1600, which is a hit.
        return (((dX * dX) + (dY * dY)) > Math.pow(mr, 2.0d) ? 0 : 1) != 0;
    }

    public final boolean isPointInSticker(Sticker sticker, float x, float y) {
        return sticker.contains(x, y);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The bounds are only copied when the layout changed.
        if (changed) {
            RectF rectF = this.viewRect;
            rectF.left = left;
            rectF.top = top;
            rectF.right = right;
            rectF.bottom = bottom;
        }
    }

    /**
     * On the view's first sizing, centers every sticker at half the fit scale. For example, a
     * 1000x1600 view with a sticker 500 wide gives 1000/500 = 2, halved to 1. A later resize keeps
     * the stickers where the user put them.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // The old size is 0 on the first sizing, so this return covers every later resize.
        if (oldW > 0 && oldH > 0) {
            return;
        }
        for (int i = 0; i < stickers.size(); i++) {
            Sticker sticker = stickers.get(i);
            if (sticker != null) {
                Matrix matrix = this.sizeMatrix;
                if (matrix != null) {
                    // The scratch matrix is cleared for each sticker, so one sticker's transform
                    // does not carry over to the next.
                    matrix.reset();
                }
                float dX = (getWidth() - sticker.getWidth()) / 2;
                float dY = (getHeight() - sticker.getHeight()) / 2;
                this.sizeMatrix.postTranslate(dX, dY);
                float scale = getWidth() < getHeight()
                        ? (float) getWidth() / sticker.getWidth()
                        : (float) getHeight() / sticker.getHeight();
                this.sizeMatrix.postScale(scale / 2.0f, scale / 2.0f, getWidth() / 2, getHeight() / 2);
                // The sticker's own matrix is replaced completely, which discards any earlier
                // placement.
                sticker.matrix.reset();
                sticker.matrix.set(this.sizeMatrix);
                invalidate();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action;
        // A locked view gives the touch to FrameLayout and changes no sticker.
        if (locked) {
            return super.onTouchEvent(event);
        }
        action = event.getActionMasked();
        // Before the action is looked at, any touch brings back the bottom bar and hides every
        // editing panel.
        if(!ToolsActivity.bottomBar.isShown()) {
            ToolsActivity.bottomBar.setAnimation(ToolsActivity.bottomUpAnim);
            ToolsActivity.bottomBar.setVisibility(View.VISIBLE);
        }
        if(ToolsActivity.imageOpacityView.isShown())
        {
            ToolsActivity.imageOpacityView.startAnimation(ToolsActivity.bottomDownAnim);
            ToolsActivity.imageOpacityView.setVisibility(View.GONE);
        }
        if(ToolsActivity.opacityView.isShown()) {
            ToolsActivity.opacityView.setAnimation(ToolsActivity.bottomDownAnim);
            ToolsActivity.opacityView.setVisibility(View.GONE);
        }
        if(ToolsActivity.shadowView.isShown()) {
            ToolsActivity.shadowView.setAnimation(ToolsActivity.bottomDownAnim);
            ToolsActivity.shadowView.setVisibility(View.GONE);
        }
        if(ToolsActivity.closeButton.isShown()) {
            ToolsActivity.closeButton.setAnimation(ToolsActivity.bottomDownAnim);
            ToolsActivity.closeButton.setVisibility(View.GONE);
        }
        if(ToolsActivity.editImageLayout.isShown()) {
            ToolsActivity.editImageLayout.setAnimation(ToolsActivity.bottomDownAnim);
            ToolsActivity.editImageLayout.setVisibility(View.GONE);
        }
        if(ToolsActivity.bottomBarTextControl.isShown()) {
            ToolsActivity.bottomBarTextControl.setAnimation(ToolsActivity.bottomDownAnim);
            ToolsActivity.bottomBarTextControl.setVisibility(View.GONE);
        }
        // ACTION_DOWN is handled in the final else branch. UP, POINTER_DOWN and POINTER_UP return
        // early, and MOVE falls through to updateStickerMatrix.
        if(action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP) {
                if (mode == StickerMode.DELETE && currentSticker != null) {
                    // Every listener call here casts operationListener to StickerEventListener, so
                    // any listener that is set must be one.
                    if (this.operationListener != null) {
                        ((StickerEventListener) operationListener).onStickerDeleted(currentSticker);
                    }
                    // These lists are kept parallel to stickers by index, so each is trimmed at
                    // EditorState.selectedIndex, the index set when the sticker was picked or
                    // replaced. The listener runs first, while the sticker is still in every list.
                    ToolsActivity.stickers.remove(EditorState.selectedIndex);
                    EditorState.textStyles.remove(EditorState.selectedIndex);
                    ToolsActivity.textOpacities.remove(EditorState.selectedIndex);
                    ToolsActivity.shadows.remove(EditorState.selectedIndex);
                    ToolsActivity.opacities.remove(EditorState.selectedIndex);
                    Log.e("Avail Sticker", "left sticker" + ToolsActivity.stickers.size());
                    Log.e("Avail Sticker1", "left sticker" + EditorState.textStyles.size());
                    if (ToolsActivity.stickers.size() == 0) {
                        Log.e("tagNull", "onTouchEvent: list nullllll");
                        invalidate();
                    }
                    // The view's own list is trimmed by object, not by index. The sticker is then
                    // released and deselected, so the next draw shows no border for it.
                    stickers.remove(currentSticker);
                    currentSticker.release();
                    currentSticker = null;
                    invalidate();
                }
                if (mode == StickerMode.FLIP_HORIZONTAL && currentSticker != null) {
                    // preScale mirrors the sticker in its own coordinates before its current
                    // transform, so the pivot is taken in those coordinates and rotation and
                    // position are kept. flipped toggles on every flip.
                    currentSticker.matrix.preScale(-1.0f, 1.0f, currentSticker.getCenter().x, currentSticker.getCenter().y);
                    currentSticker.flipped ^= true;
                    if (this.operationListener != null) {
                        ((StickerEventListener) operationListener).onStickerFlip(currentSticker);
                    }
                    invalidate();
                }
                if (mode == StickerMode.ZOOM_WITH_ICON || mode == StickerMode.ZOOM_WITH_TWO_FINGER) {
                    if (currentSticker != null && this.operationListener != null) {
                        ((StickerEventListener) operationListener).onStickerZoomFinished(currentSticker);
                    }
                }
                // A drag that moved less than touchSlop on both axes becomes a tap. For example,
                // down at (100,100) and up at (102,101) counts as a click.
                if (mode == StickerMode.DRAG && Math.abs(event.getX() - downX) < this.touchSlop && Math.abs(event.getY() - downY) < this.touchSlop && currentSticker != null) {
                    mode = StickerMode.CLICK;
                    if (this.operationListener != null) {
                        ((StickerEventListener) operationListener).onStickerClicked(currentSticker);
                        currentSticker.setAlpha(downX);
                        currentSticker.setRotation(downY);
                    }
                }
                // Because a tap has already switched mode to CLICK, drag-finished is only reported
                // for real drags.
                if (mode == StickerMode.DRAG && currentSticker != null && this.operationListener != null) {
                    ((StickerEventListener) operationListener).onStickerDragFinished(currentSticker);
                }
                // Each gesture ends here, so the next touch starts from NONE.
                mode = StickerMode.NONE;
                return true;
            }
            if (action != MotionEvent.ACTION_MOVE) {
                if (action == MotionEvent.ACTION_POINTER_DOWN) {
                    if(isLocked())
                        setLocked(false);
                    // The pinch baseline is recorded on every second-finger down, even when no
                    // pinch starts.
                    this.oldDistance = getPinchDistance(event);
                    this.oldRotation = getAngleBetweenFingers(event);
                    this.midPoint = getMidPoint(event);
                    // A pinch only starts when a sticker is selected, the second finger lands
                    // inside it, and the first touch was not on the delete icon.
                    if (currentSticker == null || !isPointInSticker(currentSticker, event.getX(1), event.getY(1)) || isIconTouched(this.deleteIcon)) {
                        return true;
                    }
                    mode = StickerMode.ZOOM_WITH_TWO_FINGER;
                } else if (action == MotionEvent.ACTION_POINTER_UP) {
                    // The end of a pinch is reported as drag-finished. Mode drops to NONE, so the
                    // finger that stays down moves nothing until a new touch-down.
                    if (mode == StickerMode.ZOOM_WITH_TWO_FINGER && currentSticker != null) {
                        if (this.operationListener != null)
                            ((StickerEventListener) operationListener).onStickerDragFinished(currentSticker);
                    }
                    mode = StickerMode.NONE;
                }
                return true;
            }
            // Each move hides the panels again before the sticker is transformed.
            if(ToolsActivity.editImageLayout.isShown()) {
                ToolsActivity.editImageLayout.startAnimation(ToolsActivity.bottomDownAnim);
                ToolsActivity.editImageLayout.setVisibility(View.GONE);
            }
            if(!ToolsActivity.bottomBar.isShown()) {
                ToolsActivity.bottomBar.startAnimation(ToolsActivity.bottomUpAnim);
                ToolsActivity.bottomBar.setVisibility(View.VISIBLE);
            }
            if(ToolsActivity.closeButton.isShown()) {
                ToolsActivity.closeButton.startAnimation(ToolsActivity.bottomDownAnim);
                ToolsActivity.closeButton.setVisibility(View.GONE);
            }

            if(ToolsActivity.bottomBarTextControl.isShown()) {
                ToolsActivity.bottomBarTextControl.startAnimation(ToolsActivity.bottomDownAnim);
                ToolsActivity.bottomBarTextControl.setVisibility(View.GONE);
            }
            if(isLocked())
                setLocked(false);

            if(ToolsActivity.opacityView.isShown()) {
                ToolsActivity.opacityView.startAnimation(ToolsActivity.bottomDownAnim);
                ToolsActivity.opacityView.setVisibility(View.GONE);
            }
            if(ToolsActivity.imageOpacityView.isShown()) {
                ToolsActivity.imageOpacityView.startAnimation(ToolsActivity.bottomDownAnim);
                ToolsActivity.imageOpacityView.setVisibility(View.GONE);
            }
            if(ToolsActivity.shadowView.isShown()) {
                ToolsActivity.shadowView.startAnimation(ToolsActivity.bottomDownAnim);
                ToolsActivity.shadowView.setVisibility(View.GONE);
            }

            // Applies this move to the selected sticker according to the current mode.
            updateStickerMatrix(event);
        }
        else{
            if(isLocked())
                setLocked(false);
            // DRAG is the default and is replaced if an icon is hit. The point is saved before the
            // icon checks because isIconTouched reads it.
            mode = StickerMode.DRAG;
            downX = event.getX();
            downY = event.getY();
            Log.e("StickerView", "TouchonTouchEvent: ...................... " + StickerView.downX+":"+downY );
            // Icons are checked in order: delete, flip, zoom (only with a selection), then edit.
            // Where icons overlap, the earlier one wins, and their positions come from the last
            // draw.
            if (isIconTouched(this.deleteIcon)) {
                mode = StickerMode.DELETE;
                Log.e("CLICKKKKK", "onTouchEvent:DELETE ");
                Log.e("CLICKKKKK", "onTouchEvent: "+stickers.size());
                // When at most one sticker is left, the undo button is dimmed to 0.2 alpha.
                if (stickers.size() > 1) {
                    Log.e("CLICKKKKK", "onTouchEvent:==>if ");
                } else {
                    Log.e("CLICKKKKK", "onTouchEvent:==>Else ");
                    ToolsActivity.undoButton.setAlpha(0.2f);
                }
                // Panels are chosen by the tag of the entry at EditorState.selectedIndex. Any
                // exception from that lookup is printed and the touch carries on.
                try {
                    if(ToolsActivity.stickers!=null && ToolsActivity.stickers.size()>0) {
                        if(ToolsActivity.stickers.get(EditorState.selectedIndex)!=null) {
                            if (ToolsActivity.stickers.get(EditorState.selectedIndex).getTag() != null &&
                                    !ToolsActivity.stickers.get(EditorState.selectedIndex).getTag().equals("")) {
                                // For a text sticker in text-edit mode, panels are only changed
                                // when the opacity, image-edit or image-opacity panel is showing.
                                // Outside that mode, the opacity and shadow panels are hidden.
                                if (ToolsActivity.stickers.get(EditorState.selectedIndex).getTag().equals("textSticker")) {
                                    if(EditorState.textEditMode)
                                    {
                                        if(ToolsActivity.opacityView.isShown() || ToolsActivity.editImageLayout.isShown() || ToolsActivity.imageOpacityView.isShown())
                                        {
                                            if(ToolsActivity.opacityView.isShown()) {
                                                ToolsActivity.opacityView.startAnimation(ToolsActivity.leftToRightAnim);
                                                ToolsActivity.opacityView.setVisibility(View.GONE);
                                            }
                                            if(ToolsActivity.bottomBarTextControl.isShown()) {
                                                ToolsActivity.imageOpacityView.startAnimation(ToolsActivity.bottomUpAnim);
                                                ToolsActivity.imageOpacityView.setVisibility(View.GONE);
                                            }
                                            if(ToolsActivity.editImageLayout.isShown()) {
                                                ToolsActivity.editImageLayout.startAnimation(ToolsActivity.bottomDownAnim);
                                                ToolsActivity.editImageLayout.setVisibility(View.GONE);
                                            }
                                            if(ToolsActivity.imageOpacityView.isShown()) {
                                                ToolsActivity.imageOpacityView.startAnimation(ToolsActivity.leftToRightAnim);
                                                ToolsActivity.imageOpacityView.setVisibility(View.GONE);
                                            }
                                            if(ToolsActivity.shadowView.isShown()) {
                                                ToolsActivity.shadowView.startAnimation(ToolsActivity.leftToRightAnim);
                                                ToolsActivity.shadowView.setVisibility(View.GONE);
                                            }
                                            if(!ToolsActivity.bottomBar.isShown()) {
                                                ToolsActivity.bottomBar.startAnimation(ToolsActivity.bottomUpAnim);
                                                ToolsActivity.bottomBar.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                    else {
                                        if (ToolsActivity.opacityView.isShown()) {
                                            ToolsActivity.opacityView.startAnimation(ToolsActivity.leftToRightAnim);
                                            ToolsActivity.opacityView.setVisibility(View.GONE);
                                        }
                                        if (ToolsActivity.shadowView.isShown()) {
                                            ToolsActivity.shadowView.startAnimation(ToolsActivity.leftToRightAnim);
                                            ToolsActivity.shadowView.setVisibility(View.GONE);
                                        }
                                    }

                                    if(ToolsActivity.closeButton.isShown()) {
                                        ToolsActivity.closeButton.startAnimation(ToolsActivity.bottomDownAnim);
                                        ToolsActivity.closeButton.setVisibility(View.GONE);
                                    }
                                    if(!ToolsActivity.bottomBar.isShown()){
                                        ToolsActivity.bottomBar.startAnimation(ToolsActivity.bottomUpAnim);
                                        ToolsActivity.bottomBar.setVisibility(View.VISIBLE);
                                    }
                                } else if (ToolsActivity.stickers.get(EditorState.selectedIndex).getTag().equals("ImageSticker")) {
                                    if(ToolsActivity.editImageLayout.isShown()) {
                                        ToolsActivity.editImageLayout.startAnimation(ToolsActivity.leftToRightAnim);
                                        ToolsActivity.editImageLayout.setVisibility(View.GONE);
                                    }
                                    if(ToolsActivity.imageOpacityView.isShown()) {
                                        ToolsActivity.imageOpacityView.startAnimation(ToolsActivity.leftToRightAnim);
                                        ToolsActivity.imageOpacityView.setVisibility(View.GONE);
                                    }
                                    if(!ToolsActivity.bottomBar.isShown()) {
                                        ToolsActivity.bottomBar.startAnimation(ToolsActivity.bottomUpAnim);
                                        ToolsActivity.bottomBar.setVisibility(View.VISIBLE);
                                    }
                                    if(ToolsActivity.imageOpacityView.isShown()) {
                                        ToolsActivity.imageOpacityView.startAnimation(ToolsActivity.bottomDownAnim);
                                        ToolsActivity.imageOpacityView.setVisibility(View.GONE);
                                    }
                                    if(ToolsActivity.bottomBarTextControl.isShown()) {
                                        ToolsActivity.bottomBarTextControl.startAnimation(ToolsActivity.bottomDownAnim);
                                        ToolsActivity.bottomBarTextControl.setVisibility(View.GONE);
                                    }
                                    if(ToolsActivity.closeButton.isShown()) {
                                        ToolsActivity.closeButton.startAnimation(ToolsActivity.bottomDownAnim);
                                        ToolsActivity.closeButton.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                // A null or empty tag restores the bottom bar and hides every
                                // panel.
                                if (!ToolsActivity.bottomBar.isShown()) {
                                    ToolsActivity.bottomBar.startAnimation(ToolsActivity.bottomUpAnim);
                                    ToolsActivity.bottomBar.setVisibility(View.VISIBLE);
                                }
                                if (ToolsActivity.bottomBarTextControl.isShown()) {
                                    ToolsActivity.bottomBarTextControl.startAnimation(ToolsActivity.leftToRightAnim);
                                    ToolsActivity.bottomBarTextControl.setVisibility(View.GONE);
                                }
                                if (ToolsActivity.editImageLayout.isShown()) {
                                    ToolsActivity.editImageLayout.startAnimation(ToolsActivity.leftToRightAnim);
                                    ToolsActivity.editImageLayout.setVisibility(View.GONE);
                                }
                                if (ToolsActivity.closeButton.isShown()) {
                                    ToolsActivity.closeButton.startAnimation(ToolsActivity.leftToRightAnim);
                                    ToolsActivity.closeButton.setVisibility(View.GONE);
                                }
                                if (ToolsActivity.opacityView.isShown()) {
                                    ToolsActivity.opacityView.setVisibility(View.GONE);
                                    ToolsActivity.opacityView.startAnimation(ToolsActivity.leftToRightAnim);
                                }
                                if (ToolsActivity.imageOpacityView.isShown()) {
                                    ToolsActivity.imageOpacityView.setVisibility(View.GONE);
                                    ToolsActivity.imageOpacityView.startAnimation(ToolsActivity.leftToRightAnim);
                                }
                                if (ToolsActivity.shadowView.isShown()) {
                                    ToolsActivity.shadowView.setVisibility(View.GONE);
                                    ToolsActivity.shadowView.startAnimation(ToolsActivity.bottomDownAnim);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (isIconTouched(this.flipIcon)) {
                mode = StickerMode.FLIP_HORIZONTAL;
            } else if (isIconTouched(this.zoomIcon) && currentSticker != null) {
                mode = StickerMode.ZOOM_WITH_ICON;
                // The pivot is the sticker's center on screen; the distance and angle from it to
                // the touch-down point form the zoom baseline.
                this.midPoint = getCurrentStickerCenter();
                // distance from the sticker center to the touch
                double dx = this.midPoint.x - downX, dy = this.midPoint.y - downY;
                this.oldDistance = (float) Math.sqrt(dx * dx + dy * dy);
                // For example, a center of (500,500) and a touch at (600,500) give a baseline of
                // 100 px and 180°.
                this.oldRotation = calculateAngle(this.midPoint.x, this.midPoint.y, downX, downY);
            } else if (isIconTouched(this.editIcon)) {
                Log.e("click", "clixk");
                Boolean.valueOf(true);
                ((StickerEventListener) this.operationListener).onStickerEdit(currentSticker);
            } else {
                // No icon was hit, so the topmost sticker under the finger is selected, or null
                // clears the selection.
                currentSticker = findHandlingSticker();
            }
            if (currentSticker != null) {
                // Snapshot taken so each following move works from the pose at touch-down.
                savedMatrix.set(currentSticker.getMatrix());
            }
        }
        // Down, move and any other action that reaches here end with a redraw and consume the
        // touch.
        invalidate();
        return true;
    }

    public final void updateStickerMatrix(MotionEvent event) {
        // Each move rebuilds the matrix from savedMatrix. Only DRAG and the two zoom modes change
        // anything, and every other mode returns with no change.
        switch (mode) {
            case DRAG:
                if (currentSticker == null) {
                    return;
                }
                tempMatrix.set(savedMatrix);
                // The offset is from the touch-down point, not from the previous move. For
                // example, down at (100,200) and a move to (130,180) translate the snapshot by
                // (30,-20).
                tempMatrix.postTranslate(event.getX() - downX, event.getY() - downY);
                break;

            case ZOOM_WITH_TWO_FINGER:
                if (currentSticker == null) {
                    return;
                }
                float newDistance = getPinchDistance(event);
                float newRotation = getAngleBetweenFingers(event);
                tempMatrix.set(savedMatrix);
                // Scales by the finger-spread ratio and rotates by the angle change, both about
                // the midpoint fixed at second-finger down. A spread going from 200 to 300 scales
                // by 1.5, and 10° to 40° rotates by 30°.
                tempMatrix.postScale(newDistance / oldDistance, newDistance / oldDistance, this.midPoint.x, this.midPoint.y);
                tempMatrix.postRotate(newRotation - oldRotation, this.midPoint.x, this.midPoint.y);
                break;

            case ZOOM_WITH_ICON:
                try {
                    if (currentSticker == null) {
                        return;
                    }
                    // distance from the sticker center to the touch
                    double width = this.midPoint.x - event.getX(), height = this.midPoint.y - event.getY();
                    float newDistance2 = (float) Math.sqrt(width * width + height * height);
                    float newRotation2 = calculateAngle(this.midPoint.x, this.midPoint.y, event.getX(), event.getY());
                    // Continuing the zoom example, a center at (500,500) and a move to (500,650)
                    // give 150/100 = 1.5 and an angle of -90°, so the rotation is -90 - 180 =
                    // -270°, the same as +90°.
                    tempMatrix.set(savedMatrix);
                    tempMatrix.postScale(newDistance2 / this.oldDistance, newDistance2 / oldDistance, this.midPoint.x, this.midPoint.y);
                    tempMatrix.postRotate(newRotation2 - oldRotation, this.midPoint.x, this.midPoint.y);
                    currentSticker.matrix.set(tempMatrix);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            default:
                return;
        }
        // Shared commit for DRAG and the pinch. The icon zoom commits inside its own case.
        currentSticker.matrix.set(tempMatrix);
    }

    public void replaceSticker(Sticker sticker, boolean needStayState) {
        // Does nothing unless both a selection and a new sticker exist, but always redraws.
        if (currentSticker != null && sticker != null) {
            Log.e("replace: ", "needStayState ==> " + needStayState);
            if (needStayState) {
                ((DrawableSticker) sticker).matrix.set(currentSticker.matrix);
                sticker.flipped = currentSticker.flipped;
                Log.e("IF", "WE ARE HERE");
            } else {
                Log.e("IF", "WE ARE NOT HERE");
                // Otherwise the outgoing sticker's matrix is reset, and the new sticker is
                // centered at half the fit scale. The offsets and the scale are measured from the
                // outgoing sticker's size and drawable.
                currentSticker.matrix.reset();
                float dX = (getWidth() - currentSticker.getWidth()) / 2;
                float dY = (getHeight() - currentSticker.getHeight()) / 2;
                sticker.matrix.postTranslate(dX, dY);
                float scale = getWidth() < getHeight()
                        ? (float) getWidth() / ((DrawableSticker) currentSticker).drawable.getIntrinsicWidth()
                        : (float) getHeight() / ((DrawableSticker) currentSticker).drawable.getIntrinsicHeight();
                sticker.matrix.postScale(scale / 2.0f, scale / 2.0f, getWidth() / 2, getHeight() / 2);
            }
            // The new sticker takes the outgoing one's slot, so the lists kept parallel by index
            // stay aligned. The selected sticker must be in the list, because indexOf gives -1
            // otherwise and List.set throws.
            int index = stickers.indexOf(currentSticker);
            stickers.set(index, sticker);
            currentSticker = sticker;
            EditorState.selectedIndex = index;
        }
        invalidate();
    }

    public void replaceStickerKeepState(Sticker sticker) {
        // Swaps the selected sticker, keeping its position, scale, rotation and flip.
        replaceSticker(sticker, true);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Child views are drawn first, so stickers appear above them.
        super.dispatchDraw(canvas);
        if (canvas != null) {
            // Drawn in list order, so later stickers cover earlier ones, which matches the reverse
            // scan in findHandlingSticker.
            for (int i = 0; i < stickers.size(); i++) {
                Sticker sticker = stickers.get(i);
                if (sticker != null) {
                    sticker.draw(canvas);
                }
            }
            // The border and handles only appear for a selected sticker while unlocked, and this
            // is also where the icon positions for hit-testing are refreshed.
            if (currentSticker != null && !locked) {
                stickerPoints = getStickerPoints(currentSticker);
                float x0 = stickerPoints[0];
                float y0 = stickerPoints[1];
                float x1 = stickerPoints[2];
                float y1 = stickerPoints[3];
                float x2 = stickerPoints[4];
                float y2 = stickerPoints[5];
                float x3 = stickerPoints[6];
                float y3 = stickerPoints[7];
                // The four lines join corners 0-1, 0-2, 1-3 and 3-2, so corners 0 and 3 are
                // opposite each other, as are 1 and 2.
                canvas.drawLine(x0, y0, x1, y1, this.borderPaint);
                canvas.drawLine(x0, y0, x2, y2, this.borderPaint);
                canvas.drawLine(x1, y1, x3, y3, this.borderPaint);
                canvas.drawLine(x3, y3, x2, y2, this.borderPaint);
                // The icons turn with the edge running from corner 3 to corner 2: delete at corner
                // 0, flip at corner 1 and zoom at the opposite
                // corner 3.
                float rotation = calculateAngle(x2, y2, x3, y3);
                updateIconPosition(this.deleteIcon, x0, y0, rotation);
                this.deleteIcon.drawCircle(canvas, this.borderPaint);
                updateIconPosition(this.flipIcon, x1, y1, rotation);
                this.flipIcon.drawCircle(canvas, this.borderPaint);
                updateIconPosition(this.zoomIcon, x3, y3, rotation);
                this.zoomIcon.drawCircle(canvas, this.borderPaint);
            }
        }
    }

    public void clearCurrentSticker() {
        // Only deselects; the sticker stays in the list.
        currentSticker = null;
    }

    /** Removes every sticker, as on leaving the editor. */
    public void removeAllStickers() {
        // Clears the static list, which every instance and caller shares.
        stickers.clear();
        clearCurrentSticker();
        invalidate();
    }

    /** Deselects the sticker, so its border and icons stay out of the saved picture. */
    public void prepareForSave() {
        clearCurrentSticker();
        invalidate();
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public CircleDrawableSticker getDeleteIcon() {
        return this.deleteIcon;
    }

    public CircleDrawableSticker getEditIcon() {
        return this.editIcon;
    }

    public CircleDrawableSticker getFlipIcon() {
        return this.flipIcon;
    }

    public int getStickerSize() {
        // A null list counts as zero stickers.
        List<Sticker> list = stickers;
        return list != null ? list.size() : 0;
    }

    public CircleDrawableSticker getZoomIcon() {
        return this.zoomIcon;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setDeleteIcon(CircleDrawableSticker cds) {
        this.deleteIcon = cds;
        // postInvalidate lets the icon be swapped from outside the UI thread.
        postInvalidate();
    }

    public void setEditIcon(CircleDrawableSticker cds) {
        this.editIcon = cds;
        postInvalidate();
    }

    public void setFlipIcon(CircleDrawableSticker cds) {
        this.flipIcon = cds;
        postInvalidate();
    }

    public void setLocked(boolean locked) {
        // Writes the static flag, so every instance is affected, then redraws to show or hide the
        // handles.
        StickerView.locked = locked;
        invalidate();
    }

    public void setOnStickerOperationListener(StickerOperationListener listener) {
        this.operationListener = listener;
    }

    public final void updateIconPosition(CircleDrawableSticker icon, float pointX, float pointY, float rotate) {
        // The stored center is what isIconTouched measures touches against.
        icon.centerX = pointX;
        icon.centerY = pointY;
        icon.matrix.reset();
        // The icon is rotated about its own center, then moved so that center lands on the corner.
        // For a 36x36 icon at (100,200), it rotates about (18,18) and then translates by (82,182).
        icon.matrix.postRotate(rotate, icon.getWidth() / 2, icon.getHeight() / 2);
        icon.matrix.postTranslate(pointX - icon.getWidth() / 2, pointY - icon.getHeight() / 2);
    }

    public void setZoomIcon(CircleDrawableSticker cds) {
        this.zoomIcon = cds;
        postInvalidate();
    }

    /**
     * CLICK only lasts during a touch-up; the mode goes back to NONE before that touch-up returns.
     */
    public enum StickerMode {
        NONE,
        DRAG,
        ZOOM_WITH_TWO_FINGER,
        ZOOM_WITH_ICON,
        DELETE,
        FLIP_HORIZONTAL,
        CLICK,
    }

    /**
     * Told what happens to the stickers. Flip and edit have no handler in the editor.
     */
    public interface StickerOperationListener {
        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerAdded(Sticker sticker);

        /**
         * Also called when a two-finger pinch ends, not only after a drag.
         */
        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        /**
         * Called on touch-up after a zoom with the icon or with two fingers, whenever a sticker is
         * selected.
         */
        void onStickerZoomFinished(Sticker sticker);

        default void onStickerFlip(Sticker sticker) {
        }

        default void onStickerEdit(Sticker sticker) {
        }
    }
}
