package com.cydaza.rider.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows its image cropped to the largest circle that fits in its content area, as the old
 * screens show avatars (the rider's in the drawer and profile, the driver's in a journey). A border colour, once
 * set, draws a 2dp ring of that colour along the circle.
 */
public class CircleImageView extends ImageView {

    private static final float BORDER_WIDTH_DP = 2f;

    private final Path mClipPath = new Path();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mHasBorder = false;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2f;
        mClipPath.reset();
        mClipPath.addCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (mHasBorder) {
            float borderWidth = BORDER_WIDTH_DP * getResources().getDisplayMetrics().density;
            mBorderPaint.setStyle(Paint.Style.STROKE);
            mBorderPaint.setStrokeWidth(borderWidth);
            canvas.drawCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f,
                    radius - borderWidth / 2f, mBorderPaint);
        }
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
        mHasBorder = color != Color.TRANSPARENT;
        invalidate();
    }
}
