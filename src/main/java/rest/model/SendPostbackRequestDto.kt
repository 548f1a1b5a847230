/*
 * Serializable request body pairing a ButtonType author with a FlowBuilder postback.
 */
package rest.model

import kotlinx.serialization.Serializable

@Serializable
internal data class SendPostbackRequestDto(
    val author: ButtonType,
    val postback: FlowBuilder
)
