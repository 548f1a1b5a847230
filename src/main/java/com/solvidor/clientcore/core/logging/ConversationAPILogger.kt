/*
 * Logs each conversation API call at info level with its argument, then forwards the call to the
 * wrapped api. The caller's callback is passed on inside callbackLogger2, together with this
 * topic-bound logger and the method name, so the reply returns through that wrapper.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.ConversationAPI
import com.solvidor.clientcore.core.api.models.Conversation
import com.solvidor.clientcore.core.api.models.User

internal class ConversationAPILogger(
    private val api: ConversationAPI,
    logger: LoggerAdapter,
) : ConversationAPI {

    private val logger = logger.withTopic(Topic.Api.Conversation)

    override fun getConversation(
        conversationIdOrName: String,
        callback: (Exception?, Conversation?) -> Unit,
    ) {
        logger.i {
            "getConversation() params: $conversationIdOrName"
        }
        api.getConversation(conversationIdOrName, callbackLogger2(callback, logger, "getConversation"))
    }

    override fun getUser(userIdOrName: String, callback: (Exception?, User?) -> Unit) {
        logger.i {
            "getUser() params: $userIdOrName"
        }
        api.getUser(userIdOrName, callbackLogger2(callback, logger, "getUser"))
    }
}
