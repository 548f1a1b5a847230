/*
 * Draws a 12-pixel stroked oval, green by default, over this view; setRect derives the oval's
 * bounds from a given rect and the ratio field, then invalidates so onDraw repaints with the
 * current color. After setRect(null), onDraw paints a transparent rectangle instead.
 */
package com.talbetro.vdphotoselfiecapture.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Rectangle extends View {
    public RectF ovalBounds = new RectF();
    /**
     * Divides the rect's height in setRect and is read only there, so a new ratio shows after the
     * next setRect call.
     */
    public float ratio = 1;
    public int color = Color.parseColor("#00CC00");
    public Paint paint;


    public Rectangle(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (ovalBounds != null) {
            paint.setColor(this.color);
            paint.setStrokeWidth(12);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawOval(ovalBounds, paint);
        } else {
            paint.setColor(Color.TRANSPARENT);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawRect(0, 0, this.getRight(), this.getBottom(), paint);
        }
    }

    /**
     * No invalidate here, so the new color appears on the next redraw.
     */
    public void setColor(int color) {
        this.color = color;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    // Fits an oval of the configured aspect ratio, vertically centered, inside the given rect.
    public void setRect(@Nullable Rect rect) {
        if(rect != null){
            double selfieSize = 1d;
            // Width always spans the full rect and height is a 1/ratio share of it: ratio 2 on a
            // 100x200 rect gives h 0.5, offsetY 50 and an oval from y 50 to 150. A ratio below 1
            // makes offsetY negative, so the oval extends past the rect.
            double h = 1 / ratio * selfieSize;
            double w = 1 * selfieSize;
            int offsetX = (int) (rect.width() * (1 - w) / 2);
            int offsetY = (int) (rect.height() * (1 - h) / 2);

            int l = rect.left + offsetX;
            int t = rect.top + offsetY;
            int width = (int) (rect.width() * w);
            int height = (int) (rect.height() * h);
            ovalBounds = new RectF(l, t, l + width, t + height);
        }else {
            ovalBounds = null;
        }

        invalidate();
    }
}
