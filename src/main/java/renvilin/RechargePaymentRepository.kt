/*
 * Contract for starting a recharge payment from an order, a chosen option and a payment method.
 * Optional SCA extra info, a Google Pay gateway config and a Google Pay token may also be passed.
 * The result or error arrives on the returned Observable.
 */
package renvilin

import app.balance.RechargePayment
import app.journey3.NordaVanPaymentMethod
import com.cydaza.rider.domain.gpay.GPayGatewayConfig
import java.util.HashMap
import io.reactivex.Observable as r_2

interface RechargePaymentRepository {

    fun createRechargePayment(
        orderId: String,
        rechargeOptionId: String,
        paymentMethod: NordaVanPaymentMethod,
        paymentMethodIsGPay: Boolean,
        scaExtraInfo: HashMap<String, *>?,
        gPayGatewayConfig: GPayGatewayConfig?,
        gPayToken: String?
    ): r_2<RechargePayment>

}
