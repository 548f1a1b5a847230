/*
 * Sends two exact paths to the payment methods destination. Both ask to jump straight to adding a
 * payment method and pass no product id. They differ only in the recorded entry point:
 * "/payment_options" reports the deep link and "/payment_options/signup" reports sign-up.
 */
package app.deeplink2

import android.net.Uri
import app.analytics.payment.PaymentMethodsEvent
import app.analytics.payment.PaymentViewState
import applink.AppLinkDestination
import applink.AppLinkViewState

class PaymentOptionsLinkParser : DeepLinkParser() {
    override fun parseLink(uri: Uri): AppLinkViewState.AppLinkDestinationViewState? {
        // Paths are compared whole, so "/payment_options/other" matches neither branch and returns
        // null.
        return when (uri.path) {
            "/payment_options" -> AppLinkViewState.AppLinkDestinationViewState(
                destination = AppLinkDestination.PAYMENT_METHODS,
                data = PaymentViewState(
                    source = PaymentMethodsEvent.EntryPoint.DEEPLINK,
                    productId = null,
                    shouldJumpToAddPaymentMethodDirectly = true
                )
            )
            "/payment_options/signup" -> AppLinkViewState.AppLinkDestinationViewState(
                destination = AppLinkDestination.PAYMENT_METHODS,
                data = PaymentViewState(
                    source = PaymentMethodsEvent.EntryPoint.SIGNUP,
                    productId = null,
                    shouldJumpToAddPaymentMethodDirectly = true
                )
            )
            else -> null
        }
    }

    companion object
}
