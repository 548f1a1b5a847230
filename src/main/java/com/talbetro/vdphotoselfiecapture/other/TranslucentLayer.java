/*
 * Paints a tinted layer over the whole view and erases a hole in it, so the content beneath shows
 * through. The hole is either an oval over the reference rectangle or the same face outline that
 * FaceShape draws. setReferenceRect supplies the hole and redraws at once, while the colour and
 * shape flag take effect only on the next redraw. The hardware layer set in the constructor is
 * what lets the CLEAR paint erase pixels of this view alone.
 */
package com.talbetro.vdphotoselfiecapture.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import selfieui.R;

public class TranslucentLayer extends View {
    public Paint backgroundPaint = new Paint();
    public Paint maskPaint = new Paint();
    /**
     * Null until setReferenceRect is called. While it is null or all-zero, no hole is cut.
     */
    public RectF rect = null;
    public RectF emptyRect = new RectF(0f, 0f, 0f, 0f);
    public boolean isOval = true;
    public Path facePath = new Path();

    /**
     * Field initializers run after View's constructor, so getResources is usable here.
     */
    public int backgroundColor = getResources().getColor(R.color.translucent_layer_background);
    public TranslucentLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Gives the view its own offscreen layer, so CLEAR turns pixels transparent in that layer
        // and reveals views below.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        // The background covers the whole canvas first, and the mask then clears part of it.
        canvas.drawRect(0f, 0f, canvas.getWidth(), canvas.getHeight(), backgroundPaint);
        maskPaint = new Paint();
        maskPaint.setAlpha(255);
        // CLEAR makes every covered pixel fully transparent, whatever the paint's colour.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // Skips the hole when no rect has been set or the rect equals the zero rectangle.
        if (rect != null && !rect.equals(emptyRect)) {
            if (isOval) {
                canvas.drawOval(rect, maskPaint);
            } else {
                // Face-shaped clipping path.
                float faceWidth = rect.width();
                // Uses the same fractions and centring as FaceShape.draw, and only the width
                // matters. A width of 300 in a 1080x1920 view gives a 300x400 hole at (390, 760),
                // which matches that outline for the same width and view size.
                float faceHeight = 4f * faceWidth / 3f;
                float topLeftX = (getWidth() - faceWidth) / 2f;
                float topLeftY = (getHeight() - faceHeight) / 2f;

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

                canvas.drawPath(facePath, maskPaint);
            }
        }
    }

    @Override
    public void setBackgroundColor(int c) {
        // Stores the colour for onDraw only. The view's own background is untouched and nothing is
        // invalidated.
        backgroundColor = c;
    }

    public void setReferenceRect(Rect initRect) {
        // Copies the rect into float coordinates and redraws immediately.
        this.rect = new RectF(initRect);
        invalidate();
    }

    public void setIsFaceShapeOval(boolean o) {
        // No redraw here; the new shape applies on the next onDraw.
        isOval = o;
    }
}
