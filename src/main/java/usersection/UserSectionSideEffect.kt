/*
 * One-off UI actions: open the activate sheet for a user id, dismiss, or cancel.
 */
package usersection

import app.mvi.UiAction

sealed class UserSectionSideEffect : UiAction {
    data class ShowActivateBottomSheet(val userId: String) : UserSectionSideEffect()
    object Dismiss : UserSectionSideEffect()
    object Cancel : UserSectionSideEffect()
}
