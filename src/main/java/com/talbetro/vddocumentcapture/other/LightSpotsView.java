/*
 * Draws an unfilled circle for each rectangle handed to setRects, using one 8-pixel stroke paint
 * whose color setColor changes.
 */
package com.talbetro.vddocumentcapture.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LightSpotsView extends View {

    public Paint paint;
    public List<Rect> rects;

    public LightSpotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setStrokeWidth(8);
        paint.setStyle(Paint.Style.STROKE);
        rects = new ArrayList<>();
    }

    public class SpotCircle {
        public float centerX;
        public float centerY;
        public float radius;

        public SpotCircle(float centerX, float centerY, float radius) {
            this.centerX = centerX;
            this.centerY = centerY;
            this.radius = radius;
        }
    }

    public final SpotCircle toSpot(Rect rect) {
        // The radius uses only the width, with integer division: Rect(10, 20, 51, 100) gives
        // center (30, 60) and radius 20.
        return new SpotCircle(rect.centerX(), rect.centerY(), rect.width() / 2);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // Transparent color with default blending changes no pixels, so an empty list shows
        // nothing.
        if (rects == null || rects.isEmpty()) {
            canvas.drawColor(Color.TRANSPARENT);
            return;
        }

        for (Rect rect : rects) {
            SpotCircle spot = toSpot(rect);
            canvas.drawCircle(spot.centerX, spot.centerY, spot.radius, paint);
        }
    }

    /**
     * Does not invalidate, so the new color appears on the next redraw.
     */
    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setRects(List<Rect> list) {
        // The items are copied into the view's own list, so later changes to the caller's list are
        // not drawn, although the Rect objects themselves are shared.
        rects.clear();
        rects.addAll(list);
        invalidate();
    }
}
