package app.deeplink2

import android.net.Uri
import app.analytics.payment.PaymentMethodsEvent
import app.analytics.payment.PaymentViewState
import applink.AppLinkDestination
import applink.AppLinkViewState

class PaymentOptionsLinkParser : DeepLinkParser() {
    override fun parseLink(uri: Uri): AppLinkViewState.AppLinkDestinationViewState? {
        // Both paths open the payment methods screen with adding enabled. They differ only in the
        // entry point reported, DEEPLINK or SIGNUP.
        return when (uri.path) {
            "/payment_options" -> AppLinkViewState.AppLinkDestinationViewState(
                appLinkDestination = AppLinkDestination.PAYMENT_METHODS,
                customArgs = PaymentViewState(
                    entryPoint = PaymentMethodsEvent.EntryPoint.DEEPLINK,
                    removeNextStep = null,
                    enableAddPaymentMethod = true
                )
            )
            "/payment_options/signup" -> AppLinkViewState.AppLinkDestinationViewState(
                appLinkDestination = AppLinkDestination.PAYMENT_METHODS,
                customArgs = PaymentViewState(
                    entryPoint = PaymentMethodsEvent.EntryPoint.SIGNUP,
                    removeNextStep = null,
                    enableAddPaymentMethod = true
                )
            )
            else -> null
        }
    }

    companion object
}
