package app.evbetec

import app.mvi.ViewEvent
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * Starts empty: nothing loaded, nothing selected and Continue disabled. The breadcrumb marks this
 * as the first onboarding step.
 */
data class PaymentMethodsState(
    val isAccessibilityEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val paymentMethods: PersistentList<AppIcons2> = persistentListOf(),
    val selectedPaymentMethod: AppIcons2? = null,
    val continueEnabled: Boolean = false,
    val showBreadcrumb: Boolean = true,
) : ViewEvent
