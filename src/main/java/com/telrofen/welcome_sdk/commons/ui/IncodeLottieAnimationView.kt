package com.telrofen.welcome_sdk.commons.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import com.airbnb.lottie.LottieAnimationView

/**
 * Lottie animation view of the flow's screens; it tells the screen when its animation ends.
 */
@Keep
class IncodeLottieAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    private var animationEndListener: Animator.AnimatorListener? = null

    /** Runs [listener] each time the animation ends; replaces the listener set before. */
    fun setOnLottieAnimationEndListener(listener: Runnable) {
        animationEndListener?.let { removeAnimatorListener(it) }
        val endListener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                listener.run()
            }
        }
        animationEndListener = endListener
        addAnimatorListener(endListener)
    }
}
