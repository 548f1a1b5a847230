/*
 * Converts a PaymentMethod into PaymentMethodInfo, dropping subtitle, variant and isCurrent.
 */
package payment8

import com.cydaza.rider.domain.payment.PaymentMethodInfo

fun PaymentMethod.toPaymentMethodInfo() = PaymentMethodInfo(
    id,
    title,
    iconUrl,
    gatewayType.value,
    state,
    alternativeIconUrl
)
