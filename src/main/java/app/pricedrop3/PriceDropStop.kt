/*
 * A stop's coordinates, serialized by kotlinx.serialization as latitude and longitude.
 */
package app.pricedrop3

import kotlinx.serialization.Serializable

@Serializable
data class PriceDropStop(
    val latitude: Double,
    val longitude: Double,
)
