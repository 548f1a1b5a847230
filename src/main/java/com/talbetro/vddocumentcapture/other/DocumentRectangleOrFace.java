/*
 * Draws a stroked outline around a given area, either a rounded rectangle or an oval inscribed in
 * it. updateOutline stores the bounds, shape, stroke and target color, then starts a 500 ms
 * ObjectAnimator that moves the paint's color from the previous target to the new one.
 * UpdateInvalidator invalidates the view on each frame, so draw repaints with the in-between
 * color. Nothing is drawn until the first update has set the bounds.
 */
package com.talbetro.vddocumentcapture.other;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import app.display.DisplayUtils;

/**
 * An outline, either a rounded rectangle or an oval, whose color changes with an animation.
 */
public class DocumentRectangleOrFace extends View {

    public enum OutlineShape {
        ROUNDED_RECTANGLE,
        FACE_OVAL
    }

    public Paint paint;
    public float scale;
    public int cornerRadius;
    public RectF bounds;
    /**
     * Holds the target color of the latest update, not the color being painted partway through an
     * animation.
     */
    public int color;
    public OutlineShape shape;

    public DocumentRectangleOrFace(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        cornerRadius = 0;
        color = Color.WHITE;
    }

    public final void updateOutline(
            Activity activity, int color, int textSize, Rect documentArea, OutlineShape shape
    ) {
        int colorFrom = this.color;

        Context appContext = activity.getApplicationContext();
        this.color = color;
        paint.setStyle(Paint.Style.STROKE);
        scale = (float) textSize / 1080.0f;
        cornerRadius = DisplayUtils.dpToPx(appContext, 20.0f);
        int strokeWidth = DisplayUtils.dpToPx(appContext, 6.6667f);
        paint.setStrokeWidth(strokeWidth);
        bounds = new RectF(documentArea);
        this.shape = shape;

        // No need to animate if the color has not changed
        if (color != -1 && color == colorFrom) {
            // Returning here leaves the paint at the color it already has. A target of -1 always
            // goes on to animate, even from -1.
            return;
        }

        // The "color" property drives Paint.setColor, with ArgbEvaluator blending each ARGB
        // channel from colorFrom to the new color.
        ObjectAnimator animator = ObjectAnimator.ofObject(paint, "color",
                new ArgbEvaluator(), colorFrom, this.color);

        animator.setDuration(500);
        animator.addUpdateListener(new UpdateInvalidator(this));
        animator.start();
    }

    /**
     * Run the update on the UI thread.
     */
    public void updateOutlineOnUiThread(
            final int color,
            final Rect documentArea,
            final OutlineShape shape,
            final int textSize,
            final Activity activity
    ) {
        // Runs at once when called on the UI thread and is queued there otherwise, so the update
        // may happen after this method returns.
        activity.runOnUiThread(() -> updateOutline(activity, color, textSize, documentArea, shape));
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        super.draw(canvas);
        if (bounds != null) {
            // Any shape other than FACE_OVAL, including null, gets the rounded rectangle with its
            // 20 dp corner radius.
            if (shape == OutlineShape.FACE_OVAL) {
                canvas.drawOval(bounds, paint);
            } else {
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
            }
        }
    }

    public int getColor() {
        return color;
    }
}
