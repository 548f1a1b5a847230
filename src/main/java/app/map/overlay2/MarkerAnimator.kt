/*
 * Runs a show and hide animation on three views of a marker: the marker lifts, its shadow slides
 * and fades, and the base view scales in or out. startAnimation and endAnimation each launch three
 * concurrent animators, one per view, and ignore animationData. Each holder gives only an end
 * value, so an interrupted animation continues from the view's current values instead of jumping.
 */
package app.map.overlay2

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Interpolator
import com.cydaza.rider.presentation.map.MapMarkerFrameLayout

class MarkerAnimator(private val marker : MapMarkerFrameLayout) : Animation2 {

    companion object {
        /**
         * All offsets are multiples of this grid step, in pixels as View translation properties
         * use: -6 steps is -48 and -3 steps is -24.
         */
        private const val SIZE_GRID = 8
        private const val HIDDEN_OFFSET = (-6 * SIZE_GRID).toFloat()
        private const val SHADOW_OFFSET = (-3 * SIZE_GRID).toFloat()

        private const val SHOW_DURATION = 200L
        private const val HIDE_DURATION = 200L
        private const val SHADOW_ALPHA = 0.35f
    }

    /**
     * Last animator started for each view, null until the first call; it is cancelled before its
     * replacement starts so old and new animators don't drive the same properties together.
     */
    private var translationAnimator : ObjectAnimator? = null
    private var shadowAnimator : ObjectAnimator? = null
    private var scaleAnimator : ObjectAnimator? = null

    override fun startAnimation(animationData: Any?) {
        translateUp()
        moveShadow()
        scaleIn()
    }

    override fun endAnimation(animationData: Any?) {
        resetTranslation()
        resetShadow()
        scaleOut()
    }

    /**
     * Shrinks the base view to zero scale and alpha with an accelerating curve, so it leaves
     * quickly on hide.
     */
    private fun scaleOut() {
        val translationY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f)
        val translationX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0f)
        val alpha =  PropertyValuesHolder.ofFloat(View.ALPHA, 0f)
        scaleAnimator?.cancel()
        scaleAnimator = startAnimator(marker.markerBaseView, arrayOf(translationX, translationY, alpha), HIDE_DURATION, AccelerateInterpolator())
    }

    private fun scaleIn() {
        val translationY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f)
        val translationX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f)
        val alpha =  PropertyValuesHolder.ofFloat(View.ALPHA, 1f)
        scaleAnimator?.cancel()
        scaleAnimator = startAnimator(marker.markerBaseView, arrayOf(translationX, translationY, alpha), SHOW_DURATION)
    }

    private fun resetTranslation() {
        val translationYHolder = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f)
        translationAnimator?.cancel()
        translationAnimator = startAnimator(marker.markerView, arrayOf(translationYHolder), HIDE_DURATION, AccelerateInterpolator())
    }

    private fun translateUp() {
        val translationAnimatorHolder = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, HIDDEN_OFFSET)
        translationAnimator?.cancel()
        translationAnimator = startAnimator(marker.markerView, arrayOf(translationAnimatorHolder), SHOW_DURATION)
    }

    private fun resetShadow() {
        val translationYHolder = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f)
        val translationXHolder = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f)
        val alphaHolder =  PropertyValuesHolder.ofFloat(View.ALPHA, 1f)
        shadowAnimator?.cancel()
        shadowAnimator = startAnimator(marker.markerShadowView, arrayOf(translationYHolder, translationXHolder, alphaHolder), HIDE_DURATION, AccelerateInterpolator())
    }

    /**
     * Moves the shadow 24 up and 24 right (-SHADOW_OFFSET is +24) and dims it to 0.35 alpha while
     * the marker lifts; resetShadow returns all three to rest.
     */
    private fun moveShadow() {
        val translationYHolder = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, SHADOW_OFFSET)
        val translationXHolder = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -SHADOW_OFFSET)
        val alphaHolder =  PropertyValuesHolder.ofFloat(View.ALPHA, SHADOW_ALPHA)
        shadowAnimator?.cancel()
        shadowAnimator = startAnimator(marker.markerShadowView, arrayOf(translationXHolder, translationYHolder, alphaHolder), SHOW_DURATION)
    }


    /**
     * A null interpolator keeps the ObjectAnimator's default curve; the animator is started here
     * and returned so the caller can cancel it later.
     */
    private fun startAnimator(view : View, values : Array<PropertyValuesHolder>, duration : Long, interpolator : Interpolator?=null) : ObjectAnimator {
        val translationAnimator = ObjectAnimator.ofPropertyValuesHolder(view, *values)
        translationAnimator.duration = duration
        interpolator?.let { translationAnimator.interpolator = it }
        translationAnimator.start()
        return translationAnimator
    }

}
