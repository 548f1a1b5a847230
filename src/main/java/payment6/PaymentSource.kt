/*
 * Contract for a payment operation keyed by an id, which reports only completion or error as a
 * Completable.
 */
package payment6

import io.reactivex.Completable as b_2

interface PaymentSource {

    fun createPayment(paymentId: String): b_2
}
