/*
 * Turns events from the injected conversation kit into ConversationEvent2 values and passes them
 * to one dispatch function, which callers can also feed directly through the emit methods. At
 * construction, a lambda handed to conversationKit.t forwards each e_2 it receives to
 * dispatchConversationEvent. That method maps three e_2 subtypes and drops every other one. The
 * emit methods fill in a fresh random id and the current local time in epoch milliseconds whenever
 * the caller omits them.
 */
package app.conversation.events

import app.conversation.ConnectionStatus
import app.conversation.ConversationEvent2
import app.conversation.ConversationUnreadCountChange
import app.conversation.ZendeskMessage
import app.util.time.toEpochMillis
import fx0.c_2
import fx0.e_2
import java.time.LocalDateTime
import java.util.UUID
import javax.inject.Inject

class ConversationKitEventBridge @Inject constructor(dispatchEvent: (ConversationEvent2) -> Unit, conversationKit: c_2) {
    private val dispatcher: (ConversationEvent2) -> Unit = dispatchEvent

    init {
        // Set up in init, so the forwarding exists as soon as the bridge is constructed.
        conversationKit.t { conversationKitEvent -> dispatchConversationEvent(conversationKitEvent) }
    }

    private fun dispatchConversationEvent(conversationKitEvent: e_2) {
        if (conversationKitEvent is e_2.b_2) {
            // The mapping goes by enum constant name, so valueOf throws IllegalArgumentException
            // if the incoming name has no ConnectionStatus constant.
            dispatcher.invoke(ConversationEvent2.ConnectionStatusChanged(ConnectionStatus.valueOf(conversationKitEvent.a().name)))
            return
        }
        if (conversationKitEvent is e_2.u_2) {
            dispatcher.invoke(ConversationEvent2.SendMessageFailed(conversationKitEvent.a()))
            return
        }
        // An e_2 that is none of these three subtypes falls through and nothing is dispatched.
        if (conversationKitEvent is e_2.d_2) {
            dispatcher.invoke(ConversationEvent2.ConversationAdded(conversationKitEvent.a().h()))
        }
    }

    /**
     * Default arguments are evaluated on every call, so two calls that omit id get different
     * UUIDs. conversationId may be null here, unlike in the other emit methods.
     */
    fun emitMessageDelivered(
        conversationId: String?,
        timestamp: Long = LocalDateTime.now().toEpochMillis(),
        id: String = UUID.randomUUID().toString()
    ) {
        dispatcher.invoke(ConversationEvent2.ConversationOpened(id, conversationId, timestamp))
    }

    fun emitMessageRead(
        conversationId: String,
        timestamp: Long = LocalDateTime.now().toEpochMillis(),
        id: String = UUID.randomUUID().toString()
    ) {
        dispatcher.invoke(ConversationEvent2.ConversationStarted(id, conversationId, timestamp))
    }

    fun emitMessagesLoaded(
        id: String = UUID.randomUUID().toString(),
        timestamp: Long = LocalDateTime.now().toEpochMillis(),
        conversationId: String,
        messages: List<ZendeskMessage>
    ) {
        dispatcher.invoke(ConversationEvent2.MessagesShown(id, conversationId, timestamp, messages))
    }

    fun emitConversationUpdated(
        id: String = UUID.randomUUID().toString(),
        timestamp: Long = LocalDateTime.now().toEpochMillis(),
        data: ConversationUnreadCountChange,
        currentUnreadCount: Int
    ) {
        dispatcher.invoke(ConversationEvent2.UnreadMessageCountChanged(id, timestamp, data, currentUnreadCount))
    }
}
