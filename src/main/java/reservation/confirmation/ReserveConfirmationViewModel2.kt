/*
 * Turns the saved journey into the confirmation sheet's content. initialize fetches the holder,
 * builds a ReservationConfirmationUI from its journey and writes either an Error or a Data content
 * state, and state exposes the result. Call initialize before reading the content: until then the
 * state is the default ReserveConfirmationState given to the base class.
 */
package reservation.confirmation

import app.mvi.BaseViewModel2
import app.strings.StringProvider
import com.cydaza.rider.R
import kotlinx.coroutines.flow.StateFlow
import reservation.confirmation2.JourneyHolder
import reservation.confirmation2.ReservationConfirmationUI
import reservation.confirmation2.ReserveConfirmationState
import reservation.confirmation2.ReserveConfirmationState.ContentStateBase
import viewstate.ViewStateLookup

/**
 * Shows the booked reservation. The journey comes from the JourneyHolder saved under
 * ReservationConfirmationListener2 before the sheet opens; without it the content is an error.
 */
class ReserveConfirmationViewModel2(
    private val viewStateLoader: ViewStateLookup,
    private val resourcesProvider: StringProvider,
) : BaseViewModel2<ReserveConfirmationState, Any>(ReserveConfirmationState()) {

    fun initialize() {
        val holder = viewStateLoader.popViewState<JourneyHolder>(ReservationConfirmationListener2::class)
        // With no holder the content becomes Error and nothing else is built.
        if (holder == null) {
            updateState { it.copy(contentState = ContentStateBase.Error) }
            return
        }
        val confirmationUI = ReservationConfirmationUI.create(holder.journey)
        updateState {
            // A null product name leaves confirmationMessage as the empty string rather than a
            // half-filled template, and copy keeps every other state field.
            it.copy(
                contentState = ContentStateBase.Data(
                    greeting = resourcesProvider.getString(R.string.reservation_confirmation_header, confirmationUI.currentUserName),
                    confirmationMessage = confirmationUI.selectedProductName
                        ?.let { name -> resourcesProvider.getString(R.string.reservation_confirmation_product_name, name) }
                        .orEmpty(),
                    reserveDate = confirmationUI.reservedDate,
                    journeyStopsUI = confirmationUI.journeyStopsUI,
                )
            )
        }
    }

    fun state(): StateFlow<ReserveConfirmationState> = stateFlow
}
