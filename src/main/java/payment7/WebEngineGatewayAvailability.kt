/*
 * Reports a gateway as available only when it is a MercadoPago type and the web engine is
 * available. Every other type yields false.
 */
package payment7

import webengine.WebEngineManager
import io.reactivex.Single as a0_2

class WebEngineGatewayAvailability(
        private val webEngineManager: WebEngineManager
) : GatewayAvailabilityProvider {

    override fun isGatewayAvailable(gatewayType: GatewayType): a0_2<Boolean> {
        // fromCallable defers the check until subscription, so isAvailable is read then, not when
        // this method is called.
        return a0_2.fromCallable { isMercadoPagoEnabled(gatewayType) }
    }

    private fun isMercadoPagoEnabled(gatewayType: GatewayType): Boolean =
            (gatewayType.isMercadoPago && webEngineManager.isAvailable)
}
