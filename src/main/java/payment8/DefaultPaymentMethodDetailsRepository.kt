/*
 * Loads one payment method by id, waits for the user to be fetched, and emits the payment method
 * unchanged. The result of getPaymentMethod is flat-mapped into the user fetch, turned into an
 * Observable by createObservable, and given the injected schedulers.
 */
package payment8

import app.user3.UserRepository
import app.util.createObservable
import com.cydaza.rider.domain.user.DomainUser
import payment.method.PaymentMethodRepository
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import io.reactivex.Observable as r_2

class DefaultPaymentMethodDetailsRepository(
        private val paymentResource: PaymentMethodRepository,
        private val userResource: UserRepository,
        private val threadScheduler: SchedulerProvider2
) : PaymentMethodDetailsRepository {

    override fun getPaymentMethodDetails(id: String): r_2<PaymentMethod> {
        return paymentResource.getPaymentMethod(id)
                .flatMap { attachUser(it) }
                .let(::createObservable)
                .applySchedulersObservable(threadScheduler)
    }

    /**
     * The lambda receives the fetched DomainUser, so details are emitted only after fetchUser
     * yields a user.
     */
    private fun attachUser(paymentMethod: PaymentMethod) = userResource.fetchUser()
            .map { pendingDebt ->
                returnPaymentMethod(paymentMethod, pendingDebt)
            }

    // The user is only awaited; the payment method passes through unchanged
    private fun returnPaymentMethod(
            paymentMethod: PaymentMethod,
            user: DomainUser
    ): PaymentMethod {
        return paymentMethod
    }

}
