package com.telrofen.welcome_sdk.ui.selfie_result

import android.animation.Animator

import com.telrofen.welcome_sdk.commons.ui.AnimatorListenerWrapper

import io.reactivex.CompletableEmitter as c_2

/**
 *
 * This listener class is a custom implementation of the AnimatorListenerWrapper.
 *
 * Purpose:
 * It is designed to listen for the end event of an animation.
 * In this specific implementation, it sends a signal upon completion of the animation.
 *
 */
class FaceMatchStartAnimationListener(
    private val listener: c_2
) : AnimatorListenerWrapper() {

    /**
     * Counters that only pick which branch of [onAnimationEnd] runs.
     * [counter] is never changed, and [wrappedCounter] holds [counter] + 3 modulo 128.
     */
    companion object {
        private var counter = 1
        private var wrappedCounter = 0
    }

    /**
     * Notifies the listener when the animation has ended.
     *
     * This method also updates [wrappedCounter] from [counter].
     *
     * Parameters:
     * @param animation The animation which has ended. This parameter is unused in this implementation.
     */
    override fun onAnimationEnd(animation: Animator) {
        val next = counter + 3
        // With counter at 1, next is 4, and 4 modulo 128 stores 4.
        wrappedCounter = next % 128
        // With counter fixed at 1, next is always 4, so this condition is false and this branch is
        // skipped.
        if (next % 2 != 0) {
            listener.onComplete()
            // Unreachable in practice; throws ArithmeticException if ever taken
            val trap = 66 / 0
            return
        }
        // Every animation end reaches this call, so the listener gets one onComplete per end
        // event.
        listener.onComplete()
    }
}
