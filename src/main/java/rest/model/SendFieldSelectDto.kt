/*
 * Holds a name and label pair that kotlinx.serialization can encode and decode.
 */
package rest.model

import kotlinx.serialization.Serializable

/**
 * Both properties are required, since neither has a default value.
 */
@Serializable
internal data class SendFieldSelectDto(
    val name: String,
    val label: String
)
