/*
 * Declares remote calls to read one or all payment methods and to remove one, each as an RxJava
 * type.
 */
package payment.method

import payment8.PaymentMethod2
import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2

interface PaymentMethodApi {
    fun getPaymentMethod(identifier: String): r_2<PaymentMethod2>

    fun getPaymentMethods(usecase: String?): r_2<List<PaymentMethod2>>

    fun removePayment(paymentId: String): b_2
}
