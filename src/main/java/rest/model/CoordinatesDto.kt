/*
 * Serializable latitude and longitude pair, both Double, for JSON encoding and decoding.
 */
package rest.model

import kotlinx.serialization.Serializable

@Serializable
internal data class CoordinatesDto(
    val lat: Double,
    val long: Double,
)
