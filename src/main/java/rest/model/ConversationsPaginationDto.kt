/*
 * Serializable pagination block for conversation lists; a missing hasMore field decodes as false.
 */
package rest.model

import kotlinx.serialization.Serializable

@Serializable
data class ConversationsPaginationDto(
    val hasMore: Boolean = false
)
