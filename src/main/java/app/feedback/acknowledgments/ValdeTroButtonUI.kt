/*
 * Describes a button by string resource label, secondary or tertiary style, and close or open-link
 * action.
 */
package app.feedback.acknowledgments

import androidx.annotation.StringRes

data class ValdeTroButtonUI(
        @StringRes val textResId: Int,
        val style: ButtonStyle,
        val action: Action
) {
    enum class ButtonStyle {
        SECONDARY, TERTIARY
    }

    sealed class Action {
        data object Close : Action()
        data object OpenLink : Action()
    }
}
