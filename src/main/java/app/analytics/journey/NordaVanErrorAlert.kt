/*
 * Builds the tap event for the journey creation error alert. It records which journey and vehicle
 * type failed which validation, and which of the two recovery actions the user chose. Every
 * property is sent as a string.
 */
package app.analytics.journey

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.journey3.NordaVan
import app.ui.utils.stringWrapper

class NordaVanErrorAlert(
    journey: NordaVan,
    typeOfValidation: ProductPaymentMethodError,
    tapAction: TapAction
) : AnalyticsEvent(
    name = "app-journey_creation_error_alert_tap",
    buildProperties(journey, typeOfValidation, tapAction)
) {
    /**
     * These keys belong to this event only; JourneyId uses the wire name journey_id on its own,
     * apart from the JourneyIdProperty object.
     */
    sealed class JourneyProperty(propertyName: String) : AnalyticsPropertyName(propertyName) {
        object JourneyId : JourneyProperty("journey_id")
        object VehicleTypeId : JourneyProperty("vehicle_type_id")
        object TypeOfValidation : JourneyProperty("type_of_validation")

        object Tap : JourneyProperty("tap")
    }

    /**
     * The value string is what gets reported, not the enum name; for example,
     * CHANGE_PAYMENT_METHOD sends change_payment_method.
     */
    enum class TapAction(val value: String) {
        CHANGE_PAYMENT_METHOD("change_payment_method"),
        ORDER_ANOTHER_CATEGORY("order_another_category")
    }

    companion object {
        private fun buildProperties(
            journey: NordaVan,
            typeOfValidation: ProductPaymentMethodError,
            tapAction: TapAction
        ): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
            return mapOf(
                JourneyProperty.JourneyId to stringWrapper(journey.journeyId),
                JourneyProperty.VehicleTypeId to stringWrapper(journey.vehicleTypeId),
                JourneyProperty.TypeOfValidation to stringWrapper(typeOfValidation.value),
                JourneyProperty.Tap to stringWrapper(tapAction.value)
            )
        }
    }
}
