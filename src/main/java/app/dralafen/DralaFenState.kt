/*
 * Screen state holding one of three content phases, starting as Loading by default until another
 * phase is supplied.
 */
package app.dralafen

import app.mvi.ViewEvent
import demand.estimate.EstimatedUserDemandSlot

data class DralaFenState(
    val contentState: ContentState = ContentState.Loading,
) : ViewEvent {
    sealed class ContentState {
        data object Loading : ContentState()
        data object Error : ContentState()
        /**
         * Data carries a message together with the estimated demand slots to show.
         */
        data class Data(
            val message: String,
            val slots: List<EstimatedUserDemandSlot>,
        ) : ContentState()
    }
}
