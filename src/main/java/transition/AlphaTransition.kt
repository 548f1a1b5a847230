/*
 * Fades visible views between their captured start and end alpha, using one key in the
 * TransitionValues map for both capture hooks. createAnimator skips views whose start view tag
 * equals the opt-out string and builds an ObjectAnimator on the end view.
 */
package transition

import android.animation.Animator
import android.animation.ObjectAnimator
import android.transition.Transition
import android.transition.TransitionValues
import android.view.View
import android.view.ViewGroup

class AlphaTransition : Transition() {

    fun captureAlpha(transitionValues: TransitionValues?) {
        transitionValues?.view?.let { view ->
            if (view.visibility == View.VISIBLE) {
                // Invisible views store nothing, so createAnimator finds no end alpha and returns
                // null.
                transitionValues.values[alphaKey] = view.alpha
            }
        }
    }

    override fun captureEndValues(transitionValues: TransitionValues?) = captureAlpha(transitionValues)

    override fun captureStartValues(transitionValues: TransitionValues?) = captureAlpha(transitionValues)

    override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        if (startValues == null || endValues == null) return null
        // Views tagged this way opt out of the alpha animation.
        if (startValues.view.tag == "noAlphaAnimation") return null
        val startAlpha = startValues.values[alphaKey] as? Float
        val endAlpha = endValues.values[alphaKey] as? Float
        // Without a start alpha the animator runs from the view's current alpha to the end value.
        return endAlpha?.let { end ->
            startAlpha?.let { start ->
                ObjectAnimator.ofFloat(endValues.view, "alpha", start, end)
            } ?: ObjectAnimator.ofFloat(endValues.view, "alpha", end)
        }
    }

    override fun getTransitionProperties(): Array<String> = arrayOf(alphaKey)

    companion object {
        @JvmField
        val alphaKey = "android:changealpha:alpha"
    }
}
