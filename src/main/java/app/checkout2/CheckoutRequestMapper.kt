/*
 * Converts a domain checkout request into the wire model for the checkout call. The start type
 * goes through EstimationTypeMapper, and the optional start time is formatted by DateFormatter.
 * Stops become journey stops, and the payment method id and gateway are nested inside a payment
 * info object.
 */
package app.checkout2

import api.models.JourneyPaymentInfoApiModel
import api.models.JourneyPaymentMethodApiModel
import app.checkout.response.EstimationTypeMapper
import app.journey8.toJourneyStops
import app.util.DateFormatter
import checkout4.CheckoutRequest

/**
 * Transforms a [CheckoutRequest] into [CheckoutRequestApiModel].
 */
fun CheckoutRequest.toCheckoutRequestApiModel(): CheckoutRequestApiModel {

    // takeIf turns false into null for recalculate_estimation and is_work_journey, so only true is
    // sent. work_profile_selected is always set; for example, isWorkJourney false gives
    // personal_profile.
    return CheckoutRequestApiModel(
        type = EstimationTypeMapper.toApiValue(type),
        startAt = startAt?.let { DateFormatter.format(it) },
        stops = stops.toJourneyStops(),
        serviceType = serviceType.value,
        paymentInfo = JourneyPaymentInfoApiModel(
            JourneyPaymentMethodApiModel(
                paymentMethodId,
                paymentGateway
            )
        ),
        productGroupId = productGroupId,
        recalculateEstimation = forceRecalculation.takeIf { it },
        hasElectronicPaymentMethod = hasElectronicPaymentMethod,
        isWorkJourney = isWorkJourney.takeIf { isWorkJourney },
        workProfileSelected = if (isWorkJourney) "work_profile" else "personal_profile"
    )
}
