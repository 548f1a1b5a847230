/*
 * Declares loading payment methods for a filter, plus a deprecated variant of the same call.
 */
package payment8

import io.reactivex.Observable as r_2

interface PaymentMethodsRepository {

    fun getPaymentMethods(filter: PaymentMethodFilter): r_2<List<PaymentMethod>>

    @Deprecated("")
    fun getPaymentMethodsDeprecated(filter: PaymentMethodFilter): r_2<List<PaymentMethod>>

}
