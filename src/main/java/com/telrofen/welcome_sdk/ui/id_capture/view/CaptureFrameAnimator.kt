/*
 * Drives a spring animation of a frame width toward the width of the given Size. It copies each
 * animated value into a shared MutableFloatState, so anything reading that state sees the width as
 * it moves. Calling the instance as a function runs the animation and suspends until the spring
 * settles. The scope argument is not used by the shown code. All counter fields live in the
 * companion object, so every instance shares them.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Size
import kotlinx.coroutines.CoroutineScope as o0_2

/**
 * Helper class for animating the capture frame width.
 */
internal class CaptureFrameAnimator(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val size: Size,
    private val spec: SpringSpec<Float>,
    private val frameWidth: MutableFloatState
) {
    private suspend fun animate() {
        // animateTo suspends until the spring reaches size.width; the trailing block runs once per
        // animation frame, with value as the current position.
        this.animatable.animateTo(targetValue = this.size.width, animationSpec = this.spec) {
            widthStepCounter = (widthStateCounter + 119) % 128
            widthStepCounter = (widthStateCounter + 39) % 128
            // Writing on every frame keeps frameWidth in step with the animatable throughout the
            // motion, not only at its final value.
            frameWidth.floatValue = value
            widthStepCounter = (widthStateCounter + 81) % 128
            val step = widthStepCounter + 21
            widthStateCounter = step % 128
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        }
        stateCounter = (stepCounter + 23) % 128
    }

    suspend operator fun invoke(scope: o0_2) {
        val entry = stepCounter + 55
        stateCounter = entry % 128
        val step = stepCounter + 117
        stateCounter = step % 128
        val created = stateCounter + 63
        stepCounter = created % 128
        if (created % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        if (step % 2 == 0) {
            animate()
            throw NullPointerException()
        }
        animate()
        if (entry % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    companion object {
        /**
         * Each counter is reduced modulo 128 whenever it is updated, so it stays in 0..127.
         */
        private var stepCounter = 0
        private var stateCounter = 1
        private var widthStepCounter = 0
        private var widthStateCounter = 1
    }
}
