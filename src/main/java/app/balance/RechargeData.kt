/*
 * Recharge screen inputs: options, formatted balance, terms link and an optional GPay config.
 */
package app.balance

import com.cydaza.rider.domain.gpay.GPayGatewayConfig

data class RechargeData(
    val rechargeOptions: List<RechargeOption>,
    val currentBalanceFormatted: String,
    val tosUrl: String,
    val gPayGatewayConfig: GPayGatewayConfig?
)
