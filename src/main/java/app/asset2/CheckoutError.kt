/*
 * Signals either a GPay checkout needing the given gateway config, or missing GPay configuration.
 */
package app.asset2

import com.cydaza.rider.domain.gpay.GPayGatewayConfig

sealed class CheckoutError : Throwable() {
    data class GPayCheckOutNeeded(val gPayGatewayConfig: GPayGatewayConfig) : CheckoutError()

    object GPayNotConfigured : CheckoutError()
}
