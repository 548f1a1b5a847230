package app.loader

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.view.animation.LinearInterpolator

/**
 * A class which controls
 * the loading animation of a [LoaderEditText].
 */
internal class LoaderAnimator {

    private var gradient: LinearGradient? = null

    private var alpha: Float = 0f

    /**
     * setUpAnimator must run before release, fadeOut or any draw call, since this and rectPaint
     * are lateinit.
     */
    private lateinit var valueAnimator: ValueAnimator

    private lateinit var rectPaint: Paint

    fun setUpAnimator(
        loaderView: LoaderEditText,
    ) {
        rectPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        loaderView.setRectColor(rectPaint)
        valueAnimator =
            createAnimator(
                beginValue = 1f,
                endValue = 0.5f,
                repeatCount = ValueAnimator.INFINITE,
                onUpdate = loaderView::invalidate,
            )
    }

    fun startIfShown(
        loaderView: LoaderEditText,
    ) {
        if (loaderView.isLoaderEnabled) {
            start(loaderView)
        }
    }

    fun release() {
        valueAnimator.cancel()
        valueAnimator.removeAllUpdateListeners()
    }

    /**
     * Draws a circle with the paint.
     *
     * @param canvas The canvas to draw on.
     * @param loaderView The loader view.
     * @param paddingLeft The padding left.
     * @param paddingTop The padding top.
     */
    fun drawCircle(
        canvas: Canvas,
        loaderView: LoaderEditText,
        paddingLeft: Float = 0f,
        paddingTop: Float = 0f,
    ) {
        if (!loaderView.isLoaderEnabled) return

        // Maps the animated 0..1 alpha to the paint's 0..255 range, e.g. 0.75 gives 191.
        rectPaint.alpha = (alpha * 255).toInt()

        if (loaderView.useGradient) {
            applyGradient(canvas.width.toFloat())
        }

        // A loaderWidth of zero or less means the canvas width is used instead.
        val viewWidth = if (loaderView.loaderWidth > 0) loaderView.loaderWidth else canvas.width
        canvas.drawCircle(
            (viewWidth / 2 + paddingLeft).toFloat(),
            (canvas.height / 2 + paddingTop).toFloat(),
            (viewWidth / 2).toFloat(),
            rectPaint,
        )
    }

    /**
     * Draws a rectangle with the paint, its corner radius being the canvas height.
     *
     * @param canvas The canvas to draw on.
     * @param loaderView The loader view.
     * @param paddingLeft The padding left.
     * @param paddingTop The padding top.
     * @param paddingRight The padding right.
     * @param paddingBottom The padding bottom.
     */
    fun drawPaddedRect(
        canvas: Canvas,
        loaderView: LoaderEditText,
        paddingLeft: Float = 0f,
        paddingTop: Float = 0f,
        paddingRight: Float = 0f,
        paddingBottom: Float = 0f,
    ) {
        if (!loaderView.isLoaderEnabled) return

        rectPaint.alpha = (alpha * 255).toInt()

        if (loaderView.useGradient) {
            applyGradient(canvas.width.toFloat())
        }

        val viewWidth = if (loaderView.loaderWidth > 0) loaderView.loaderWidth else canvas.width
        val viewHeight = if (loaderView.loaderHeight > 0) loaderView.loaderHeight else canvas.height
        val rect =
            RectF(
                0f + paddingLeft, paddingTop, viewWidth.toFloat() - paddingRight,
                viewHeight.toFloat() - paddingBottom,
            )

        canvas.drawRoundRect(
            rect,
            canvas.height.toFloat(),
            canvas.height.toFloat(),
            rectPaint,
        )
    }

    /**
     * Draws a rounded rectangle with the paint.
     *
     * @param canvas The canvas to draw on.
     * @param loaderView The loader view.
     * @param paddingLeft The padding left.
     * @param paddingTop The padding top.
     * @param paddingRight The padding right.
     * @param paddingBottom The padding bottom.
     * @param radius The radius of the rounded corners.
     */
    fun drawRoundedRect(
        canvas: Canvas,
        loaderView: LoaderEditText,
        paddingLeft: Float = 0f,
        paddingTop: Float = 0f,
        paddingRight: Float = 0f,
        paddingBottom: Float = 0f,
        radius: Float = 0.0F,
    ) {
        if (!loaderView.isLoaderEnabled) return

        rectPaint.alpha = (alpha * 255).toInt()

        if (loaderView.useGradient) {
            applyGradient(canvas.width.toFloat())
        }

        val viewWidth = if (loaderView.loaderWidth > 0) loaderView.loaderWidth else canvas.width
        val viewHeight = if (loaderView.loaderHeight > 0) loaderView.loaderHeight else canvas.height
        val rect =
            RectF(
                0f + paddingLeft, paddingTop, viewWidth.toFloat() - paddingRight,
                viewHeight.toFloat() - paddingBottom,
            )

        canvas.drawRoundRect(
            rect,
            radius,
            radius,
            rectPaint,
        )
    }

    fun restart(
        loaderView: LoaderEditText,
    ) {
        // Clearing the cached gradient makes the next draw rebuild it from the current width and
        // paint color.
        gradient = null
        start(loaderView)
    }

    private fun applyGradient(width: Float) {
        // The gradient is built once from the first width seen, so later size changes only take
        // effect after restart.
        if (gradient == null) {
            gradient =
                LinearGradient(
                    0f,
                    0f,
                    width,
                    0f,
                    rectPaint.color,
                    rectPaint.color,
                    Shader.TileMode.MIRROR,
                )
        }
        rectPaint.shader = gradient
    }

    private fun createAnimator(
        beginValue: Float,
        endValue: Float,
        repeatCount: Int,
        onUpdate: () -> Unit,
    ): ValueAnimator {
        // Runs 750 ms each way and reverses, so one 1 to 0.5 to 1 pulse takes 1.5 s.
        return ValueAnimator.ofFloat(beginValue, endValue).also {
            it.repeatCount = repeatCount
            it.duration = 750
            it.repeatMode = ValueAnimator.REVERSE
            it.interpolator = LinearInterpolator()
            it.addUpdateListener { animation ->
                alpha = animation.animatedValue as Float
                onUpdate()
            }
        }
    }

    fun start(
        loaderView: LoaderEditText,
    ) {
        // While blocking, nothing is cancelled or restarted, so a running animation is left as it
        // is.
        if (loaderView.isBlocking) return
        valueAnimator.cancel()
        // Rebuilds both paint and animator on every start, which resets the paint color from the
        // view.
        setUpAnimator(loaderView)
        valueAnimator.start()
    }

    fun fadeOut(loaderView: LoaderEditText) {
        valueAnimator.cancel()
        // Starts from the current alpha so the fade does not jump; e.g. from 0.7 it reaches 0 in
        // 750 ms and does not repeat.
        valueAnimator =
            createAnimator(
                beginValue = alpha,
                endValue = 0f,
                repeatCount = 0,
                onUpdate = loaderView::invalidate,
            )
        valueAnimator.start()
    }

    companion object
}
