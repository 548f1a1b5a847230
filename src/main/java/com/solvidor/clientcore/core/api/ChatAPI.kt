package com.solvidor.clientcore.core.api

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
 * Client interface for managing chat functionalities.
 *
 * It provides methods for managing conversations, sending messages,
 * and handling chat-related events.
 */
interface ChatAPI {
    
    /**
     * The chat listener that receives chat-related events.
     */
    var chatListener: ChatClientListener?

    /**
     * Creates a new conversation.
     *
     * @param parameters Optional parameters for creating the conversation.
     * @param callback A callback that accepts an exception (or null) and the created conversation ID (or null).
     */
    fun createConversation(parameters: CreateConversationParameters? = null, callback: (Exception?, String?) -> Unit)

    /**
     * Retrieves conversations based on the provided parameters.
     *
     * @param parameters Optional parameters to filter the conversations.
     * @param callback A callback that accepts an exception (or null) and a page of conversations.
     */
    fun getConversations(parameters: GetConversationsParameters? = null, callback: (Exception?, ConversationsPage?) -> Unit)

    /**
     * Deletes a conversation identified by the provided conversation ID.
     *
     * @param cid The ID of the conversation to be deleted.
     * @param callback A callback that accepts an exception (or null) upon completion.
     */
    fun deleteConversation(cid: String, callback: (Exception?) -> Unit)

    /**
     * Retrieves a specific member of a conversation.
     *
     * @param cid The ID of the conversation.
     * @param mid The ID of the member to retrieve.
     * @param callback A callback that accepts an exception (or null) and the member details (or null).
     */
    fun getConversationMember(cid: String, mid: String, callback: (Exception?, Member?) -> Unit)

    /**
     * Retrieves members of a conversation based on the provided parameters.
     *
     * @param cid The ID of the conversation.
     * @param parameters Optional parameters to filter the members.
     * @param callback A callback that accepts an exception (or null) and a page of members.
     */
    fun getConversationMembers(cid: String, parameters: GetConversationMembersParameters? = null, callback: (Exception?, MembersPage?) -> Unit)

    /**
     * Updates the state of a conversation.
     *
     * @param conversationId The ID of the conversation to update.
     * @param parameters The parameters required to update the conversation.
     * @param callback A callback that accepts an exception (or null) and the updated conversation (or null).
     */
    fun updateConversation(conversationId: String, parameters: UpdateConversationParameters, callback: (Exception?, Conversation?) -> Unit)

    /**
     * Sends a custom event to a specified conversation.
     *
     * @param cid The ID of the conversation.
     * @param eventType The type of the custom event.
     * @param customData The custom data associated with the event.
     * @param callback A callback that accepts an exception (or null) and a result string (or null).
     */
    fun sendCustomEvent(cid: String, eventType: String, customData: String, callback: (Exception?, String?) -> Unit)

    /**
     * Sends a message event to a specified conversation.
     *
     * @param cid The ID of the conversation.
     * @param text The text content of the message.
     * @param imageUrl The URL of an image to include with the message.
     * @param videoUrl The URL of a video to include with the message.
     * @param audioUrl The URL of an audio file to include with the message.
     * @param fileUrl The URL of a file to include with the message.
     * @param vCardUrl The URL of a vCard to include with the message.
     * @param customBody Optional custom body for the message.
     * @param location The location information to include with the message.
     * @param template A pair containing the message template and WhatsApp object.
     * @param callback A callback that accepts an exception (or null) and a result string (or null).
     */
    fun sendMessageEvent(
        cid: String,
        text: String? = null,
        imageUrl: String? = null,
        videoUrl: String? = null,
        audioUrl: String? = null,
        fileUrl: String? = null,
        vCardUrl: String? = null,
        customBody: String? = null,
        location: MessageLocationEvent.Location? = null,
        template: Pair<MessageTemplateEvent.TemplateObject, MessageTemplateEvent.WhatsappObject>? = null,
        callback: (Exception?, String?) -> Unit)

    /**
     * Sends a message seen event to a specified conversation.
     *
     * @param id The ID of the message.
     * @param cid The ID of the conversation.
     * @param callback A callback that accepts an exception (or null) and a result string (or null).
     */
    fun sendMessageSeenEvent(id: Int, cid: String, callback: (Exception?, String?) -> Unit)

    /**
     * Deletes a specific event from a conversation.
     *
     * @param id The ID of the event to be deleted.
     * @param cid The ID of the conversation.
     * @param callback A callback that accepts an exception (or null) upon completion.
     */
    fun deleteEvent(id: Int, cid: String, callback: (Exception?) -> Unit)

    /**
     * Sends an ephemeral event to a specified conversation.
     *
     * @param cid The ID of the conversation.
     * @param customData The custom data associated with the ephemeral event.
     * @param callback A callback that accepts an exception (or null) and a result string (or null).
     */
    fun sendEphemeralEvent(cid: String, customData: String, callback: (Exception?, String?) -> Unit)

    /**
     * Joins a conversation identified by the provided conversation ID.
     *
     * @param cid The ID of the conversation to join.
     * @param callback A callback that accepts an exception (or null) and a result string (or null).
     */
    fun joinConversation(cid: String, callback: (Exception?, String?) -> Unit)

    /**
     * Leaves a conversation identified by the provided conversation ID.
     *
     * @param cid The ID of the conversation to leave.
     * @param callback A callback that accepts an exception (or null) upon completion.
     */
    fun leaveConversation(cid: String, callback: (Exception?) -> Unit)

    /**
     * Invites a user to a specified conversation.
     *
     * @param cid The ID of the conversation.
     * @param username The username of the user to invite.
     * @param callback A callback that accepts an exception (or null) and a result string (or null).
     */
    fun inviteToConversation(cid: String, username: String, callback: (Exception?, String?) -> Unit)

    /**
     * Retrieves events from a specified conversation based on the provided parameters.
     *
     * @param cid The ID of the conversation.
     * @param parameters Optional parameters to filter the events.
     * @param filterGroup Optional filter group string for the events.
     * @param filterGroupVersion The version of the filter group to use.
     * @param callback A callback that accepts an exception (or null) and a page of events.
     */
    fun getConversationEvents(cid: String, parameters: GetConversationEventsParameters? = null, filterGroup: String = "ChatEvents", filterGroupVersion: Int = 3, callback: (Exception?, EventsPage?) -> Unit)
}
