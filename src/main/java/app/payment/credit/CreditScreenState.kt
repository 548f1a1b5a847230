package app.payment.credit

import app.mvi.ViewEvent

/**
 * The add-credit-code screen. The button is enabled once a code is typed; after a failed claim the
 * error shows and the help link appears.
 */
data class CreditScreenState(
    val code: String = "",
    val error: String? = null,
    val isHelpVisible: Boolean = false,
    val isLoading: Boolean = false,
    val isCtaEnabled: Boolean = false
) : ViewEvent
