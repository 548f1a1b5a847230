/*
 * Base view model that ties the start and stop of observation to show and hide hooks. Each hook
 * receives the current NordaVanUI value after the base class has handled the lifecycle change.
 */
package app.websocket.monitoring

import app.mvi.UiAction
import app.mvi.ViewEvent
import app.alvalin.TripUiState
import journey.creation.NordaVanUI
import journey.creation.NordaVanUIValueProvider
import journey.creation.NordaVanView
import mapstate.BaseStateViewModel

abstract class NordaVanViewModel<State : ViewEvent, Event: UiAction>(initialState: State) :
    BaseStateViewModel<State, Event>(initialState) {

    abstract fun getEventChannel(): NordaVanView
    abstract fun getNordaVanUIState(): NordaVanUIValueProvider
    abstract fun createNavigationEvent(): TripUiState

    override fun onStartObserving() {
        super.onStartObserving()
        onNordaVanUIShown(getNordaVanUIState().value)
    }

    override fun onStopObserving() {
        super.onStopObserving()
        onNordaVanUIHidden(getNordaVanUIState().value)
    }

    open fun onNordaVanUIShown(nordaVanUI: NordaVanUI) {
        // By default, showing sends a new TripUiState from createNavigationEvent through the
        // channel's withState; subclasses can override either hook.
        getEventChannel().withState(createNavigationEvent())
    }

    open fun onNordaVanUIHidden(nordaVanUI: NordaVanUI) {
    }
}
