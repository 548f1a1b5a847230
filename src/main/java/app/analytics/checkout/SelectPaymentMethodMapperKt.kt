/*
 * Maps domain payment methods into SelectPaymentMethodUI rows, one per entry and in the same
 * order. Most fields are copied directly, while the subtitle, icon source and unavailability flag
 * are derived.
 */
package app.analytics.checkout

import app.imageloader.ImageSource
import payment.method.PaymentMethodStatus
import payment7.GatewayType
import payment8.PaymentMethod

fun List<PaymentMethod>.toUiModels(): List<SelectPaymentMethodUI> {
    return this.map { paymentMethod ->
        paymentMethod.toUiModel()
    }
}

fun PaymentMethod.toUiModel(): SelectPaymentMethodUI {
    // Only the Cydaza wallet shows a subtitle; every other gateway gets null.
    val uiSubtitle = when (gatewayType) {
        GatewayType.CYDAZA_WALLET -> subtitle
        else -> null
    }
    // Expired methods count as unavailable even when isUnavailable() on the state returns false.
    val isUnavailable = state.isUnavailable() || state == PaymentMethodStatus.EXPIRED
    return SelectPaymentMethodUI(
        id = id,
        title = title,
        subtitle = uiSubtitle,
        gatewayType = gatewayType,
        variant = variant,
        state = state,
        isCurrent = isCurrent,
        icon = ImageSource.UrlSource(iconUrl),
        isUnavailable = isUnavailable,
    )
}
