package com.flask.colorpicker.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Colour picker stand-in: draws the wheel as rings of colour dots, hue by angle and saturation by
 * ring, and tells which colour lies under a point.
 */
public class ColorWheelRenderer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The library's renderer is an interface whose draw() takes its canvas and settings from a
     * render option; this stub is one class that takes them as arguments.
     */
    public void draw(Canvas canvas, int width, int height, int density, float lightness, float alpha) {
        float cx = width / 2f, cy = height / 2f, radius = Math.min(cx, cy);
        if (radius <= 0 || density <= 0) {
            return;
        }
        float step = radius / density;
        for (int ring = 0; ring < density; ring++) {
            float r = ring * step;
            int dots = Math.max(1, (int) (2 * Math.PI * r / step));
            for (int i = 0; i < dots; i++) {
                double angle = 2 * Math.PI * i / dots;
                float x = (float) (cx + r * Math.cos(angle)), y = (float) (cy + r * Math.sin(angle));
                paint.setColor(colorAt(x, y, width, height, lightness, alpha));
                canvas.drawCircle(x, y, step / 2.2f, paint);
            }
        }
    }

    public int colorAt(float x, float y, int width, int height, float lightness, float alpha) {
        float cx = width / 2f, cy = height / 2f, radius = Math.max(1f, Math.min(cx, cy));
        double angle = Math.atan2(y - cy, x - cx);
        float hue = (float) ((Math.toDegrees(angle) + 360) % 360);
        float saturation = (float) Math.min(1.0, Math.hypot(x - cx, y - cy) / radius);
        return Color.HSVToColor(Math.round(alpha * 255), new float[]{hue, saturation, lightness});
    }
}
