/*
 * Fetches the payment methods available for a filter and reshapes the list in two map steps:
 * filtering and current-marking first, then GPay availability. The backing repository receives the
 * filter's rawValue, which is null for NONE. Both steps read outside state, the local payment
 * method and the GPay config, when a list is emitted rather than when the Observable is built.
 * getPaymentMethods returns the chain without schedulers, while the deprecated method adds
 * applySchedulersObservable.
 */
package payment8

import gpay2.GPayFacade
import payment.method.PaymentMethodRepository
import payment.method.PaymentMethodStatus
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import io.reactivex.Observable as r_2

class DefaultPaymentMethodsRepository(
        private val gPayResource: GPayFacade,
        private val paymentResource: PaymentMethodRepository,
        private val threadScheduler: SchedulerProvider2
) : PaymentMethodsRepository {

    override fun getPaymentMethods(filter: PaymentMethodFilter): r_2<List<PaymentMethod>> =
            paymentResource.getAvailablePaymentMethods(filter.rawValue)
                    .applyFilterLazy(filter)
                    .applyMarkGPayUnavailable()

    override fun getPaymentMethodsDeprecated(filter: PaymentMethodFilter): r_2<List<PaymentMethod>> =
            getPaymentMethods(filter).applySchedulersObservable(threadScheduler)

    private fun r_2<List<PaymentMethod>>.applyMarkGPayUnavailable() = map { paymentMethods ->
        markGPayUnavailable(paymentMethods)
    }

    private fun markGPayUnavailable(paymentMethods: List<PaymentMethod>): List<PaymentMethod> {
        // GPay methods stay as they are only while a GPay config is present and enabled
        val enabled = gPayResource.getConfig()?.enabled ?: false
        if (enabled) return paymentMethods
        return paymentMethods.map {
            if (it.isGPay) {
                // Only the state changes, through copy; for example, a disabled config turns each
                // GPay entry UNAVAILABLE and leaves every other entry as it is.
                it.copy(state = PaymentMethodStatus.UNAVAILABLE)
            } else {
                it
            }
        }

    }

    private fun r_2<List<PaymentMethod>>.applyFilterLazy(filter: PaymentMethodFilter
    ) = map { paymentMethods ->
        filterMethods(paymentMethods, filter)
    }

    private fun filterMethods(
            paymentMethods: List<PaymentMethod>, filter: PaymentMethodFilter
    ): List<PaymentMethod> {
        // The current flag is recomputed only when a current method exists and the filter allows it
        val shouldOverride = paymentResource.getLocalPaymentMethod() != null &&
                (filter == PaymentMethodFilter.AS_CHECKOUT || filter == PaymentMethodFilter.MENU ||
                        filter == PaymentMethodFilter.NONE)
        // Example: with RH_CHECKOUT, AS_WALLET methods are dropped and shouldOverride is false, so
        // isCurrent stays as fetched; with MENU and a local method present, only AS_WALLET methods
        // end up current.
        return paymentMethods.filterForCheckout(filter).markCurrent(shouldOverride)
    }

}
