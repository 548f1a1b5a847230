/*
 * Tokenizes a card through CreditCardResource, then fetches the user before passing the payment
 * method on. The result is wrapped by createObservable and given threadScheduler through
 * applySchedulersObservable.
 */
package creditcard

import app.user3.UserResource
import app.util.createObservable
import payment8.PaymentMethod2
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import io.reactivex.Observable

class CreditCardPaymentMethodProviderImpl(
    private val creditCardResource: CreditCardResource,
    private val userResource: UserResource,
    private val threadScheduler: SchedulerProvider2
) : CreditCardPaymentMethodProvider {

    override fun tokenizeCreditCard(
        key: String,
        creditCard: CreditCardFormData
    ): Observable<PaymentMethod2> = createObservable(
        creditCardResource.tokenizeCreditCard(key, creditCard)
            .toObservable()
            .flatMap { paymentMethod ->
                userResource.fetchUser().map { paymentMethod }
            }
    ).applySchedulersObservable(threadScheduler)
}
