/*
 * Holds one payment-method row's display state. toUiModel never sets isLoading or isEnabled, so
 * mapped rows keep false and true until copied.
 */
package app.analytics.checkout

import app.imageloader.ImageSource
import payment.method.PaymentMethodStatus
import payment7.GatewayType

data class SelectPaymentMethodUI(
    val id: String = "",
    val title: String = "",
    val subtitle: String?,
    val gatewayType: GatewayType = GatewayType.JALREVIK,
    val variant: String? = null,
    val state: PaymentMethodStatus,
    val isCurrent: Boolean,
    val isLoading: Boolean = false,
    val isEnabled: Boolean = true,
    val icon: ImageSource,
    val isUnavailable: Boolean = false,
)
