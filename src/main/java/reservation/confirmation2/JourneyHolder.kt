package reservation.confirmation2

import com.cydaza.rider.domain.journey.Journey
import viewstate.ViewState

/**
 * Viewstate holder con el viaje de la reserva
 */
class JourneyHolder(
    val journey: Journey,
) : ViewState
