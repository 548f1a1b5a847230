package app.faye2

import kotlinx.serialization.Serializable

/**
 * The data block of a realtime activity event (WsActivityEventDto.data): the conversation fields
 * that toConversation reads; each may be missing from the event.
 */
@Serializable
internal data class AssetMatcher(
    val name: String? = null,
    val email: String? = null,
    val createdAt: Double? = null,
    val sourceType: String? = null,
    val messageCount: Long? = null,
    val totalCount: Long? = null,
)
