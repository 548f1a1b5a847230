/*
 * Reports whether a payment method id differs from the one stored in user configuration, then
 * stores the new id. The stored id is read when observePaymentMethodChange is called, because just
 * takes a ready value.
 */
package payment8

import app.user3.UserConfigurationRepository
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import io.reactivex.Observable as r_2

class DefaultPaymentMethodChangeRepository(
        private val userConfigurationResource: UserConfigurationRepository,
        private val threadScheduler: SchedulerProvider2
) : PaymentMethodChangeRepository {

    override fun observePaymentMethodChange(paymentMethodId: String): r_2<Boolean> {
        return r_2.just(userConfigurationResource.getPaymentMethodId())
                .map { previousPaymentMethodId ->
                    comparePaymentMethod(paymentMethodId, previousPaymentMethodId)
                }
                .applySchedulersObservable(threadScheduler)
    }

    /**
     * Example: with "a" stored, a call with "b" emits true and saves "b"; a later call with "b"
     * then emits false.
     */
    private fun comparePaymentMethod(paymentMethodId: String, it: String): Boolean {
        userConfigurationResource.savePaymentMethodId(paymentMethodId)
        return it != paymentMethodId
    }

}
