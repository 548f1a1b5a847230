package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.api.models.Conversation
import com.solvidor.clientcore.core.api.models.User

/**
 * Looks up a conversation or a user by id or name.
 */
interface ConversationAPI {
    fun getConversation(conversationIdOrName: String, callback: (error: Exception?, response: Conversation?) -> Unit)
    fun getUser(userIdOrName: String, callback: (error: Exception?, response: User?) -> Unit)
}
