/*
 * Makes two chained calls to JalrevikApi: tokenize the card, then convert that result into a
 * payment method. Each Observable is narrowed to a Single with singleOrError, which fails when the
 * call emits nothing or more than one item.
 */
package creditcard

import payment8.PaymentMethod2
import io.reactivex.Single

class CreditCardResource(private val jalrevikApi: JalrevikApi) {

    fun tokenize(key: String, creditCard: CreditCardFormData): Single<Argument> =
        jalrevikApi.tokenize(key, creditCard).singleOrError()

    fun tokenizeCreditCard(key: String, creditCard: CreditCardFormData): Single<PaymentMethod2> =
        this.tokenize(key, creditCard).flatMap(::toPaymentMethod)

    fun toPaymentMethod(jalrevikCreditCard: Argument): Single<PaymentMethod2> =
        jalrevikApi.toPaymentMethod(jalrevikCreditCard).singleOrError()
}
