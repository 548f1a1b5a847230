/*
 * Declares an abstract view model on BaseStateViewModel typed to ArrivedState and JourneyEffect,
 * starting from a default ArrivedState unless a subclass passes one. It leaves the state and
 * effect streams and every callback to subclasses.
 */
package arrived

import app.journey.state4.ArrivedState
import app.journey.state4.JourneyEffect
import journey2.JourneyEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import mapstate.BaseStateViewModel

abstract class PickupImageViewModel(
    initialState: ArrivedState = ArrivedState()
) : BaseStateViewModel<ArrivedState, JourneyEffect>(initialState) {

    abstract val state4: StateFlow<ArrivedState>
    abstract val effects: Flow<JourneyEffect>
    abstract fun onDismiss()
    abstract fun onImageLoadFailed()
    abstract fun onImageLoaded()
    abstract fun onCloseClicked()
    abstract fun onOpenClicked()
    abstract fun onShareClicked()
    abstract fun onEvent(event: JourneyEvent)
    abstract fun setPickupImageMarker(isPickupImageMarker: Boolean)
}
