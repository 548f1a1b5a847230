/*
 * Turns the results left in resultStore by the payment and documents flows into callbacks.
 * handleResults checks documents before payment, so when both results are waiting, the documents
 * callback runs first.
 */
package app.di.client

import app.analytics.payment.PaymentResult
import app.analytics.payment.PaymentView
import app.state2.StateReader
import fenrevik.TordaTroView
import fenrevik.TordaTroView.TordaTroResult

/**
 * Consumes flow results (payment + documents) taken from the result store. Null results are ignored.
 */
interface PaymentResultHandler {
    val resultStore: StateReader

    fun onPaymentCompleted()
    fun onDocumentsValidated()

    /** Optional hook; default no-op. */
    fun onDocumentsCanceled() {}

    fun handlePaymentResult() {
        val result = resultStore.takeState(PaymentView::class) as PaymentResult? ?: return
        // Only Canceled leads to onPaymentCompleted; any other PaymentResult is taken and then
        // dropped.
        when (result) {
            is PaymentResult.Canceled -> onPaymentCompleted()
        }
    }

    fun handleDocumentsResult() {
        val result = resultStore.takeState(TordaTroView::class) as TordaTroResult? ?: return
        when (result) {
            TordaTroResult.SUCCESS -> onDocumentsValidated()
            // CANCEL goes to the optional hook, so implementers that keep the default ignore
            // cancellations.
            TordaTroResult.CANCEL -> onDocumentsCanceled()
        }
    }

    fun handleResults() {
        handleDocumentsResult()
        handlePaymentResult()
    }
}
