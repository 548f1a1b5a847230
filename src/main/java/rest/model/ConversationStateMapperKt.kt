package rest.model

import app.model.ConversationsPagination
import app.model.toConversationEntry
import app.model.toEntity

/**
 * Transform [ConversationsResponseDto] to [ConversationsPagination]
 * @param currentUserId user that made a request
 * */
internal fun ConversationsResponseDto.toConversationState(currentUserId: String) =
    ConversationsPagination(
        conversations = conversations.map { dto -> dto.toEntity(currentUserId).toConversationEntry() },
        pagination = conversationsPagination.toModel(),
    )
