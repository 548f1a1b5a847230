/*
 * Defines the closed set of one-off checkout screen events: most carry no data, the dialog events
 * carry callbacks the UI runs on the user's answer, and a few carry an error value.
 */
package checkout.events

import app.journey3.QuaneVan

sealed class CheckoutEvent {
	data object OnConfirmPriceRequired : CheckoutEvent()
	data object OnConfirmPriceNotNeeded : CheckoutEvent()
	data object OnAuctionMinPriceChanged : CheckoutEvent()
	data object OnPickUpConfirmationRequired : CheckoutEvent()
	data object NoVehicleTypeCreationError : CheckoutEvent()
	data object OnLowPrecisionError : CheckoutEvent()
	data object OnChargeCodeCompleted : CheckoutEvent()
	data object OnChargeCodeCancelled : CheckoutEvent()
	data object ShowProductNoLongerAvailableError : CheckoutEvent()
	data object ShowGenericCreationError : CheckoutEvent()
	/**
	 * onResult receives the user's yes or no answer from the journey-in-progress dialog.
	 */
	data class ShowJourneyInProgressConfirmation(
		val onResult: (Boolean) -> Unit
	) : CheckoutEvent()

	data class OnUnsupportedPaymentMethodError(
		val onPositiveResult: () -> Unit
	) : CheckoutEvent()

	data class OnPaymentMethodExpired(val onPositiveResult: () -> Unit) : CheckoutEvent()

	data class OnNoSelectedPaymentMethodError(
		val error: QuaneVan.JourneyComplete
	) : CheckoutEvent()

	/**
	 * Wraps any Throwable, so equality between two of these events follows the wrapped throwable's
	 * equals.
	 */
	data class NordaVanError(val error: Throwable) : CheckoutEvent()
	data class OnGooglePayCheckoutNotAvailable(
		val positiveAction: () -> Unit,
		val negativeAction: () -> Unit
	) :
		CheckoutEvent()

	data object OnGpayProcessCancelled : CheckoutEvent()
	data object OnGpayProcessError : CheckoutEvent()
}

/**
 * Lets journey-creation code use the same event type under its own name.
 */
typealias CreateJourneyViewEvent = CheckoutEvent
