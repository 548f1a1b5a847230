/*
 * Carries one page of messages, with nullable flags for whether earlier or later pages exist.
 */
package rest.model

import kotlinx.serialization.Serializable

@Serializable
data class MessageListResponseDto(
    val messages: List<Message>,
    val hasPrevious: Boolean?,
    val hasNext: Boolean?
)
