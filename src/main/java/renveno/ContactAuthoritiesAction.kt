/*
 * Sealed set of actions for this screen, with Dismiss as the only case.
 */
package renveno

import app.mvi.UiAction

sealed class ContactAuthoritiesAction : UiAction {
    data object Dismiss : ContactAuthoritiesAction()
}
