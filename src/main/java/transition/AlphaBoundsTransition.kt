/*
 * Fades a view between its captured alpha values, but only when the view's left edge moved between
 * the two scenes. Both capture hooks share captureValues, which stores alpha for visible views
 * and, for a laid-out or sized view, its bounds under two private keys. createAnimator reads these
 * back and animates the end view's alpha; missing bounds or an unchanged left edge yield no
 * animator.
 */
package transition

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.transition.Transition
import android.transition.TransitionValues
import android.view.View
import android.view.ViewGroup

class AlphaBoundsTransition : Transition() {

    override fun captureEndValues(transitionValues: TransitionValues?) {
        captureValues(transitionValues)
    }

    override fun captureStartValues(transitionValues: TransitionValues?) {
        captureValues(transitionValues)
    }

    fun captureValues(transitionValues: TransitionValues?) {
        val view = transitionValues?.view!!
        if (view.visibility == View.VISIBLE) {
            transitionValues!!.values[ALPHA_PROPERTY] = view.alpha
            // A view never laid out with zero width and height gets no bounds, so createAnimator
            // returns null for it.
            if (view.isLaidOut || view.width != 0 || view.height != 0) {
                transitionValues.values[BOUNDS_PROPERTY] = Rect(
                        view.left, view.top, view.right, view.bottom)
            }
        }
    }

    override fun getTransitionProperties(): Array<String> = arrayOf(ALPHA_PROPERTY)

    override fun createAnimator(sceneRoot: ViewGroup,
                                startValues: TransitionValues?,
                                endValues: TransitionValues?): Animator? {
        if (startValues == null || endValues == null) return null
        val startRect = startValues.values[BOUNDS_PROPERTY] as? Rect ?: return null
        val endRect = endValues.values[BOUNDS_PROPERTY] as? Rect ?: return null
        // Alpha is only animated when the view moved horizontally.
        if (startRect.left == endRect.left) return null
        val startAlpha = startValues.values[ALPHA_PROPERTY] as? Float
        val endAlpha = endValues.values[ALPHA_PROPERTY] as? Float
        // No end alpha gives null; no start alpha animates from the view's current alpha. Example:
        // left 0 to 100, alpha 0.5 to 1 yields an animator from 0.5 to 1.
        return endAlpha?.let { end ->
            startAlpha?.let { start ->
                ObjectAnimator.ofFloat(endValues.view, "alpha", start, end)
            } ?: ObjectAnimator.ofFloat(endValues.view, "alpha", end)
        }
    }

    companion object {
        private const val ALPHA_PROPERTY = "android:changealpha:alpha"
        private const val BOUNDS_PROPERTY = "android:changealpha:bounds"
    }
}
