/*
 * Two-argument callback receiving an ei0.i value and the current NetworkInfo.
 */
package network.telemetry

import app.carrier.NetworkInfo

interface NetworkAttributesListener : Function2<ei0.i, NetworkInfo, Unit>
