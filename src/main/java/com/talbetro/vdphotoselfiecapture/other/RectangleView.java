package com.talbetro.vdphotoselfiecapture.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.zenratro.graphics.RectUtils;

/**
 * Draws an oval outline around rect when one is set; otherwise it paints a transparent fill and
 * nothing shows.
 */
public class RectangleView extends View {

    @Nullable
    public RectF rect = null;
    public float ratio = 1f;
    public int color = Color.parseColor("#00CC00");
    public Paint paint = new Paint();

    public RectangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rect != null) {
            paint.setColor(color);
            // The 12 px stroke is fixed regardless of screen density.
            paint.setStrokeWidth(12f);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawOval(rect, paint);
        } else {
            paint.setColor(Color.TRANSPARENT);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawRect(0f, 0f, getRight(), getBottom(), paint);
        }
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Set ratio of full available height used by rectangle/square. It uses width as 100%.
     */
    public void setRatio(float ratio) {
        // Takes effect only at the next setRect call.
        this.ratio = ratio;
    }

    /**
     * The shown shape will occupy the full width and 1/ratio of the height.
     * Center of rectangle will be center of original rect.
     */
    public void setRect(@Nullable Rect box) {
        if (box != null) {
            // Rect is already width * height. We'll apply ratio to height only to not
            // exceed full width.
            float ratioFraction = 1f / ratio;

            float rectWidth = box.width() * 1f;
            float rectHeight = box.height() * ratioFraction;

            // Always 0, because rectWidth equals the box width.
            float widthDemargination = (box.width() * 1f - rectWidth) / 2;
            float heightDemargination = box.height() * (1f - ratioFraction) / 2;

            final int leftOffset = Math.round(box.left + widthDemargination);
            final int topOffset = Math.round(box.top + heightDemargination);

            final int roundedWidth = Math.round(rectWidth);
            final int roundedHeight = Math.round(rectHeight);

            // We use left, top, right, bottom and not left, top, width, height.
            final int right = leftOffset + roundedWidth;
            final int bottom = topOffset + roundedHeight;
            final RectF biggerrect = new RectF(leftOffset, topOffset, right, bottom);

            // Invalidates only when the shape changes, so repeated identical boxes cause no
            // redraw.
            if (!RectUtils.safeEquals(rect, biggerrect)) {
                invalidate();
                rect = biggerrect;
            }
        } else {
            if (rect != null) {
                invalidate();
                rect = null;
            }
        }
    }
}
