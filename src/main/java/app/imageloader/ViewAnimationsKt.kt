/*
 * Show, hide, fade and slide animations for views, plus helpers that attach end callbacks to
 * Animator and ViewPropertyAnimator. The View functions build their animation and rely on these
 * helpers so that visibility changes and caller callbacks happen once the animation stops.
 */
package app.imageloader

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

fun View.circularHide(duration: Long = 300) {
    // Shrinks a circle centred on the view from a radius equal to its width down to 0, then calls
    // hide().
    ViewAnimationUtils.createCircularReveal(this, width / 2, height / 2, width.toFloat(), 0f)
            .setDuration(duration)
            .addOnEndAction {
                this.hide()
            }
            .apply { interpolator = LinearInterpolator() }
            .start()
}

fun Animator.addOnEndListener(block: Animator.() -> Unit): Animator {

    this.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animator: Animator) {
            // Removing itself before running block means the listener fires at most once, even if
            // the animator is started again.
            this@addOnEndListener.removeListener(this)
            block.invoke(animator)
        }
    })

    return this
}

fun View.fadeIn(duration: Long = 300L, endAction: () -> Unit = {}) {
    // A hidden view is made fully transparent before being shown so it fades in from 0; a visible
    // one animates from its current alpha.
    if (!this.isVisible()) {
        this.alpha = 0f
        this.show()
    }

    this.animate()
            .alpha(1f)
            .setDuration(duration)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withEndAction {
                endAction()
            }
            .start()
}

fun View.fadeOut(duration: Long, invisibleType: Int, endAction: () -> Unit) {
    val fadoutAnimator = this.animate().alpha(0.0f).setDuration(duration)

    fadoutAnimator.setEndAction {
        // invisibleType is the visibility applied when the fade stops, such as View.INVISIBLE or
        // View.GONE.
        this.visibility = invisibleType
        endAction.invoke()
    }.setInterpolator(AccelerateDecelerateInterpolator())
            .start()
}

fun Animator.addOnEndAction(block: () -> Unit): Animator {
    addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) { /* nothing */
        }

        override fun onAnimationEnd(animation: Animator) {
            block()
        }

        override fun onAnimationCancel(animation: Animator) { /* nothing */
        }

        override fun onAnimationStart(animation: Animator) { /* nothing */
        }
    })
    return this
}

fun ViewPropertyAnimator.setEndAction(
        block: () -> Unit
): ViewPropertyAnimator {
    // setListener replaces any listener on the view's shared ViewPropertyAnimator; block runs on
    // end or cancel, and clearing the listener afterwards keeps it from firing for later
    // animations on the same view.
    setListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) { /* nothing */
        }

        override fun onAnimationEnd(animation: Animator) {
            block()
            setListener(null)
        }

        override fun onAnimationCancel(animation: Animator) {
            block()
            setListener(null)
        }

        override fun onAnimationStart(animation: Animator) { /* nothing */
        }
    })
    return this
}

/**
 * Animates the view's translationY to the given [translationY] over [duration] using a
 * [FastOutSlowInInterpolator], and calls [animationFinished] when the animation ends or is cancelled.
 */
fun View.translateY(translationY: Float,
                    duration: Long,
                    animationFinished: (() -> Unit)? = null) {

    animate()
            .translationY(translationY)
            .setDuration(duration)
            .setInterpolator(FastOutSlowInInterpolator())
            .setEndAction {
                animationFinished?.invoke()
            }
            .start()
}
