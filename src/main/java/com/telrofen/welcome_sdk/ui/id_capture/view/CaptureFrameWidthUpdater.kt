/*
 * Acts as a function object that takes an Animatable and copies its current value into the
 * MutableFloatState it was built with, so readers of that state see the latest width.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState

/**
 * Helper (Kotlin function) for updating the capture frame width.
 */
internal class CaptureFrameWidthUpdater(private val frameWidth: MutableFloatState) :
    (Animatable<Float, AnimationVector1D>) -> Unit {
    override operator fun invoke(animatable: Animatable<Float, AnimationVector1D>) {
        val entry = stateCounter + 7
        stepCounter = entry % 128
        stateCounter = (stepCounter + 55) % 128
        // The value is read at call time, so the state holds whatever the animatable held when
        // invoked.
        frameWidth.floatValue = animatable.value
        val step = stepCounter + 109
        stateCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        if (entry % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        stepCounter = (stateCounter + 101) % 128
    }

    companion object {
        /**
         * Shared by all instances; every update keeps them in 0..127 via modulo 128.
         */
        private var stepCounter = 1
        private var stateCounter = 0
    }
}
