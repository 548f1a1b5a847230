/*
 * Wraps a ChatAPI so that every call is logged before it is forwarded to the wrapped api. Each
 * request method logs its own name and arguments at info level, then passes the same arguments on
 * unchanged. Its callback is swapped for a logging wrapper: callbackLogger1 when the callback
 * takes only an exception, callbackLogger2 when it also takes a result. The chatListener property
 * wraps a new listener in ChatAPIListenerLogger and stores it on the wrapped api, so listener
 * events are logged as well. Beyond the wrapped api and the topic-scoped logger, the class keeps
 * no state of its own.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.ChatAPI
import com.solvidor.clientcore.core.api.ChatClientListener
import com.solvidor.clientcore.core.api.models.Conversation
import com.solvidor.clientcore.core.api.models.ConversationsPage
import com.solvidor.clientcore.core.api.models.CreateConversationParameters
import com.solvidor.clientcore.core.api.models.EventsPage
import com.solvidor.clientcore.core.api.models.GetConversationEventsParameters
import com.solvidor.clientcore.core.api.models.GetConversationMembersParameters
import com.solvidor.clientcore.core.api.models.GetConversationsParameters
import com.solvidor.clientcore.core.api.models.Member
import com.solvidor.clientcore.core.api.models.MembersPage
import com.solvidor.clientcore.core.api.models.MessageLocationEvent
import com.solvidor.clientcore.core.api.models.MessageTemplateEvent
import com.solvidor.clientcore.core.api.models.UpdateConversationParameters

/**
 * Logs each call's parameters and delegates to [api], wrapping callbacks with logging.
 */
internal class ChatAPILogger(
    private val api: ChatAPI,
    logger: LoggerAdapter
) : ChatAPI {
    /**
     * This property shadows the constructor parameter of the same name, so every method here logs
     * through the copy scoped to Topic.Api.Chat and never through the unscoped adapter.
     */
    private val logger = logger.withTopic(Topic.Api.Chat)

    override fun createConversation(
        parameters: CreateConversationParameters?,
        callback: (Exception?, String?) -> Unit
    ) {
        // The name comes from a function reference, so the logged text always matches the method's
        // real name. For example, a null parameters value logs "createConversation() params:
        // null".
        logger.i { "${::createConversation.name}() params: $parameters" }
        api.createConversation(
            parameters = parameters,
            callback = callbackLogger2(callback, logger, ::createConversation.name)
        )
    }

    override fun deleteConversation(
        cid: String,
        callback: (Exception?) -> Unit
    ) {
        // Methods whose callback receives only an Exception? use callbackLogger1 instead of
        // callbackLogger2, because the callback's type must match the arity the wrapped api
        // expects.
        logger.i { "${::deleteConversation.name}() params: $cid" }
        api.deleteConversation(
            cid = cid,
            callback = callbackLogger1(callback, logger, ::deleteConversation.name)
        )
    }

    override fun deleteEvent(
        id: Int,
        cid: String,
        callback: (Exception?) -> Unit
    ) {
        logger.i { "${::deleteEvent.name}() params: $id, $cid" }
        api.deleteEvent(
            id = id,
            cid = cid,
            callback = callbackLogger1(callback, logger, ::deleteEvent.name)
        )
    }

    /**
     * The getter reads the listener stored on the wrapped api, which is the ChatAPIListenerLogger
     * set below. Reading the property after assigning a listener therefore returns the wrapper,
     * not the object that was passed in.
     */
    override var chatListener: ChatClientListener?
        get() = api.chatListener
        set(value) {
            logger.i { "setChatListener() params: $value" }
            // A null value is forwarded as null, so clearing the listener clears it on the wrapped
            // api with no wrapper around it. Any non-null listener is wrapped with the same
            // topic-scoped logger.
            api.chatListener = value?.let { ChatAPIListenerLogger(value, logger) }
        }

    override fun getConversationEvents(
        cid: String,
        parameters: GetConversationEventsParameters?,
        filterGroup: String,
        filterGroupVersion: Int,
        callback: (Exception?, EventsPage?) -> Unit
    ) {
        // Arguments are logged in the same order as the method signature, for example
        // "getConversationEvents() params: c1, null, g, 2".
        logger.i {
            "${::getConversationEvents.name}() params: $cid, $parameters, $filterGroup, $filterGroupVersion"
        }
        api.getConversationEvents(
            cid = cid,
            parameters = parameters,
            filterGroup = filterGroup,
            filterGroupVersion = filterGroupVersion,
            callback = callbackLogger2(callback, logger, ::getConversationEvents.name)
        )
    }

    override fun getConversationMember(
        cid: String,
        mid: String,
        callback: (Exception?, Member?) -> Unit
    ) {
        logger.i { "${::getConversationMember.name}() params: $cid, $mid" }
        api.getConversationMember(
            cid = cid,
            mid = mid,
            callback = callbackLogger2(callback, logger, ::getConversationMember.name)
        )
    }

    override fun getConversationMembers(
        cid: String,
        parameters: GetConversationMembersParameters?,
        callback: (Exception?, MembersPage?) -> Unit
    ) {
        // A null parameters value is logged as "null" and forwarded as null. Any defaulting is
        // left to the wrapped api.
        logger.i { "${::getConversationMembers.name}() params: $cid, $parameters" }
        api.getConversationMembers(
            cid = cid,
            parameters = parameters,
            callback = callbackLogger2(callback, logger, ::getConversationMembers.name)
        )
    }

    override fun getConversations(
        parameters: GetConversationsParameters?,
        callback: (Exception?, ConversationsPage?) -> Unit
    ) {
        logger.i { "${::getConversations.name}() params: $parameters" }
        api.getConversations(
            parameters = parameters,
            callback = callbackLogger2(callback, logger, ::getConversations.name)
        )
    }

    override fun inviteToConversation(
        cid: String,
        username: String,
        callback: (Exception?, String?) -> Unit
    ) {
        logger.i { "${::inviteToConversation.name}() params: $cid, $username" }
        api.inviteToConversation(
            cid = cid,
            username = username,
            callback = callbackLogger2(callback, logger, ::inviteToConversation.name)
        )
    }

    override fun joinConversation(
        cid: String,
        callback: (Exception?, String?) -> Unit
    ) {
        logger.i { "${::joinConversation.name}() params: $cid" }
        api.joinConversation(
            cid = cid,
            callback = callbackLogger2(callback, logger, ::joinConversation.name)
        )
    }

    override fun leaveConversation(
        cid: String,
        callback: (Exception?) -> Unit
    ) {
        logger.i { "${::leaveConversation.name}() params: $cid" }
        api.leaveConversation(
            cid = cid,
            callback = callbackLogger1(callback, logger, ::leaveConversation.name)
        )
    }

    override fun sendCustomEvent(
        cid: String,
        eventType: String,
        customData: String,
        callback: (Exception?, String?) -> Unit
    ) {
        logger.i { "${::sendCustomEvent.name}() params: $cid, $customData $eventType" }
        api.sendCustomEvent(
            cid = cid,
            eventType = eventType,
            customData = customData,
            callback = callbackLogger2(callback, logger, ::sendCustomEvent.name)
        )
    }

    override fun sendEphemeralEvent(
        cid: String,
        customData: String,
        callback: (Exception?, String?) -> Unit
    ) {
        logger.i { "${::sendEphemeralEvent.name}() params: $cid, $customData" }
        api.sendEphemeralEvent(
            cid = cid,
            customData = customData,
            callback = callbackLogger2(callback, logger, ::sendEphemeralEvent.name)
        )
    }

    override fun sendMessageEvent(
        cid: String,
        text: String?,
        imageUrl: String?,
        videoUrl: String?,
        audioUrl: String?,
        fileUrl: String?,
        vCardUrl: String?,
        customBody: String?,
        location: MessageLocationEvent.Location?,
        template: Pair<MessageTemplateEvent.TemplateObject, MessageTemplateEvent.WhatsappObject>?,
        callback: (Exception?, String?) -> Unit
    ) {
        // The message is split into two string literals joined with "+" to keep it readable. A
        // null optional field shows as "null", and a non-null template Pair prints in Kotlin's
        // "(first, second)" form.
        logger.i {
            "${::sendMessageEvent.name}() params: $cid, $text, $imageUrl, $videoUrl, " +
                    "$audioUrl, $fileUrl, $vCardUrl, $customBody, $location, $template"
        }
        // Every optional field is forwarded as received, null included. This wrapper only logs and
        // does not check or choose among the message content fields.
        api.sendMessageEvent(
            cid = cid,
            text = text,
            imageUrl = imageUrl,
            videoUrl = videoUrl,
            audioUrl = audioUrl,
            fileUrl = fileUrl,
            vCardUrl = vCardUrl,
            customBody = customBody,
            location = location,
            template = template,
            callback = callbackLogger2(callback, logger, ::sendMessageEvent.name)
        )
    }

    /**
     * The same pattern applies to seen events: the id and cid are logged in signature order, then
     * forwarded, and the String? result passes through callbackLogger2.
     */
    override fun sendMessageSeenEvent(
        id: Int,
        cid: String,
        callback: (Exception?, String?) -> Unit
    ) {
        logger.i { "${::sendMessageSeenEvent.name}() params: $id, $cid" }
        api.sendMessageSeenEvent(
            id = id,
            cid = cid,
            callback = callbackLogger2(callback, logger, ::sendMessageSeenEvent.name)
        )
    }

    override fun updateConversation(
        conversationId: String,
        parameters: UpdateConversationParameters,
        callback: (Exception?, Conversation?) -> Unit
    ) {
        // This method names its id parameter conversationId rather than cid, so the named argument
        // below must use that name. The log line still prints the id first, then the parameters.
        logger.i { "${::updateConversation.name}() params: $conversationId, $parameters" }
        api.updateConversation(
            conversationId = conversationId,
            parameters = parameters,
            callback = callbackLogger2(callback, logger, ::updateConversation.name)
        )
    }
}
