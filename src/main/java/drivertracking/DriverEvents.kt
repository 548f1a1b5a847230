package drivertracking

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import app.quanevan.QuaneVan
import app.ui.utils.stringWrapper

/**
 * What happens to the driver of a journey.
 */
sealed class DriverEvents(name: String, state: QuaneVan) : AnalyticsEvent(
    name,
    mapOf(
        DriverProperty.JourneyId to state.journeyId.stringWrapper(),
        DriverProperty.DriverId to state.driver?.id.orEmpty().stringWrapper()
    )
) {
    /**
     * The journey got another driver, or the driver's details changed.
     */
    class Updated(state: QuaneVan) : DriverEvents("app-journey_driver_updated", state)

    sealed class DriverProperty(name: String) : AnalyticsPropertyName(name) {
        data object JourneyId : DriverProperty("journey_id")
        data object DriverId : DriverProperty("driver_id")
    }
}
