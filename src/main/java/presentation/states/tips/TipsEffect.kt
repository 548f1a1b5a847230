/*
 * A one-off UI action from the tips screen that asks for a success snackbar.
 */
package presentation.states.tips

import app.mvi.UiAction

sealed class TipsEffect : UiAction {

    data object ShowSuccessWhisper : TipsEffect()
}
