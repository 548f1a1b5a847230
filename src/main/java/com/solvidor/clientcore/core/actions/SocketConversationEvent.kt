package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.ConversationEvent

/**
 * A socket event that belongs to a conversation (cid) and turns into the Core layer's
 * ConversationEvent for listeners.
 */
interface SocketConversationEvent : SocketEvent {
    override val cid: String
    override val type: String

    fun toConversationEvent(): ConversationEvent
}
