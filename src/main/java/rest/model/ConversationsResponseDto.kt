/*
 * Serializable conversation-list response; since no property has a default, decoding requires
 * every field present.
 */
package rest.model

import kotlinx.serialization.Serializable

@Serializable
data class ConversationsResponseDto(
    val settings: Settings,
    val conversations: List<Conversation>,
    val conversationsPagination: ConversationsPaginationDto,
    val appUser: AppUser,
    val appUsers: Map<String,AppUser>
)
