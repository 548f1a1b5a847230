package reservation.confirmation2

import app.imageloader.TextWrapper
import app.journey.ui2.JourneyStopUi
import app.mvi.ViewEvent
import com.cydaza.rider.domain.loyalty.model.LoyaltyBenefit

/**
 * Estado de la pantalla de confirmación de reservas
 * Contiene únicamente el estado del contenido (éxito o error)
 */
data class ReserveConfirmationState(
    val contentState: ContentStateBase = ContentStateBase.Data()
) : ViewEvent {

    /**
     * Define los posibles estados del contenido de la vista
     */
    sealed class ContentStateBase {

        /**
         * Estado con datos de reserva para mostrar
         *
         * @param greeting Mensaje de saludo personalizado
         * @param confirmationMessage Texto de confirmación
         * @param reserveDate Fecha de la reserva
         * @param journeyStopsUI Lista de paradas del viaje
         * @param loyaltyBenefit Beneficio de lealtad opcional
         */
        data class Data(
            val greeting: String = String(),
            val confirmationMessage: String = String(),
            val reserveDate: TextWrapper = TextWrapper(String()),
            val journeyStopsUI: List<JourneyStopUi> = emptyList(),
            val loyaltyBenefit: LoyaltyBenefit? = null
        ) : ContentStateBase()

        /**
         * Estado que representa una situación de error
         */
        data object Error : ContentStateBase()
    }
}
