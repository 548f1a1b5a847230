/*
 * Serializable body holding a list of Message objects, handled by kotlinx.serialization.
 */
package rest.model

import kotlinx.serialization.Serializable

@Serializable
internal data class SendMessageResponseDto(
    val messages: List<Message>,
)
