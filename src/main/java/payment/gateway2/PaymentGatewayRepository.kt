/*
 * Declares gateway operations as RxJava streams: a single token lookup, a completion-only
 * agreement confirmation, and an observable payment method for a gateway type.
 */
package payment.gateway2

import payment7.GatewayType
import payment8.PaymentMethod
import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2

interface PaymentGatewayRepository {
    fun fetchGatewayToken(gateway: String): a0_2<String>
    fun confirmAgreement(
        code: String,
        gateway: String,
        anchor: String,
        agreementId: String
    ): b_2

    fun fetchPaymentMethod(gatewayType: GatewayType): r_2<PaymentMethod>
}
