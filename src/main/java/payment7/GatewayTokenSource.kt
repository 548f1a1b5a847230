/*
 * Contract that returns a single token string for a gateway name.
 */
package payment7

import io.reactivex.Single as a0_2

interface GatewayTokenSource {
    fun getGatewayToken(gateway: String): a0_2<String>
}
