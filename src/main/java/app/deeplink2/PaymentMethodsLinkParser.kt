/*
 * Maps "/payment_methods" to the payment methods destination, with the deep link as entry point
 * and no product id. Unlike the "/payment_options" links, it leaves
 * shouldJumpToAddPaymentMethodDirectly at its default.
 */
package app.deeplink2

import android.net.Uri
import app.analytics.payment.PaymentMethodsEvent
import app.analytics.payment.PaymentViewState
import applink.AppLinkDestination
import applink.AppLinkViewState

class PaymentMethodsLinkParser : DeepLinkParser(), DeeplinkHandler {
    override fun parseLink(uri: Uri): AppLinkViewState.AppLinkDestinationViewState? =
        when (uri.path) {
            "/payment_methods" -> AppLinkViewState.AppLinkDestinationViewState(
                destination = AppLinkDestination.PAYMENT_METHODS,
                data = PaymentViewState(
                    source = PaymentMethodsEvent.EntryPoint.DEEPLINK,
                    productId = null
                )
            )

            else -> null
        }

    companion object
}
