/*
 * Declares the messaging client's whole surface as one interface. Most members are suspend
 * functions, and the fetching and sending calls return a Result, so their failures come back as
 * values. Calls that store or set something, such as saveMessage, setVisitType and
 * registerPushToken, return nothing. Listener registration, event tracking and tag access are
 * plain non-suspending calls.
 */
package conversationkit

import app.model.ActivityData
import app.model.Config
import app.model.Conversation
import app.model.ConversationInfo
import app.model.ConversationsPagination
import app.model.Message
import app.model.MergeMode
import app.model.MessagePage
import app.model.ProactiveMessage
import tags.TagService

/**
 * The messaging client: the rider's session, conversations and messages, proactive messages,
 * push token and event listeners. Calls that can fail return a Result.
 */
interface ConversationKit {
    val config: Config

    suspend fun login(jwt: String): Result<MessagePage>

    /**
     * The id is nullable, so a message page can be requested without any proactive message.
     */
    suspend fun getMessagePage(proactiveMessageId: Int?): Result<MessagePage>

    suspend fun fetchConversations(offset: Int, fromCache: Boolean): Result<ConversationsPagination>

    suspend fun getConversation(conversationId: String): Result<Conversation>

    suspend fun getConversationInfo(conversationId: String): Result<ConversationInfo>

    suspend fun fetchMergeMode(): Result<MergeMode>

    suspend fun performAction(conversationId: String, actionId: String): Result<Unit>

    suspend fun setVisitType(visitType: MergeMode)

    suspend fun clearSession()

    suspend fun reconnect()

    suspend fun logout(): Result<Unit>

    /**
     * Listeners are removed by the same object that was added, so a caller must keep the reference
     * it registered.
     */
    fun addEventListener(listener: EventListener)

    fun removeEventListener(listener: EventListener)

    suspend fun registerPushToken(pushNotificationToken: String)

    suspend fun getPushToken(): String

    /**
     * Messages are paged by a Double timestamp, whereas conversations are paged by an offset.
     */
    suspend fun getMessages(conversationId: String, beforeTimestamp: Double): Result<List<Message>>

    suspend fun sendMessage(message: Message, conversationId: String): Result<Message>

    suspend fun saveMessage(conversationId: String, message: Message)

    fun trackEvent(event: Event)

    suspend fun fetchProactiveMessage(proactiveMessageId: Int): Result<ProactiveMessage>

    suspend fun saveProactiveMessage(proactiveMessage: ProactiveMessage)

    suspend fun getProactiveConversation(proactiveMessageId: Int?): Result<Conversation>

    suspend fun fetchProactiveConversation(proactiveMessageId: Int?, conversationId: String): Result<Conversation>

    fun tagService(): TagService

    suspend fun dismissProactiveMessage(proactiveMessageId: Int)

    /**
     * Unlike getMessagePage, this returns a nullable value instead of a Result, so having no page
     * shows up as null rather than as a failure.
     */
    suspend fun getCurrentMessagePage(): MessagePage?

    /**
     * The id of the conversation open now, or null when none is.
     */
    suspend fun currentConversationId(): String?

    suspend fun trackActivity(activityData: ActivityData, conversationId: String)
}
