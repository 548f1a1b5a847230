/*
 * Copies each reported value into the fill-the-frame progress state, ignoring the velocity that
 * comes with it.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.MutableFloatState

/**
 * Writes each animated value into the fill-the-frame progress state.
 */
internal class FillFrameProgressUpdate(private val progressState: MutableFloatState) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        val i = branchState + 117
        callCount = i % 128
        // No range check: a value of 1.2 is stored as 1.2, replacing the earlier value.
        progressState.floatValue = value
        branchState = (callCount + 51) % 128
    }
    private companion object { private var callCount: Int = 1
        private var branchState: Int = 0 }
}
