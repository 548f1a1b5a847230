/*
 * Returns a suspend block that launches two concurrent child coroutines in its scope. Using one
 * spring spec, they animate width and height toward the target size and copy every animation step
 * into a MutableFloatState.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Size
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Animates the capture frame towards [size], mirroring each animated value into its state.
 */
internal fun cameraCaptureFrameEffect(
    widthAnimation: Animatable<Float, AnimationVector1D>,
    size: Size,
    widthState: MutableFloatState,
    heightAnimation: Animatable<Float, AnimationVector1D>,
    heightState: MutableFloatState,
): suspend CoroutineScope.() -> Unit = {
    val springSpec = spring<Float>(dampingRatio = 0.75f, stiffness = 200f)

    launch {
        // Width runs in its own launch so that it animates in parallel with height; animateTo
        // suspends until the target is reached or the coroutine is cancelled.
        widthAnimation.animateTo(
            targetValue = size.width,
            animationSpec = springSpec,
        ) {
            // Here value is the Animatable's value at the current animation frame.
            widthState.floatValue = value
        }
    }

    launch {
        heightAnimation.animateTo(
            targetValue = size.height,
            animationSpec = springSpec,
        ) {
            heightState.floatValue = value
        }
    }
}
