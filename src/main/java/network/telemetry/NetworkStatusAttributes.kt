/*
 * Describes the current network on the given builder: a lost or available status under statusKey,
 * then either the type's humanName alone or the attributes from ErrorAttributesMapper.
 */
package network.telemetry

import app.carrier.NetworkInfo
import app.carrier.NetworkType
import app.logging.attributes.ErrorAttributesMapper

class NetworkStatusAttributes : NetworkAttributesListener {

    private val attributeMapper = ErrorAttributesMapper()

    override fun invoke(
        attributesBuilder: ei0.i,
        currentNetwork: NetworkInfo
    ) {

        // NO_NETWORK_AVAILABLE gives "lost"; every other network type gives "available".
        val statusValue = if (currentNetwork.networkType == NetworkType.NO_NETWORK_AVAILABLE) {
            "lost"
        } else {
            "available"
        }

        attributesBuilder.f(statusKey, statusValue)

        // Without a network only the network type's name is recorded
        if (currentNetwork.networkType == NetworkType.NO_NETWORK_AVAILABLE) {
            attributesBuilder.f(
                ul0.b_2.g,
                currentNetwork.networkType.humanName
            )
            // Returning here keeps the mapper's attributes out of the lost case.
            return
        }

        attributesBuilder.c(attributeMapper.toAttributes(currentNetwork))
    }

}
