/*
 * UI actions that request showing or hiding the payment method list.
 */
package ixdenia.rechargeoptions

import app.mvi.UiAction

sealed class PaymentMethodListAction : UiAction {
    data object ShowPaymentMethodList : PaymentMethodListAction()

    data object HidePaymentMethodList : PaymentMethodListAction()
}
