/*
 * Gives the two UI actions that end activation, one leading on to success and one to the
 * activation error.
 */
package activation.result

import app.mvi.UiAction

sealed class ActivationOutcome : UiAction {
    data object ContinueWithSuccess : ActivationOutcome()
    data object GoToActivationError : ActivationOutcome()
}
