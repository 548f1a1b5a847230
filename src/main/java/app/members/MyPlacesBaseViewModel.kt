/*
 * Sets the contract for the My Places screen on top of BaseViewModel2, which is seeded with an
 * initial state: a state flow for rendering, a flow of one-shot effects, and the user and
 * lifecycle callbacks that a concrete view model must implement.
 */
package app.members

import app.mvi.BaseViewModel2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import myplaces.MyPlacesEvent
import myplaces.MyPlacesState

abstract class MyPlacesBaseViewModel(
    initialState: MyPlacesState = MyPlacesState()
) : BaseViewModel2<MyPlacesState, MyPlacesEvent>(
    initialState = initialState
) {
    abstract val viewState: StateFlow<MyPlacesState>
    abstract val effects: Flow<MyPlacesEvent>

    abstract fun onViewShown()
    abstract fun onRetryClicked()
    abstract fun onPlaceClicked(position: Int)
    abstract fun onAddPlaceClicked()
    abstract fun onBackClicked()
    abstract fun onResult()
}
