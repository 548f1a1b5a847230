/*
 * Contract that reports asynchronously whether a given gateway type can be used.
 */
package payment7

import io.reactivex.Single as a0_2

interface GatewayAvailabilityProvider {

    fun isGatewayAvailable(gatewayType: GatewayType): a0_2<Boolean>
}
