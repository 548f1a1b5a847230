package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.api.models.ConversationEvent

/**
 * Told of each conversation event the chat receives.
 */
interface ChatClientListener {
    fun onConversationEvent(event: ConversationEvent)
}
