/*
 * Captures a finger-drawn signature: touch events build a smoothed Path that is shown live, and
 * when the finger lifts the path is stamped onto an offscreen ARGB bitmap that keeps earlier
 * strokes. onSizeChanged must run before onDraw or the end of a stroke, since it creates the
 * bitmap and the canvas both of them use. The listener hears of each stroke start, each finished
 * stroke (isCleared false) and each clear (isCleared true). getSignatureBitmap passes the stroke
 * bitmap and a fixed background colour to BitmapUtils and returns its result.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;

public class SignatureView extends View {
    /**
     * Opaque black in ARGB form; it is read only by getSignatureBitmap.
     */
    private final int backgroundColor = 0xFF000000;
    private boolean drawingEnabled = true;

    private Canvas bitmapCanvas;
    private Path signaturePath;
    private Paint bitmapPaint;
    private Paint strokePaint;

    private int viewWidth;
    private int viewHeight;

    private float lastX;
    private float lastY;

    private Bitmap signatureBitmap;
    private OnSignatureUpdatedListener listener;

    /**
     * Horizontal offset in pixels subtracted from every touch x before drawing.
     */
    private int strokeInset;
    private static int sIndex = 1;
    private static int sGuard = 0;

    public interface OnSignatureUpdatedListener {
        void onSignatureUpdated(boolean isCleared);
        void onSignatureTouched();
    }

    public SignatureView(Context context) {
        super(context);

        init(context);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public SignatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        // The int cast truncates 14 dp: density 1.5 gives 21 px, so a touch at x=100 draws at
        // x=79.
        strokeInset = (int) (context.getResources().getDisplayMetrics().density * 14f);
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setColor(ContextCompat.getColor(context, R.color.onboard_sdk_SignatureInk));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        // Raw pixels, not scaled by density, unlike strokeInset.
        strokePaint.setStrokeWidth(12f);
        signaturePath = new Path();
        bitmapPaint = new Paint(Paint.DITHER_FLAG);
        int i = sGuard + 119;
        sIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Replaces the stroke bitmap with a blank one of the current view size, discarding every
     * committed stroke; Bitmap.createBitmap throws if either size is zero.
     */
    private void createBitmap() {
        signatureBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(signatureBitmap);
        sIndex = (sGuard + 61) % 128;
    }

    public final Bitmap getSignatureBitmap() {
        sIndex = (sGuard + 43) % 128;
        Bitmap result = BitmapUtils.getNewColorBitmap(signatureBitmap, backgroundColor);
        sGuard = (sIndex + 29) % 128;
        return result;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Committed strokes are drawn first and the in-progress path after, so the live stroke
        // appears on top.
        if (!signatureBitmap.isRecycled()) {
            sGuard = (sIndex + 9) % 128;
            canvas.drawBitmap(signatureBitmap, 0.0f, 0.0f, bitmapPaint);
        }
        canvas.drawPath(signaturePath, strokePaint);
        int i = sGuard + 99;
        sIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        sGuard = (sIndex + 9) % 128;
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // Each resize starts a blank bitmap, so strokes drawn before the resize are lost.
        createBitmap();
        sIndex = (sGuard + 91) % 128;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int i = (sGuard + 3) % 128;
        sIndex = i;
        // While disabled, no coordinates are read and no stroke starts; strokes already on the
        // bitmap stay.
        if (!drawingEnabled) {
            i += 59;
            sGuard = i % 128;
            return i % 2 != 0;
        }
        float x = event.getX();
        float y = event.getY();
        // 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE; any other action is ignored but
        // still consumed by returning true.
        int action = event.getAction();
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    continueStroke(x, y);
                    invalidate();
                }
            } else {
                endStroke();
                invalidate();
                // The stroke is already on the bitmap here, so the listener sees the updated
                // signature.
                dispatchSignatureUpdated(new Object[]{this}, 1199291201, -1199291201, System.identityHashCode(this));
            }
        } else {
            startStroke(x, y);
            invalidate();
            notifyTouched();
        }
        // Returning true on ACTION_DOWN is what makes the view receive the following move and up
        // events.
        return true;
    }

    public final void clear() {
        sGuard = (sIndex + 85) % 128;
        // A new blank bitmap is how the drawing is erased; the listener is then told with
        // isCleared true.
        createBitmap();
        invalidate();
        OnSignatureUpdatedListener listener = this.listener;
        if (listener != null) {
            sGuard = (sIndex + 31) % 128;
            listener.onSignatureUpdated(true);
            sIndex = (sGuard + 69) % 128;
        }
    }

    public void setDrawingEnabled(boolean enabled) {
        int guard = sGuard;
        this.drawingEnabled = enabled;
        int i = guard + 121;
        sIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    private void startStroke(float x, float y) {
        sGuard = (sIndex + 85) % 128;
        float paddedX = x - strokeInset;
        // Resetting drops any path left uncommitted by a gesture that ended without ACTION_UP.
        signaturePath.reset();
        signaturePath.moveTo(paddedX, y);
        lastX = paddedX;
        lastY = y;
        int i = sIndex + 91;
        sGuard = i % 128;
        if (i % 2 != 0) {
            int unused = 92 / 0;
        }
    }

    private void continueStroke(float x, float y) {
        sGuard = (sIndex + 91) % 128;
        float paddedX = x - strokeInset;
        float dx = Math.abs(paddedX - lastX);
        float dy = Math.abs(y - lastY);
        // Only extend the curve once the finger has moved far enough on either axis
        boolean moved = dx >= 4.0f;
        if (!moved) {
            sIndex = (sGuard + 45) % 128;
            moved = dy >= 4.0f;
        }
        if (moved) {
            // The curve ends at the midpoint, with the previous point as control: last (10,10) and
            // new (20,14) give control (10,10) and end (15,12), so consecutive segments join
            // smoothly.
            signaturePath.quadTo(lastX, lastY, (paddedX + lastX) / 2.0f, (y + lastY) / 2.0f);
            lastX = paddedX;
            lastY = y;
        }
        int i = sGuard + 61;
        sIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    private void endStroke() {
        sGuard = (sIndex + 77) % 128;
        // quadTo only reaches the midpoint, so this line closes the last half segment; for a tap
        // with no moves it is a zero-length segment.
        signaturePath.lineTo(lastX, lastY);
        // Commits the stroke to the bitmap canvas, which exists only after onSizeChanged.
        bitmapCanvas.drawPath(signaturePath, strokePaint);
        signaturePath.reset();
        sIndex = (sGuard + 21) % 128;
    }

    /**
     * Passing null removes the listener, since each notification checks for null first.
     */
    public void setOnSignatureUpdatedListener(OnSignatureUpdatedListener listener) {
        int step = sGuard + 97;
        int state = step % 128;
        sIndex = state;
        if (step % 2 == 0) {
            this.listener = listener;
            int unused = 55 / 0;
        } else {
            this.listener = listener;
        }
        state += 75;
        sGuard = state % 128;
    }

    private void notifyUpdate() {
        dispatchSignatureUpdated(new Object[]{this}, 1199291201, -1199291201, System.identityHashCode(this));
    }

    private void notifyTouched() {
        // Copied to a local so the null check and the call use the same listener.
        OnSignatureUpdatedListener listener = this.listener;
        if (listener != null) {
            sGuard = (sIndex + 115) % 128;
            listener.onSignatureTouched();
        }
        sGuard = (sIndex + 11) % 128;
    }

    // args[0] holds the SignatureView whose listener is notified; the int arguments are not read
    public static Object dispatchSignatureUpdated(Object[] args, int key, int negatedKey, int identityHash) {
        // Throws ClassCastException if args[0] is not a SignatureView.
        SignatureView view = (SignatureView) args[0];
        int state = (sGuard + 89) % 128;
        sIndex = state;
        OnSignatureUpdatedListener listener = view.listener;
        if (listener != null) {
            state += 49;
            sGuard = state % 128;
            listener.onSignatureUpdated(false);
        }
        return null;
    }
}
