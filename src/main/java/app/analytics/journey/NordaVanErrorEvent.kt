/*
 * Reports a journey-creation error alert view as an analytics event. The journey id and vehicle
 * type id come from the NordaVan journey, and the validation type comes from the
 * ProductPaymentMethodError value. All three are wrapped as strings.
 */
package app.analytics.journey

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.journey3.NordaVan
import app.ui.utils.stringWrapper

/**
 * Properties are computed by the companion errorProperties before the superclass constructor runs.
 */
class NordaVanErrorEvent(
    journey: NordaVan,
    typeOfValidation: ProductPaymentMethodError
) :
    AnalyticsEvent(
        name = "app-journey_creation_error_alert_view",
        properties = errorProperties(
            journey,
            typeOfValidation
        )
    ) {

    /**
     * Plain objects rather than data objects, so equality is by identity. That is still unique per
     * key.
     */
    sealed class NordaVanErrorProperty(propertyName: String) :
    AnalyticsPropertyName(propertyName) {

        object JourneyIdProperty : NordaVanErrorProperty("journey_id")

        object VehicleTypeIdProperty : NordaVanErrorProperty("vehicle_type_id")

        object TypeOfValidationProperty :
            NordaVanErrorProperty("type_of_validation")
    }

    companion object {
        /**
         * Each field is passed through stringWrapper as read, with no null or blank handling here.
         */
        fun errorProperties(
            journey: NordaVan,
            typeOfValidation: ProductPaymentMethodError
        ): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
            return mapOf(
                NordaVanErrorProperty.JourneyIdProperty to journey.journeyId.stringWrapper(),
                NordaVanErrorProperty.VehicleTypeIdProperty to journey.vehicleTypeId.stringWrapper(),
                NordaVanErrorProperty.TypeOfValidationProperty to typeOfValidation.value.stringWrapper()
            )
        }
    }
}
