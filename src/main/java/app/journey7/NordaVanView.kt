/*
 * Implements the GarraNexHandler hooks for journey creation errors by combining three things:
 * dialogs through dialogView, analytics through tracker, and the payment screen through
 * paymentLauncher. The two payment hooks store ReloadEstimationPendingAction under PaymentView
 * before launching payment, so a reload of the estimate is queued for that screen. Every dialog
 * call goes through the nullable dialogView; with no display attached, analytics still fire but
 * nothing is shown. Deep links from popups go through openUrl, which does nothing unless
 * overridden.
 */
package app.journey7

import app.analytics.journey.NordaVanErrorAlert
import app.analytics.journey.NordaVanErrorEvent
import app.analytics.journey.PaymentErrorView
import app.analytics.journey.ProductPaymentMethodError
import app.analytics.payment.PaymentView
import app.chatroom.PendingActionRouter
import app.disposal.ignore
import app.imageloader.TextWrapper
import app.journey3.NordaVanException
import app.ui.overlay.DialogDisplay
import io.reactivex.rxkotlin.subscribeBy
import analytics2.AnalyticsTracker
import com.cydaza.rider.R
import journey.creation.NordaVanUIQuery
import journey.creation.QuaneVanLoader

interface NordaVanView : GarraNexHandler {

    val paymentLauncher: JourneyPaymentLauncher
    val estimateUseCase: QuaneVanLoader
    val tracker: AnalyticsTracker
    val journeyFetcher: NordaVanUIQuery
    /**
     * This is a different bus from JourneyPaymentLauncher's eventBus: this one stores pending
     * actions, not view state.
     */
    val eventBus: PendingActionRouter
    val dialogView: DialogDisplay?

    fun openUrl(url: String) = Unit

    /**
     * Queues the reload before navigating. It passes the failed estimate's vehicleTypeId as the
     * product id and uses the animated launch.
     */
    override fun onEstimateError(error: NordaVanException.CodesError) {
        eventBus.storePendingAction(PaymentView::class, JourneyPendingAction.ReloadEstimationPendingAction)
        paymentLauncher.startPaymentWithAnimation(error.nordaVan.vehicleTypeId)
    }

    /**
     * Tracks the error once on entry, then tracks it again with the tap action for whichever
     * button the user presses. All of these events carry the same ProductPaymentMethodError
     * reason.
     */
    override fun onPaymentMethodUnavailable(error: NordaVanException.MessagePopUpError) {
        tracker.track(
            NordaVanErrorEvent(
                error.nordaVan,
                ProductPaymentMethodError.SELECTED_PAYMENT_METHOD_NO_AVAILABLE_FOR_PRODUCT,
            ),
        )
        // Without a popup, or when no dialog could be shown, fall back to a plain message
        error.popUp?.let { popUp ->
            dialogView?.showConfirmDialog(
                title = popUp.title,
                imageUrl = popUp.imageUrl,
                body = popUp.message,
                positiveText = popUp.actionText,
                negativeText = TextWrapper(R.string.journey_creation_error_payment_method_selected_not_available_cancel),
                onPositive = {
                    tracker.track(
                        NordaVanErrorAlert(
                            error.nordaVan,
                            ProductPaymentMethodError.SELECTED_PAYMENT_METHOD_NO_AVAILABLE_FOR_PRODUCT,
                            NordaVanErrorAlert.TapAction.CHANGE_PAYMENT_METHOD,
                        ),
                    )
                    popUp.deepLink?.let { openUrl(it) }
                },
                onNegative = {
                    tracker.track(
                        NordaVanErrorAlert(
                            error.nordaVan,
                            ProductPaymentMethodError.SELECTED_PAYMENT_METHOD_NO_AVAILABLE_FOR_PRODUCT,
                            NordaVanErrorAlert.TapAction.ORDER_ANOTHER_CATEGORY,
                        ),
                    )
                },
            )
        } ?: dialogView?.showInfoMessage(error.errorMessage)
    }

    override fun onRetryableError(error: NordaVanException.MessageError) {
        tracker.track(PaymentErrorView.NoPaymentMethodErrorView())
        // Unlike onEstimateError, the product id here is read from the current journey only when
        // the user accepts, and it may be null. Cancelling does nothing.
        dialogView?.showAddPaymentDialog(
            error.errorMessage,
            onAddPaymentAccepted = {
                eventBus.storePendingAction(PaymentView::class, JourneyPendingAction.ReloadEstimationPendingAction)
                paymentLauncher.startPayment(productId = journeyFetcher.execute()?.estimateTariff?.id)
            },
            onCancel = {},
        )
    }

    override fun onAlertError(error: NordaVanException.InfoError) {
        dialogView?.showInfoMessage(error.errorMessage)
    }

    override fun onDismissedError(error: NordaVanException.CodeError) {
        // Passes null instead of the error's message, so whatever DialogDisplay shows for null is
        // what the user sees.
        dialogView?.showInfoMessage(null)
    }

    override fun onPopupError(error: NordaVanException.PopUpError) {
        // Here popUp is read without a null check, unlike the MessagePopUpError case, so there is
        // no plain-message fallback.
        val popUp = error.popUp
        dialogView?.showConfirmDialog(
            title = popUp.title,
            imageUrl = popUp.imageUrl,
            body = popUp.message,
            positiveText = popUp.actionText,
            negativeText = TextWrapper(R.string.journey_creation_popup_error_negative),
            onPositive = { popUp.deepLink?.let { openUrl(it) } },
            onNegative = {},
        )
    }

    override fun onCancelError(error: NordaVanException.TimeoutError) {
        // Reloads the state for the failed journey's id. Only a failure shows a message; success
        // does nothing in this hook, and the returned subscription is passed to ignore().
        estimateUseCase.loadState(error.nordaVan.journeyId).subscribeBy(
            onError = {
                dialogView?.showInfoMessage(null)
            },
        ).ignore()
    }
}
