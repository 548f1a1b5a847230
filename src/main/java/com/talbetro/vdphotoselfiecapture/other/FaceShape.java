/*
 * Draws a stroked outline: either an oval over the given bounds, or a face-shaped Bézier path
 * centred in the view. updateFace stores the target colour, scales the stroke to the sensor width
 * and animates the paint colour, redrawing on each frame. draw then reads the bounds and shape
 * flag that updateFace and setIsFaceShapeOval leave behind. Nothing but the base view is drawn
 * until updateFace has supplied bounds.
 */
package com.talbetro.vdphotoselfiecapture.other;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

public class FaceShape extends View {
    /**
     * Its colour is driven by the animator in updateFace, so during a transition it lags behind
     * the color field.
     */
    public Paint strokePaint = new Paint();
    public RectF bounds = null;
    public Path facePath = new Path();
    public boolean isOval = true;
    /**
     * Target colour of the last updateFace call, not the colour currently on screen.
     */
    public int color = Color.WHITE;

    public FaceShape(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateFace(int newColor, Rect newLocation, int sensorWidth) {
        int oldColor = color;
        color = newColor;
        strokePaint.setStyle(Paint.Style.STROKE);
        // Stroke width scales linearly with sensor width: 1080 gives 20 px, 540 gives 10 px and
        // 2160 gives 40 px.
        strokePaint.setStrokeWidth(sensorWidth / 1080f * 20f);
        bounds = new RectF(newLocation);
        // Animates on any colour change and also whenever the colour is white, even white to
        // white. Any other unchanged colour just redraws.
        if (color != oldColor || color == Color.WHITE) {
            // The animator calls strokePaint.setColor at each step, interpolating ARGB from the
            // old to the new colour over 500 ms.
            ObjectAnimator colorAnim = ObjectAnimator.ofObject(strokePaint, "color", new ArgbEvaluator(), oldColor, color);
            colorAnim.setDuration(500);
            colorAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Changing the paint does not redraw on its own, so each frame invalidates the
                    // view.
                    invalidate();
                }
            });
            colorAnim.start();
        } else {
            invalidate();
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        super.draw(canvas);

        // Bounds stay null until the first updateFace call.
        if (bounds == null) {
            return;
        }
        if (isOval) {
            canvas.drawOval(bounds, strokePaint);
        } else {
            // Only the bounds' width is used here. The shape is 4/3 as tall as it is wide and
            // centred in the view: a width of 300 in a 1080x1920 view gives height 400 with its
            // top-left at (390, 760).
            float faceWidth = bounds.width();
            float faceHeight = 4f * faceWidth / 3f;
            float topLeftX = (getWidth() - faceWidth) / 2f;
            float topLeftY = (getHeight() - faceHeight) / 2f;

            // The path starts on the right side 37% of the way down, curves through the chin at
            // the bottom centre, rises up the left side and closes over the crown back at the
            // start.
            facePath = new Path();

            // Right
            facePath.moveTo(topLeftX + faceWidth,
                    topLeftY + faceHeight * 0.37f);

            // Chin
            facePath.cubicTo(
                    topLeftX + faceWidth,
                    topLeftY + faceHeight * 0.718f,
                    topLeftX + faceWidth * 0.776f,
                    topLeftY + faceHeight,
                    topLeftX + faceWidth * 0.5f, topLeftY + faceHeight);

            // Left
            facePath.cubicTo(
                    topLeftX + faceWidth * 0.224f,
                    topLeftY + faceHeight, topLeftX,
                    topLeftY + faceHeight * 0.718f,
                    topLeftX, topLeftY + faceHeight * 0.37f);


            // Modeled head
            facePath.cubicTo(
                    topLeftX,
                    topLeftY + faceHeight * 0.022f,
                    topLeftX + faceWidth * 0.234f,
                    topLeftY,
                    topLeftX + faceWidth * 0.51f,
                    topLeftY);

            facePath.cubicTo(
                    topLeftX + faceWidth * 0.786f,
                    topLeftY,
                    topLeftX + faceWidth,
                    topLeftY + faceHeight * 0.022f,
                    topLeftX + faceWidth,
                    topLeftY + faceHeight * 0.37f
            );

            canvas.drawPath(facePath, strokePaint);
        }
    }

    public int getColor() {
        return color;
    }

    /**
     * Does not invalidate, so the new shape appears on the next redraw.
     */
    public void setIsFaceShapeOval(boolean o) {
        isOval = o;
    }
}
