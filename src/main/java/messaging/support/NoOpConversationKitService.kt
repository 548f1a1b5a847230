/*
 * Stands in for a ConversationKit that cannot be used, so each call reports
 * BenefitItemView.Unsupported instead of doing work. Methods that return a Result hand it back as
 * Result.Failure, most of them after logging its message. Unit methods only log it, while config
 * and getPushToken throw it. tagService returns NoOpTagService, and the two nullable getters
 * return null. No state is kept, so calls may come in any order.
 */
package messaging.support

import app.model.ActivityData
import app.model.Config
import app.model.Conversation
import app.model.ConversationInfo
import app.model.ConversationsPagination
import app.model.Message
import app.model.MergeMode
import app.model.MessagePage
import app.model.ProactiveMessage
import conversationkit.ConversationKit
import conversationkit.Event
import conversationkit.EventListener
import conversationkit.Result
import logger.Logger
import tags.TagService

/**
 * [ConversationKit] that fails, throws or only logs on every call.
 */
internal object NoOpConversationKitService : ConversationKit {

    /**
     * Log tag shared by every logging call in this object.
     */
    private const val TAG = "Zendesk"

    /**
     * Reading config throws instead of returning a value, so callers must not touch it on this
     * instance.
     */
    override val config: Config
        get() = throw BenefitItemView.Unsupported

    override suspend fun login(jwt: String): Result<MessagePage> {
        val error = BenefitItemView.Unsupported
        Logger.i(TAG, error.message)
        return Result.Failure(error)
    }

    override suspend fun getMessagePage(proactiveMessageId: Int?): Result<MessagePage> {
        val error = BenefitItemView.Unsupported
        Logger.i(TAG, error.message)
        return Result.Failure(error)
    }

    override suspend fun fetchConversations(offset: Int, fromCache: Boolean): Result<ConversationsPagination> {
        val error = BenefitItemView.Unsupported
        Logger.i(TAG, error.message)
        return Result.Failure(error)
    }

    override suspend fun getConversation(conversationId: String): Result<Conversation> {
        val error = BenefitItemView.Unsupported
        Logger.i(TAG, error.message)
        return Result.Failure(error)
    }

    /**
     * Unlike login or getConversation, this failure is returned with no log line; the same holds
     * for fetchMergeMode, performAction and fetchProactiveMessage.
     */
    override suspend fun getConversationInfo(conversationId: String): Result<ConversationInfo> {
        return Result.Failure(BenefitItemView.Unsupported)
    }

    override suspend fun fetchMergeMode(): Result<MergeMode> {
        return Result.Failure(BenefitItemView.Unsupported)
    }

    override suspend fun performAction(conversationId: String, actionId: String): Result<Unit> {
        return Result.Failure(BenefitItemView.Unsupported)
    }

    /**
     * Calls that return Unit give the caller no error signal; the info log is their only trace.
     */
    override suspend fun setVisitType(visitType: MergeMode) {
        Logger.i(TAG, BenefitItemView.Unsupported.message)
    }

    override suspend fun clearSession() {
        Logger.i(TAG, BenefitItemView.Unsupported.message)
    }

    override suspend fun reconnect() {
        Logger.i(TAG, BenefitItemView.Unsupported.message)
    }

    override suspend fun logout(): Result<Unit> {
        val error = BenefitItemView.Unsupported
        Logger.i(TAG, error.message)
        return Result.Failure(error)
    }

    override fun addEventListener(listener: EventListener) {
        Logger.i(TAG, BenefitItemView.Unsupported.message)
    }

    override fun removeEventListener(listener: EventListener) {
        Logger.i(TAG, BenefitItemView.Unsupported.message)
    }

    override suspend fun registerPushToken(pushNotificationToken: String) {
        Logger.i(TAG, BenefitItemView.Unsupported.message)
    }

    /**
     * A String has no failure value, so this call throws and callers must catch it.
     */
    override suspend fun getPushToken(): String {
        throw BenefitItemView.Unsupported
    }

    override suspend fun getMessages(conversationId: String, beforeTimestamp: Double): Result<List<Message>> {
        val error = BenefitItemView.Unsupported
        Logger.i(TAG, error.message)
        return Result.Failure(error)
    }

    override suspend fun sendMessage(message: Message, conversationId: String): Result<Message> {
        val error = BenefitItemView.Unsupported
        Logger.i(TAG, error.message)
        return Result.Failure(error)
    }

    override suspend fun saveMessage(conversationId: String, message: Message) {
        Logger.i(TAG, BenefitItemView.Unsupported.message)
    }

    override fun trackEvent(event: Event) {
        Logger.i(TAG, BenefitItemView.Unsupported.message)
    }

    override suspend fun fetchProactiveMessage(proactiveMessageId: Int): Result<ProactiveMessage> {
        return Result.Failure(BenefitItemView.Unsupported)
    }

    override suspend fun saveProactiveMessage(proactiveMessage: ProactiveMessage) {
        Logger.i(TAG, BenefitItemView.Unsupported.message)
    }

    override suspend fun getProactiveConversation(proactiveMessageId: Int?): Result<Conversation> {
        val error = BenefitItemView.Unsupported
        Logger.i(TAG, error.message)
        return Result.Failure(error)
    }

    override suspend fun fetchProactiveConversation(proactiveMessageId: Int?, conversationId: String): Result<Conversation> {
        val error = BenefitItemView.Unsupported
        Logger.i(TAG, error.message)
        return Result.Failure(error)
    }

    /**
     * Returns a tag service that itself only logs, so tag calls chained on the result do not
     * crash.
     */
    override fun tagService(): TagService {
        Logger.i(TAG, BenefitItemView.Unsupported.message)
        return NoOpTagService
    }

    override suspend fun dismissProactiveMessage(proactiveMessageId: Int) {
        Logger.i(TAG, BenefitItemView.Unsupported.message)
    }

    /**
     * Returns null with no log, meaning no message page is available.
     */
    override suspend fun getCurrentMessagePage(): MessagePage? {
        return null
    }

    /**
     * No conversation is ever open here.
     */
    override suspend fun currentConversationId(): String? {
        return null
    }

    /**
     * The activity data is dropped after logging.
     */
    override suspend fun trackActivity(activityData: ActivityData, conversationId: String) {
        Logger.i(TAG, BenefitItemView.Unsupported.message)
    }
}
