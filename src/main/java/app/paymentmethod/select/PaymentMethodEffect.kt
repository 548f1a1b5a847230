/*
 * Lists the one-off actions the payment method selection can emit: dismissing, showing an error
 * whisper for a failed load or update, or opening the credit info dialog.
 */
package app.paymentmethod.select

import app.mvi.UiAction

sealed class PaymentMethodEffect : UiAction {
    data object Dismiss : PaymentMethodEffect()
    data object ErrorUpdatingPaymentMethodWhisper : PaymentMethodEffect()
    data object ErrorLoadingPaymentMethodWhisper : PaymentMethodEffect()
    data object ErrorUpdatingCreditEnabledWhisper : PaymentMethodEffect()
    data object ShowCreditInfoDialog : PaymentMethodEffect()
}
