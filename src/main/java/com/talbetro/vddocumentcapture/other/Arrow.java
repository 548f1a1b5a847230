/*
 * Draws a series of filled chevrons between two screen points, one for each color given to
 * setPaths. updateArrow decides whether the points are far enough apart, rebuilds every path
 * through buildArrowPath and requests a redraw. onDraw then fills each path with the color at the
 * same index. setPaths must run first, because nothing is built or drawn while the path array is
 * still empty. The visible flag is volatile, since updateArrow writes it and onDraw reads it.
 */
package com.talbetro.vddocumentcapture.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class Arrow extends View {
    public Paint paint;
    /**
     * Paths and colors share indexes, and setPaths keeps their lengths equal.
     */
    public Path[] paths;
    public int[] colors;
    public volatile boolean visible = false;
    /**
     * Starts true so that the first hidden frame still takes the transparent branch in onDraw.
     */
    public volatile boolean previouslyVisible = true;

    public Arrow(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        paths = new Path[0];
        colors = new int[paths.length];
    }

    public final float distance(Point point1, Point point2) {
        float dx = Math.abs(point1.x - point2.x);
        float dy = Math.abs(point1.y - point2.y);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public void updateArrow(Point startPoint, Point endPoint, int size) {
        // The minimum distance scales with size: for size 720 the points must be at least 50
        // pixels apart, and for size 1080 at least 75.
        visible = (startPoint != null) && (endPoint != null) && distance(startPoint, endPoint) >= (float) size * 50f / 720f;
        for (Path currentPath : paths) {
            currentPath.reset();
        }

        // On this branch both Points are changed in place, so the caller's objects keep the
        // adjusted coordinates.
        if (visible) {
            int scale = Math.round((float) size * 20f / 1080f);

            // On each axis the start moves by scale and the end by twice scale, and coordinates
            // within 5 pixels of each other take the first branch. With size 1080 (scale 20),
            // start (100,100) and end (400,100) become start (120,80) and end (360,140).
            if (startPoint.x > endPoint.x - 5) {
                startPoint.x = startPoint.x - scale;
                endPoint.x = endPoint.x + scale * 2;
            } else {
                startPoint.x = startPoint.x + scale;
                endPoint.x = endPoint.x - scale * 2;
            }

            if (startPoint.y > endPoint.y - 5) {
                startPoint.y = startPoint.y - scale;
                endPoint.y = endPoint.y + scale * 2;
            } else {
                startPoint.y = startPoint.y + scale;
                endPoint.y = endPoint.y - scale * 2;
            }

            float heightCone = (float) size * 50f / 1080f;
            float widthCone = (float) size * 7f / 1080f;

            for (int i = 0; i < paths.length; i++) {
                buildArrowPath(paths[i], startPoint, endPoint, heightCone, widthCone, i + 1);
            }
        }

        invalidate();
    }

    public final void buildArrowPath(Path arrowPath, Point startPoint, Point endPoint,
                                float heightCone, float widthCone, int number) {
        // For size 1080 (heightCone 50, widthCone 7) the outline is a chevron pointing along +x,
        // with its tip at (25,0), back corners at (0,±25) and inner notch at (18,0).
        float centerPoint = heightCone / 2;
        arrowPath.moveTo(0, centerPoint - widthCone);
        arrowPath.lineTo(0, centerPoint);
        arrowPath.lineTo(centerPoint, 0);
        arrowPath.lineTo(0, -centerPoint);
        arrowPath.lineTo(0, -(centerPoint - widthCone));
        arrowPath.lineTo(0, -(centerPoint - widthCone));
        arrowPath.lineTo(centerPoint - widthCone, 0);
        arrowPath.lineTo(0, centerPoint - widthCone);

        float height = distance(startPoint, endPoint);
        // atan2 takes x first here, so the angle is measured from the +y axis. An end point
        // directly right of the start gives an angle of 90 and a rotation of -180, which turns the
        // chevron to point back toward the start.
        float angle = (float) Math.toDegrees(Math.atan2(endPoint.x - startPoint.x, endPoint.y - startPoint.y));
        Matrix matrix = new Matrix();
        // Chevron number n sits n fifths of the start-to-end distance back from the end point,
        // less half the cone height. A distance of 300 with a cone of 50 puts the first chevron 35
        // pixels from the end.
        float translateX = (height * (float) number / 5f) - (heightCone / 2);
        matrix.preTranslate(translateX, 0);
        matrix.postTranslate(endPoint.x, endPoint.y);
        float rotation = -angle - 90;
        matrix.postRotate(rotation, endPoint.x, endPoint.y);

        arrowPath.transform(matrix);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Read once so that the whole frame and the stored previous state use the same value.
        boolean currentlyVisible = visible;

        super.onDraw(canvas);
        if (currentlyVisible) {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(1f);
            for (int i = 0; i < paths.length; i++) {
                paint.setColor(colors[i]);
                canvas.drawPath(paths[i], paint);
            }
        } else if (previouslyVisible) {
            paint.setColor(Color.TRANSPARENT);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);

            for (Path currentPath : paths) {
                canvas.drawPath(currentPath, paint);
            }
        }
        previouslyVisible = currentlyVisible;
    }

    public void setPaths(int [] colors) {
        // Only the lengths and colors are set here. The new paths stay empty, and nothing is
        // redrawn until updateArrow runs.
        paths = new Path[colors.length];
        this.colors = new int[colors.length];

        for (int i = 0; i < paths.length; i++) {
            paths[i] = new Path();
            this.colors[i] = colors[i];
        }
    }
}
