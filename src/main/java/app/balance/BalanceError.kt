/*
 * Models balance failures as a sealed Throwable, so they can travel through error channels and be
 * matched exhaustively; two cases carry data for a follow-up step.
 */
package app.balance

import com.cydaza.rider.domain.gpay.GPayGatewayConfig
import psd22.Psd2Result

sealed class BalanceError : Throwable() {

    object Unavailable : BalanceError()

    data class GPayCheckOutNeeded(val gPayGatewayConfig: GPayGatewayConfig) : BalanceError()

    data class Psd2ActionNeeded(
        val errorCodes: Collection<String>?,
        val psd2AuthenticationState: Psd2Result.ChallengeResult
    ) : BalanceError()

    object Cancelled : BalanceError()

    object Retry : BalanceError()
}
