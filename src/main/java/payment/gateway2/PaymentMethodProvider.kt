/*
 * Exposes the payment method for a gateway type as an observable stream.
 */
package payment.gateway2

import payment7.GatewayType
import payment8.PaymentMethod
import io.reactivex.Observable as r_2

interface PaymentMethodProvider {
    fun fetchPaymentMethod(gatewayType: GatewayType): r_2<PaymentMethod>
}
