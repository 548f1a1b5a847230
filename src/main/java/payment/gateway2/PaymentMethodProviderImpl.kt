/*
 * Loads a gateway's payment method from the repository, fetches the user for each method emitted,
 * and passes that method on unchanged. The result goes through createObservable and the scheduler
 * helper before it reaches subscribers.
 */
package payment.gateway2

import app.user3.UserRepository
import app.util.createObservable
import com.cydaza.rider.domain.user.DomainUser
import payment.method.PaymentMethodRepository
import payment7.GatewayType
import payment8.PaymentMethod
import scheduling.SchedulerProvider
import scheduling.applySchedulersObservable
import io.reactivex.Observable as r_2
import io.reactivex.ObservableSource as w_2

class PaymentMethodProviderImpl(
    private val resource: PaymentMethodRepository,
    private val userResource: UserRepository,
    private val threadScheduler: SchedulerProvider
) :
    PaymentMethodProvider {
    override fun fetchPaymentMethod(gatewayType: GatewayType): r_2<PaymentMethod> =
        resource.fetchGatewayPaymentMethod(gatewayType)
            .flatMap { paymentMethod -> mapToUserPaymentMethod(paymentMethod) }
            .let(::createObservable)
            .applySchedulersObservable(threadScheduler)

    /**
     * Each payment method starts one user fetch, and the value emitted is the payment method
     * rather than the user.
     */
    private fun mapToUserPaymentMethod(paymentMethod: PaymentMethod): w_2<PaymentMethod> {
        return userResource.fetchUser()
            .map { user -> keepPaymentMethod(paymentMethod, user) }
    }

    /**
     * The user is not used, and the method is returned as it came in.
     */
    private fun keepPaymentMethod(
        paymentMethod: PaymentMethod,
        user: DomainUser
    ) = paymentMethod
}
