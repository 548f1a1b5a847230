/*
 * Converts realtime activity events into Conversation models and maps routing types to routing
 * statuses. Depending on the event's role, lastUpdatedAt comes from either the event's own
 * creation time or the caller's app-maker last-read value.
 */
package app.model

import app.faye2.WsActivityEventDto
import vx0.toLocalDateTime

/**
 * Enum lookups give null when the event's type or role matches no entry, and missing message or
 * participant counts default to 0.
 */
internal fun WsActivityEventDto.toConversation(
    conversationId: String,
    appMakerLastRead: Double?
) = Conversation(
    id = conversationId,
    status = ConversationRoutingType.values().firstOrNull { it.type == type },
    appUserId = appUserId,
    name = data.name,
    email = data.email,
    role = MessageSource.values().firstOrNull { it.value == role },
    // Business messages use the app maker's last read time instead of the event's own timestamp
    lastUpdatedAt = when (role) {
        MessageSource.BUSINESS.value -> appMakerLastRead.toLocalDateTime()
        else -> data.createdAt.toLocalDateTime()
    },
    sourceType = data.sourceType,
    messageCount = data.messageCount ?: 0L,
    participantCount = data.totalCount ?: 0L
)

internal fun ConversationRoutingType.toRoutingStatus(): ConversationRoutingStatus? = when (this) {
    ConversationRoutingType.CONVERSATION_ROUTING_QUEUED -> ConversationRoutingStatus.QUEUED
    ConversationRoutingType.CONVERSATION_ROUTING_ASSIGNED -> ConversationRoutingStatus.ASSIGNED
    // A cleared route maps to UNKNOWN rather than null, while any other unlisted routing type
    // yields null.
    ConversationRoutingType.CONVERSATION_ROUTING_CLEARED -> ConversationRoutingStatus.UNKNOWN
    else -> null
}
