/*
 * Takes pairs of value and velocity, such as an animation reports, and keeps only the value in the
 * fill-the-frame progress state.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.MutableFloatState

/**
 * Writes each animated value into the fill-the-frame progress state.
 */
internal class FillFrameProgressChange(private val progressState: MutableFloatState) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        val i = branchState + 1
        callCount = i % 128
        // Stored as given, with no clamping; each write replaces the last.
        progressState.floatValue = value
        branchState = (callCount + 97) % 128
    }
    private companion object { private var callCount: Int = 0
        private var branchState: Int = 1 }
}
