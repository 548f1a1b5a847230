/*
 * Builds the payment info from the method, the optional SCA data and the optional Google Pay
 * token. It then starts the journey payment only after the Google Pay check emits. checkGPayConfig
 * emits true when no token is needed or a token is present. If a Google Pay payment has no token,
 * the check fails the stream, either asking for checkout with the gateway config or cancelling.
 */
package renvilin

import app.balance.BalanceError
import app.balance.RechargePayment
import app.journey3.NordaVanGPayInfo
import app.journey3.NordaVanPaymentInfo
import app.journey3.NordaVanPaymentMethod
import app.journey3.Psd2Info
import com.cydaza.rider.domain.gpay.GPayGatewayConfig
import java.util.HashMap
import io.reactivex.Observable as r_2

class RechargePaymentRepositoryImpl(
    private val ixdeNiaResource: IxdeNiaResource
) : RechargePaymentRepository {

    override fun createRechargePayment(
        orderId: String,
        rechargeOptionId: String,
        paymentMethod: NordaVanPaymentMethod,
        paymentMethodIsGPay: Boolean,
        scaExtraInfo: HashMap<String, *>?,
        gPayGatewayConfig: GPayGatewayConfig?,
        gPayToken: String?
    ): r_2<RechargePayment> {

        // Each optional part is null when its input is null, and the token is wrapped whether or
        // not the method is Google Pay.
        val psd2InfoOptional = scaExtraInfo?.let { Psd2Info(scaExtraInfo) }
        val gPayInfoOptional = gPayToken?.let { NordaVanGPayInfo(it) }

        val paymentInfo = NordaVanPaymentInfo(
            psd2InfoOptional,
            paymentMethod,
            gPayInfoOptional
        )

        // startJourneyPayment sits inside flatMap, so when the check errors, neither the banner
        // store nor the API is called.
        return checkGPayConfig(paymentMethodIsGPay, gPayToken, gPayGatewayConfig).flatMap {
            ixdeNiaResource.startJourneyPayment(
                orderId,
                rechargeOptionId,
                paymentInfo
            )
        }

    }

    fun checkGPayConfig(
        isGPay: Boolean,
        gPayToken: String?,
        gPayGatewayConfig: GPayGatewayConfig?
    ): r_2<Boolean> {
        // Example: isGPay true, a null token and a config with non-empty gateway and
        // gatewayMerchantId give GPayCheckOutNeeded(config); a null config, or either field null
        // or empty, gives Cancelled.
        return when (isGPayTokenMissing(isGPay, gPayToken)) {
            // A GPay checkout is only requested when the gateway config is complete
            true -> gPayGatewayConfig
                ?.takeIf { !it.gateway.isNullOrEmpty() && !it.gatewayMerchantId.isNullOrEmpty() }
                ?.let { r_2.error<Boolean>(BalanceError.GPayCheckOutNeeded(it)) }
                ?: r_2.error(BalanceError.Cancelled)
            false -> r_2.just(true)
        }
    }

    /**
     * True only for a Google Pay payment whose token is null or empty; a payment that is not
     * Google Pay passes whatever its token.
     */
    fun isGPayTokenMissing(isGPay: Boolean, gPayToken: String?) =
        isGPay && gPayToken.isNullOrEmpty()

}
