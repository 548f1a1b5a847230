package creditcard

import payment8.PaymentMethod2
import wl0.Observable

interface CreditCardPaymentMethodProvider {
    /**
     * Emits the payment method built from the tokenized card.
     */
    fun tokenizeCreditCard(key: String, creditCard: CreditCardFormData): Observable<PaymentMethod2>
}
