/*
 * Sealed set of one-off effects sent from the welcome view model.
 */
package ixtavex

import app.mvi.UiAction

sealed interface WelcomeEffect : UiAction {
    data object ShowUnknownError : WelcomeEffect
}
