package payment7

import wl0.a0_2

interface GatewayTokenSource {
    /**
     * Fetches a token for the named gateway.
     */
    fun getGatewayToken(gateway: String): a0_2<String>
}
