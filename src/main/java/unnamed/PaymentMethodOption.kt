package unnamed

import com.cydaza.rider.domain.payment.gateway.GatewayType

/**
 * A payment method the rider can add, as the payment profile screens pass it on
 * (PaymentMethodOptionParcelable is its parcelable copy).
 */
data class PaymentMethodOption(
    val id: String,
    val key: String?,
    val title: String,
    val subtitle: String?,
    val gatewayType: GatewayType,
    val iconUrl: String?,
    val alternativeIconUrl: String?,
)
