/*
 * Defines the animated suggestion-area content: for a non-null suggestion it resolves the title
 * and subtitle string resources and passes them with the icon to CaptureHintBox, and for null it
 * draws nothing.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telrofen.welcome_sdk.ui.id_capture.SuggestionBoxModel

private var captureHintGuard = 0
/**
 * Evaluates to 65; captureHintContent adds 59 to get 124, which is even, so its check passes.
 */
private var captureHintStep = (captureHintGuard + 65) % 128

/**
 * Content of the suggestion area: shows the hint box for the current suggestion, if there is one.
 */
internal val captureHintContent: @Composable AnimatedContentScope.(SuggestionBoxModel?) -> Unit =
    { currentFeedback ->
        val step = captureHintStep + 59
        captureHintGuard = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        if (currentFeedback != null) {
            CaptureHintBox(
                stringResource(currentFeedback.titleResId),
                stringResource(currentFeedback.subtitleResId),
                currentFeedback.iconResId,
            )
        }
    }
