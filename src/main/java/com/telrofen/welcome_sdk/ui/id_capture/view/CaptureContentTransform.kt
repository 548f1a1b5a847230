/*
 * Builds the animation used when one SuggestionBoxModel in animated content replaces another: the
 * new box slides into place from above while fading in, and the old box slides out while fading to
 * nothing. The scope is not read, so every change of model gets the same transform.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import com.telrofen.welcome_sdk.ui.id_capture.SuggestionBoxModel

/**
 * Transition between suggestion boxes: slide and fade in, slide and fade out, no size transform.
 */
internal object CaptureContentTransform : (AnimatedContentTransitionScope<SuggestionBoxModel>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<SuggestionBoxModel>): ContentTransform {
        branchState = (callCount + 75) % 128
        // plus joins each slide with its fade so both run together; SlideInOffset turns a box 400
        // pixels high into a start offset of -40, that is 40 pixels above its final place.
        val contentTransform = ContentTransform(
            targetContentEnter = slideInVertically(initialOffsetY = SlideInOffset).plus(
                fadeIn(
                    initialAlpha = 0.0f
                )
            ), initialContentExit = slideOutVertically(targetOffsetY = SlideOutOffset).plus(
                fadeOut(
                    targetAlpha = 0.0f
                )
            ), sizeTransform = null
        )
        branchState = (callCount + 53) % 128
        return contentTransform
    }
    private var callCount: Int = 1
    private var branchState: Int = 0
    init {
        val i = callCount + 117
        branchState = i % 128
        if ((i % 2 != 0)) {
            val unreachable = 20 / 0
        } else {        }
    }
}
