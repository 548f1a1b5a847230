/*
 * Turns a flow of checkout events into dialogs on the host activity. observeEvents collects the
 * stream, and for each event it looks up the activity and shows the matching alert, passing on the
 * event's callbacks. An event with no dialog is ignored. If getActivity returns null when an event
 * arrives, that event is dropped and not retried.
 */
package checkout.events

import androidx.fragment.app.FragmentActivity
import app.alerts.showExpiredPaymentAlert
import app.alerts.showUnsupportedPaymentAlert
import app.journey7.JourneyDialogs
import gpay.showErrorDialog
import gpay.showNotSupportedDialog
import kotlinx.coroutines.flow.Flow

internal interface CheckoutEventHandler {
	/**
	 * May return null, and every dialog branch then skips its alert.
	 */
	fun getActivity(): FragmentActivity?

	suspend fun observeEvents(eventStream: Flow<CheckoutEvent>) {
		handleEvents(event = eventStream, handler = this)
	}

	companion object {
		/**
		 * The when lists every subtype and has no else branch, so Kotlin's exhaustiveness check on
		 * the sealed type points here when a new event is added.
		 */
		private suspend fun handleEvents(
			event: Flow<CheckoutEvent>,
			handler: CheckoutEventHandler
		) = event.collect { event ->
			when (event) {
				is CheckoutEvent.ShowJourneyInProgressConfirmation ->
					handler.getActivity()?.let { JourneyDialogs.showJourneyInProgressDialog(it, event.onResult) }

				is CheckoutEvent.OnUnsupportedPaymentMethodError -> handler.getActivity()?.let {
					it.showUnsupportedPaymentAlert(
						onPositive = event.onPositiveResult
					)
				}

				is CheckoutEvent.OnPaymentMethodExpired -> handler.getActivity()?.let {
					it.showExpiredPaymentAlert(
						onPositive = event.onPositiveResult
					)
				}

				is CheckoutEvent.OnGooglePayCheckoutNotAvailable -> handler.getActivity()?.let {
					it.showNotSupportedDialog(
						positiveAction = event.positiveAction,
						negativeAction = event.negativeAction
					)
				}

				is CheckoutEvent.OnGpayProcessError -> handler.getActivity()?.let {
					it.showErrorDialog()
				}

				is CheckoutEvent.NoVehicleTypeCreationError,
				is CheckoutEvent.OnAuctionMinPriceChanged,
				is CheckoutEvent.OnChargeCodeCancelled,
				is CheckoutEvent.OnChargeCodeCompleted,
				is CheckoutEvent.OnConfirmPriceNotNeeded,
				is CheckoutEvent.OnConfirmPriceRequired,
				is CheckoutEvent.OnGpayProcessCancelled,
				is CheckoutEvent.OnLowPrecisionError,
				is CheckoutEvent.OnNoSelectedPaymentMethodError,
				is CheckoutEvent.OnPickUpConfirmationRequired,
				is CheckoutEvent.NordaVanError,
				is CheckoutEvent.ShowGenericCreationError,
				is CheckoutEvent.ShowProductNoLongerAvailableError -> Unit
			}
		}
	}
}
