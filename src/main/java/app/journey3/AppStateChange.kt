/*
 * Models app state updates: either a new AsState value or a full reset.
 */
package app.journey3

import app.journey.state.AsState

sealed class AppStateChange {
    data class NewASState(val newCurrentState: AsState) : AppStateChange()
    object AppStateReset : AppStateChange()
}
