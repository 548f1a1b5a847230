/*
 * Implements createPayment by calling the payment method repository's removePayment with the same
 * id. It then passes the resulting Completable through the shared scheduler extension with the
 * injected provider before returning it.
 */
package payment6

import payment.method.PaymentMethodRepository
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import io.reactivex.Completable as b_2

class PaymentSourceImpl(
    private val paymentResource: PaymentMethodRepository,
    private val threadScheduler: SchedulerProvider2
) : PaymentSource {

    override fun createPayment(paymentId: String): b_2 {
        val completable = paymentResource.removePayment(
            paymentId = paymentId
        )
        // The extension is applied here, so callers get a Completable already set up with
        // threadScheduler.
        return completable.applySchedulersCompletable(threadScheduler)
    }
}
