/*
 * Base for fragments with a single slider that derives slider stops from the subclass's stop list
 * and screen height and caps the slider's height at a subclass-given maximum. onMeasured waits for
 * the next global layout, applies the cap, then runs the caller's body, so the body always runs
 * after the cap check.
 */
package com.cydaza.rider.navigator

import app.ui.utils.runOnNextGlobalLayout as afterMeasured
import com.cydaza.slideup.RangeStrategy
import com.cydaza.slideup.SliderFuturePositionStrategy

import com.cydaza.rider.presentation.base.SliderFragment

abstract class SingleSliderFragmentDelegate : SliderFragment() {

    private var rangeStrategy: SliderFuturePositionStrategy? = null

    // Falls back to a freshly built range strategy while none has been stored
    override val stopsStrategy: SliderFuturePositionStrategy
        get() = rangeStrategy ?: createRangeStrategy()

    /**
     * Passes initial visible height, screen height and stops to RangeStrategy in that order,
     * building a new instance on every call.
     */
    private fun createRangeStrategy(): RangeStrategy {

        with(initialVisibleHeight) {
            return RangeStrategy(
                this,
                getScreenHeight(),
                stops
            )
        }
    }

    /**
     * Defaults to the first stop, so an empty stops list throws here.
     */
    open val initialVisibleHeight: Int
        get() = stops[0]

    abstract fun getMaxAllowedHeight(): Int

    abstract val stops: List<Int>

    abstract fun getScreenHeight(): Int

    fun ensureSliderMaxHeight() {
        // Throws if the fragment has no view yet.
        val sliderHeight = view?.height!!

        // Only shrinks: a 1200 px view with a 900 px maximum gets height 900, while a 600 px view
        // is left as is.
        if (sliderHeight > getMaxAllowedHeight()) {
            val layoutParams = view?.layoutParams
            layoutParams?.run {
                height = getMaxAllowedHeight()
            }
            // Reassigning layoutParams makes the view request a new layout with the capped height.
            view?.layoutParams = layoutParams
        }
    }

    override fun onMeasured(body: () -> Unit) {
        view?.afterMeasured {
            ensureSliderMaxHeight()
            body()
        }
    }

}
