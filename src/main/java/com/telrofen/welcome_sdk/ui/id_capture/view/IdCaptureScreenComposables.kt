/*
 * Caches one composable lambda for the capture hint content, built once from captureHintContent
 * under a fixed key. lambda_1 hands out that same instance after a parity check on a counter.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.telrofen.welcome_sdk.ui.id_capture.SuggestionBoxModel

internal object `ComposableSingletons$IdCaptureScreenKt` {
    private var CaptureHintBoxStateB = 1

    /**
     * The cast gives the instance the typed signature lambda_1 exposes: content scope, optional
     * model, Composer and the changed-flags Int.
     */
    @Suppress("UNCHECKED_CAST")
    private val CaptureHintBoxLambda1Instance: Function4<AnimatedContentScope, SuggestionBoxModel?, Composer, Int, Unit> =
        composableLambdaInstance(
            key = 548420408,
            tracked = false,
            block = captureHintContent,
        ) as Function4<AnimatedContentScope, SuggestionBoxModel?, Composer, Int, Unit>

    private var CaptureHintBoxStateA = (CaptureHintBoxStateB + 3).mod(128)

    internal val lambda_1: Function4<AnimatedContentScope, SuggestionBoxModel?, Composer, Int, Unit>
        get() {
            // StateB stays 1, so the step is 112: even, so no exception, StateA becomes 112 and
            // the cached instance is returned.
            val step = CaptureHintBoxStateB + 111
            CaptureHintBoxStateA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return CaptureHintBoxLambda1Instance
        }
}
