/*
 * The outcome of a claim, sent as one of two UI actions.
 */
package loyalty2

import app.mvi.UiAction

sealed interface ClaimResult : UiAction {

    data object ClaimSuccess : ClaimResult

    data object ClaimError : ClaimResult
}
