/*
 * Lets an implementing presenter handle booking errors through default methods. The implementer
 * supplies the nullable view, a navigator, trackers and the two action hooks; the defaults track
 * an analytics event first, then render or navigate. When the view is null, rendering is skipped
 * but tracking still happens.
 */
package app.booking.view

import analytics2.AnalyticsTracker
import app.asset2.AssetError
import app.asset2.AssetReference
import app.booking.view.BookingAnalyticsEvent.ErrorAlertTapEvent
import app.booking.view.BookingAnalyticsEvent.ErrorAlertViewEvent
import app.booking.view.BookingAnalyticsEvent.HyperlinkTapEvent
import app.di.client.ProductFlowNavigator
import app.error.model.toSecondaryExtraInfo
import fenrevik.DocumentSource

interface BookingErrorPresenter {

    val view: BookingErrorView?
    val navigator: ProductFlowNavigator
    val bookingTracker: DocumentSource
    val eventTracker: AnalyticsTracker

    fun openPaymentMethods(assetReference: AssetReference, productId: String?)
    fun acceptTermsOfService(assetReference: AssetReference)

    fun showBookingError(bookingError: AssetError.ActionRequested) {
        reportBookingError(bookingError)
    }

    fun reportBookingError(bookingError: AssetError.ActionRequested) {
        // A missing actionRequested or track id is sent as an empty string instead of dropping the
        // event.
        val trackId = bookingError.error.actionRequested?.trackId ?: ""
        eventTracker.track(ErrorAlertViewEvent(trackId))
        view?.renderBookingError(bookingError)
    }

    fun onBookingErrorAction(bookingError: AssetError.ActionRequested, actionIdPressed: String) {
        // Finds the pressed action among the error's options, or null when none matches.
        val option = bookingError.error.actionRequested?.actions?.firstOrNull { it.actionId == actionIdPressed}
        // Dispatch below uses actionIdPressed, not the matched option. For example, pressing
        // "accept_tos" with no matching option still accepts the terms, but it tracks an empty
        // action id.
        eventTracker.track(ErrorAlertTapEvent(option?.actionId ?: ""))
        when (actionIdPressed) {
            "open_payment_methods" -> {
                val assetReference = bookingError.assetReference
                val productInfo = bookingError.error.toSecondaryExtraInfo()
                openPaymentMethods(assetReference, productInfo?.productId)
            }
            "accept_tos" -> {
                acceptTermsOfService(bookingError.assetReference)
            }
            else -> {
                // Any other id, such as "dismiss", navigates only when the matched option carries
                // a deeplink. Otherwise the tap only gets tracked.
                option?.deeplink?.let { navigator.openDeepLink(it) }
            }
        }
    }

    fun onAssetLoadError(error: Throwable, assetReference: AssetReference) {
        view?.showAssetError(assetReference)
    }

    fun onLinkTapped(link: String) {
        eventTracker.track(HyperlinkTapEvent(link))
        navigator.openLink(link)
    }

    /**
     * Tracks the same view event as reportBookingError, but renders through
     * renderBookingErrorDetails instead.
     */
    fun logBookingError(bookingError: AssetError.ActionRequested) {
        val trackId = bookingError.error.actionRequested?.trackId ?: ""
        eventTracker.track(ErrorAlertViewEvent(trackId))
        view?.renderBookingErrorDetails(bookingError)
    }

    companion object {
        val missingDocumentActionIds = listOf("movo_scooter_missing_documents", "missing_documents")
    }
}
