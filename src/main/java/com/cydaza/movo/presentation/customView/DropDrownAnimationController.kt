package com.cydaza.movo.presentation.customView

import androidx.cardview.widget.CardView
import com.cydaza.rider.presentation.utils.hide
import com.cydaza.rider.presentation.utils.show

/**
 * Opens and closes DropDownView's option list: the list card fades and slides in under the
 * selected option, with the placeholder card shown behind it while open; closing fades the list
 * out and hides both when the fade ends.
 */
class DropDrownAnimationController(
        private val additionalOptionsWrapper: CardView,
        private val selectedOptionWrapper: CardView,
        private val placeholder: CardView
) {

    companion object {
        private const val ANIMATION_DURATION = 200L
    }

    fun open() {
        additionalOptionsWrapper.animate().cancel()
        additionalOptionsWrapper.alpha = 0f
        additionalOptionsWrapper.translationY = -selectedOptionWrapper.height.toFloat()
        placeholder.show()
        additionalOptionsWrapper.show()
        additionalOptionsWrapper.animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(ANIMATION_DURATION)
                .withEndAction(null)
                .start()
    }

    fun close() {
        additionalOptionsWrapper.animate().cancel()
        additionalOptionsWrapper.animate()
                .alpha(0f)
                .translationY(-selectedOptionWrapper.height.toFloat())
                .setDuration(ANIMATION_DURATION)
                .withEndAction {
                    additionalOptionsWrapper.hide()
                    placeholder.hide()
                }
                .start()
    }
}
