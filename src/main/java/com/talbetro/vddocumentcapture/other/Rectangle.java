/*
 * Holds one optional rectangle and redraws when setRect changes it. onDraw strokes the rectangle
 * in green at 8 pixels, with 25-pixel rounded corners when cornered is true. With no rectangle it
 * fills the whole view with a transparent color.
 */
package com.talbetro.vddocumentcapture.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.zenratro.graphics.RectUtils;

/**
 * Draws a green rectangle outline, optionally with rounded corners.
 */
public class Rectangle extends View {

    // The rectangle to draw, or null if there is none
    @Nullable public Rect rect;
    public final Paint paint;
    public final CornerPathEffect cornerEffect;
    /**
     * Read on every draw, but changing it does not request a redraw.
     */
    public Boolean cornered;

    public Rectangle(Context context, AttributeSet attrs) {
        super(context, attrs);
        rect = null;
        paint = new Paint();
        cornerEffect = new CornerPathEffect(25f);
        cornered = true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fully transparent paint with default blending leaves the view's pixels unchanged.
        if(rect == null){
            paint.setColor(Color.TRANSPARENT);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawRect(0, 0, getRight(), getBottom(), paint);
        } else {
            paint.setColor(Color.GREEN);
            paint.setStrokeWidth(8f);
            paint.setStyle(Paint.Style.STROKE);
            // The path effect stays on the shared paint, so it is set on each draw to follow the
            // current flag.
            if (cornered)
                paint.setPathEffect(cornerEffect);
            else
                paint.setPathEffect(null);
            canvas.drawRect(rect, paint);
        }
    }

    public void setRect(@Nullable Rect rect) {
        // Stores the caller's Rect object rather than a copy, and skips the redraw when
        // RectUtils.safeEquals reports the new value as equal.
        if (!RectUtils.safeEquals(this.rect, rect)) {
            this.rect = rect;
            invalidate();
        }
    }
}
