/*
 * Draws five rounded vertical bars that jump to new random heights. start() subscribes to an
 * RxJava interval that, every 170 ms on the main thread, rebuilds the shared values list and
 * invalidates the view. onDraw paints whatever that list holds, so after stop() clears the
 * subscription the last bars stay on screen.
 */
package com.telrofen.welcome_sdk.commons.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import io.reactivex.disposables.CompositeDisposable as b_2
import com.telrofen.welcome_sdk.R
import io.reactivex.Observable as r_2
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class WaveformAnimationView(context: Context, attrs: AttributeSet) :
    View(context, attrs) {

    private val paint: Paint
    private val waveformHeight =
        resources.getDimension(R.dimen.onboard_sdk_video_selfie_waveform_height)
    private val waveformWidth =
        resources.getDimension(R.dimen.onboard_sdk_video_selfie_waveform_width)
    private val values = mutableListOf<RectF>()
    private val compositeDisposable = b_2()

    init {
        paint = Paint().also {
            it.color = ContextCompat.getColor(context, R.color.onboard_sdk_Waveform)
            it.style = Paint.Style.FILL
        }
    }

    /**
     * Starts the waveform animation
     */
    fun start() {
        // Clearing first drops any earlier ticker, so calling start() twice keeps one 170 ms
        // stream instead of two that rebuild the bars at double rate.
        compositeDisposable.clear()
        val interval = r_2.interval(170, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                buildBars(Random.nextFloat())
                invalidate()
            }
        compositeDisposable.add(interval)
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        values.iterator().let {
            while (it.hasNext()) {
                canvas.drawRoundRect(it.next(), 14f, 14f, paint)
            }
        }
    }

    private fun buildBars(spread: Float) {
        values.clear()

        for (i in 0 until 5) {
            val randomValue = Random.nextInt(40, 100).toFloat()
            // Bars are 7 px wide with their left edges 17 px apart, leaving 10 px gaps, starting a
            // quarter of the waveform width from the left.
            val left = waveformWidth / 4 + i * 17f
            // Each bar is centred vertically, with spread lifting it by half its value: with
            // waveformHeight 120, a height of 60 and spread 0.5, top = (120 - 60.5) / 2 = 29.75
            // and bottom = 89.75.
            val top = (waveformHeight - (randomValue + spread)) / 2
            val right = left + 7
            val bottom = top + randomValue
            values.add(RectF(left, top, right, bottom))
        }
    }

    /**
     * Stops the waveform animation
     */
    fun stop() {
        compositeDisposable.clear()
    }

}
