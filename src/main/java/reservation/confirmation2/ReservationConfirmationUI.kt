/*
 * Builds the reservation confirmation model from a Journey through the Factory companion, taking
 * the rider name, the stops, a booking date label from startAt and the product name.
 */
package reservation.confirmation2

import app.imageloader.TextWrapper
import app.journey.ui.toStopUiList
import app.journey.ui2.JourneyStopUi
import app.ui.utils.DateLabels
import com.cydaza.rider.domain.journey.Journey

/**
 * Modelo que agrupa toda la información necesaria para mostrar detalles de confirmación de reserva
 * en la interfaz de usuario
 */
data class ReservationConfirmationUI(
    val currentUserName: String,
    val journeyStopsUI: List<JourneyStopUi>,
    val reservedDate: TextWrapper,
    val selectedProductName: String?,
) {
    companion object Factory {

        fun create(
            journey: Journey,
        ) = with(journey) {
                // Stops are converted relative to startAt, then each stop's hour is set to null. A
                // null product gives a null selectedProductName.
                ReservationConfirmationUI(
                    currentUserName = riderName,
                    journeyStopsUI = stops.toStopUiList(startAt = startAt)
                        .map { stop -> stop.copy(hour = null) },
                    reservedDate = DateLabels.bookingDateLabel(journey.startAt),
                    selectedProductName = product?.name,
                )
        }
    }
}
