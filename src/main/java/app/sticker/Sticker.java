/*
 * Base for stickers placed by a Matrix: subclasses supply size and drawing, while this class maps
 * the local corners through matrix and hit-tests points against them. Nothing in this class
 * creates matrix, so a subclass must set it before getBoundPoints or contains runs.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

public abstract class Sticker {
    public Matrix matrix;
    public float[] matrixValues = new float[9];

    public boolean flipped;

    public String tag;

    public abstract int getWidth();

    public abstract int getHeight();

    public float[] getBoundPoints() {
        // Corners come as x,y pairs in the order top-left, top-right, bottom-left, bottom-right,
        // and flipped swaps left with right. A 100x50 sticker yields 0,0,100,0,0,50,100,50, or
        // 100,0,0,0,100,50,0,50 when flipped.
        float[] points  = !flipped ?
                new float[] {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()}
                :new float[] {getWidth(), 0, 0, 0, getWidth(), getHeight() , 0, getHeight() };
        float[] dst = new float[8];
        matrix.mapPoints(dst, points);
        return dst;
    }

    public boolean contains(float x, float y) {
        Matrix imatrix = new Matrix();
        // For uniform scale s and rotation t, MSCALE_X is s·cos t and MSKEW_X is -s·sin t, so this
        // angle is -t. Rotating both the corners and the point by it lets an upright box test a
        // rotated sticker.
        double angle = Math.atan2(getMatrixValue(matrix, Matrix.MSKEW_X), getMatrixValue(matrix, Matrix.MSCALE_X));
        imatrix.setRotate((float) Math.toDegrees(angle));
        float[] bounds = new float[8];
        float[] point = new float[2];
        imatrix.mapPoints(bounds, getBoundPoints());
        imatrix.mapPoints(point, new float[] {x, y});

        RectF area = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        // 儲存每個點
        for (int i = 1; i < bounds.length; i += 2) {
            float rx = Math.round(bounds[i - 1] * 10f) / 10f; // 1位小數精度
            float ry = Math.round(bounds[i] * 10f) / 10f; // 1位小數精度
            // 左上右下
            area.left = (rx < area.left) ? rx : area.left;
            area.top = (ry < area.top) ? ry : area.top;
            area.right = (rx > area.right) ? rx : area.right;
            area.bottom = (ry > area.bottom) ? ry : area.bottom;
        }
        area.sort();
        return area.contains(point[0], point[1]);
    }

    public final float getMatrixValue(Matrix matrix, int valueIndex) {
        matrix.getValues(matrixValues);
        return matrixValues[valueIndex];
    }

    public abstract void draw(Canvas canvas);

    public PointF getCenter() {
        // Integer division truncates, so a 101-wide sticker centres at x 50, in unmapped local
        // coordinates.
        return new PointF(getWidth()/2, getHeight()/2);
    }

    public void setAlpha(float alpha) {
    }

    public void setRotation(float rotation) {
    }

    public void release() {
    }



    public Matrix getMatrix() {
        return this.matrix;
    }

    public String getTag() {
        return this.tag;
    }

}
