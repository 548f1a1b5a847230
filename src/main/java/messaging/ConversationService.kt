package messaging

import app.conversation.EventListener2
import zendesk.android.Zendesk

/**
 * The support chat conversation over the Zendesk client that ZendeskBootstrap initializes:
 * sign-in and sign-out of the user, the listeners of its events and its unread count.
 * [instance] throws while Zendesk is not initialized, so check AppInitState first.
 */
class ConversationService private constructor(private val zendesk: Zendesk) {

    private val listeners = mutableSetOf<EventListener2>()
    private val conversations = Conversations()

    fun addListener(listener: EventListener2) {
        synchronized(listeners) { listeners.add(listener) }
    }

    fun removeListener(listener: EventListener2) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    fun login(token: String, onSuccess: () -> Unit, onFailure: (Throwable) -> Unit) {
        zendesk.loginUser(token, { onSuccess() }, onFailure)
    }

    fun logout(onSuccess: () -> Unit, onFailure: (Throwable) -> Unit) {
        // The unread count belongs to the signed-in user, so it goes with the sign-out.
        conversations.unreadCount = 0
        zendesk.logoutUser({ onSuccess() }, onFailure)
    }

    fun conversations(): Conversations = conversations

    /**
     * The user's conversations; only their unread message count is read.
     */
    class Conversations {
        @Volatile
        internal var unreadCount: Int = 0

        fun unreadCount(): Int = unreadCount
    }

    companion object {
        private var current: ConversationService? = null

        /**
         * One service per Zendesk client, so listeners added before a later call are kept.
         */
        @Synchronized
        fun instance(): ConversationService {
            val zendesk = Zendesk.instance
            return current?.takeIf { it.zendesk === zendesk }
                ?: ConversationService(zendesk).also { current = it }
        }
    }
}
