/*
 * Defines the two Alvotia tracking events; each one fixes its event name and builds its property
 * map from domain objects. Missing text becomes an empty string rather than an absent key, while
 * amount may be null.
 */
package app.tracking

import analytics2.AnalyticsEvent
import app.quanevan.QuaneVan
import com.cydaza.rider.domain.estimate.SupplementType
import com.cydaza.rider.domain.payment.PaymentMethodInfo
import journey.creation.NordaVanUIInfo

/**
 * The base properties map starts empty; event data is carried in alvotiaProperties, together with
 * the rider id and authorization status.
 */
internal sealed class AlvotiaEvent(
    eventName: EventName,
    val riderId: String,
    val authorizationStatus: AuthorizationStatus,
    val alvotiaProperties: Map<String, Any?>
) : AnalyticsEvent(eventName.value, mutableMapOf()) {

    /**
     * Always reported as authorized; a missing rider or driver id becomes an empty string, so a
     * null driver gives driver_id "".
     */
    class DriverAssignedEvent(
        quaneVan: QuaneVan
    ) : AlvotiaEvent(
        eventName = EventName.DRIVER_ASSIGNED,
        riderId = quaneVan.rider.id.orEmpty(),
        authorizationStatus = AuthorizationStatus.AUTHORIZED,
        alvotiaProperties = mapOf(
            "journey_id" to quaneVan.journeyId,
            "driver_id" to quaneVan.driver?.id.orEmpty()
        )
    )

    /**
     * Example: formattedPrice "€12,50" gives amount 12.5; a discount breakdown with total "3.00"
     * adds coupon_value -3.0, and with no discount only the four base keys are sent.
     */
    class RideMonitoringEvent(
        riderId: String,
        journeyId: String,
        nordaVanProduct: NordaVanUIInfo?,
        paymentMethodInfo: PaymentMethodInfo?,
        authorizationStatus: AuthorizationStatus
    ) : AlvotiaEvent(
        eventName = EventName.RIDE_MONITORING,
        riderId = riderId,
        authorizationStatus = authorizationStatus,
        alvotiaProperties = mapOf(
            "journey_id" to journeyId,
            "currency" to (nordaVanProduct?.currency ?: ""),
            "amount" to nordaVanProduct?.formattedPrice?.parsePrice(),
            "payment_method" to (paymentMethodInfo?.gateway ?: "")
        ) + (
            // Coupon data comes from the first discount in the price breakdown; its value is reported as negative.
            nordaVanProduct?.priceBreakdowns
                ?.firstOrNull { it.kind is SupplementType.Discount }
                ?.let { discountBreakDown ->
                    mapOf(
                        "coupon_name" to discountBreakDown.concept,
                        "coupon_value" to -(discountBreakDown.total?.parsePrice() ?: 0.0)
                    )
                } ?: mutableMapOf()
            )
    )
}
