/*
 * Wraps a domain payment method in the request model used for journey payment info.
 */
package api.models

import com.cydaza.rider.domain.payment.PaymentMethodInfo

/**
 * The domain field gateway is sent as gatewayType.
 */
fun PaymentMethodInfo.toJourneyPaymentInfo() = JourneyPaymentInfoApiModel(
    paymentMethod = JourneyPaymentMethodApiModel(
        id = id,
        gatewayType = gateway
    )
)
