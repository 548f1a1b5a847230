package com.talbetro.vddocumentcapture.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.display.DisplayUtils;

/**
 * Draws a translucent overlay with a rounded cutout through which the underlying view is visible.
 */
public class TranslucentLayer extends View {

    public int backgroundColor;
    public final Paint backgroundPaint;
    public final Paint clearPaint;
    public final PorterDuffXfermode clearMode;
    public int cornerRadius;
    @Nullable public RectF cutoutRect;

    public TranslucentLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint = new Paint();
        clearPaint = new Paint();
        clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        cornerRadius = 0;
        cutoutRect = null;
    }

    /**
     * Sets the cutout location where the underlying view will be visible.
     *
     * @param cutoutRect The cutout's rectangle.
     */
    public void setCutout(Context context, Rect cutoutRect) {
        // Converts 20 dp with the given context's density each time it is called.
        cornerRadius = DisplayUtils.dpToPx(context, 20.0f);
        // Copied, so later changes to the caller's Rect do not move the cutout.
        this.cutoutRect = new RectF(cutoutRect);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw full layer
        backgroundPaint.setColor(backgroundColor);
        // backgroundColor is 0, fully transparent, until setBackgroundColor is called.
        canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);

        // Punch a hole in the layer
        clearPaint.setAlpha(255);
        // CLEAR writes transparent pixels whatever the paint color, which opens the hole.
        clearPaint.setXfermode(clearMode);

        // There is no hole until setCutout has run.
        if (cutoutRect != null && cornerRadius != 0) {
            canvas.drawRoundRect(cutoutRect, cornerRadius, cornerRadius, clearPaint);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Only stores the color for onDraw. It neither sets the View background nor invalidates,
        // so it takes effect on the next draw.
        backgroundColor = color;
    }
}
