/*
 * Serializable send-message request body pairing an Author with an OutgoingMessage; both fields
 * are required.
 */
package rest.model

import kotlinx.serialization.Serializable

@Serializable
data class SendMessageRequestDto(
    val author: Author,
    val message: OutgoingMessage
)
