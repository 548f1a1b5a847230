/*
 * Holds one immutable snapshot of the checkout screen: product list loading, primary button label
 * and flags, reserve, credit and payment sub-states, and waiting-time dialog data. Only
 * primaryButtonText has no default and must always be supplied. Implementing ViewEvent lets the
 * state travel as a view event.
 */
package checkout2

import app.mvi.ViewEvent
import checkout3.CheckoutCreditViewState
import checkout3.PaymentMethodState
import checkout3.ReserveState

data class CheckoutState(
    val content : ProductListState = ProductListState.LoadingState(),
    val primaryButtonText : String,
    val primaryButtonIsEnabled : Boolean = true,
    val primaryActionLoading : Boolean = false,
    val primaryActionsEnabled : Boolean = false,
    val primaryAction : AvailabilityState = AvailabilityState.Order,
    val showCheckoutBar : Boolean = true,
    val reserveState: ReserveState = ReserveState(),
    val creditState : CheckoutCreditViewState? = null,
    val paymentState : PaymentMethodState? = null,
    val paymentsBarLoading : Boolean = true,
    val isWorkProfileAvailable: Boolean = false,
    val isWorkProfileEnabled: Boolean = false,
    val ralnoRioText: String? = null,
    val showWaitingTimeDialog: Boolean = false,
    val remainingTimeMinutes: Long = 0L,
    val hasToAskForPermissionsOnWaitingTimeDialog: Boolean = false
) : ViewEvent
