/*
 * Coordinates a user's conversations, messages, login and push data across three stores: an
 * in-memory source that holds the live user and conversations, a local source that persists them,
 * and a remote source for network calls. Lookups try memory first, then local storage, and a local
 * hit is copied back into memory. Remote results are written to memory and then persisted. When a
 * user or conversation is persisted through saveUserConversations or retainFileMessages, the
 * stored copy keeps only messages whose status is MessageStatus.FileType, while memory keeps every
 * message. sendMessage and refreshConversation first wait up to one minute for connectivity
 * through the observer.
 */
package app.useraction

import app.model.ActivityEvent
import app.model.ActivityRole
import app.model.ActivityType
import app.model.Config
import app.model.Conversation2
import app.model.ConversationStatus
import app.model.ConversationType
import app.model.ConversationsPagination
import app.model.MergeMode
import app.model.Message
import app.model.MessageContent
import app.model.MessageList
import app.model.MessagePage
import app.model.MessageStatus
import app.model.ProactiveMessage
import app.model.UserIdentity
import app.model.WaitTimeDataResponse
import app.navigation2.ConnectivityObserver
import app.user2.UserIdMapper
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import zendesk.conversationkit.android.internal.exception.CantCreateConversationException
import zendesk.conversationkit.android.internal.exception.ConversationHasNoPreviousMessagesException
import zendesk.conversationkit.android.internal.exception.ConversationNotFoundException
import zendesk.conversationkit.android.internal.exception.MessageAlreadyInConversationException
import zendesk.conversationkit.android.internal.exception.MessageContentIsBlankException
import zendesk.conversationkit.android.internal.exception.MultiConvoDisabledException
import zendesk.conversationkit.android.internal.exception.ProactiveMessageNotFoundException
import zendesk.conversationkit.android.internal.exception.UserAlreadyLoggedInException

/**
 * Every call reads the current user from memory afresh. A user saved by login or fetchUser
 * therefore supplies the ids and session tokens that later calls use.
 */
internal class UserActionProcessor(
    private val userActionProcessorInMemoryDataSource: UserActionInMemoryDataSource,
    private val userActionProcessorLocalDataSource: UserActionLocalDataSource,
    private val userActionProcessorRemoteDataSource: UserActionRemoteDataSource,
    private val config: Config,
    private val connectivityObserver: ConnectivityObserver
) {

    private companion object {
        /**
         * One minute, which is 60,000 ms. This is the longest sendMessage and refreshConversation
         * wait for a connection before each attempt.
         */
        val connectivityTimeoutMillis: Long = TimeUnit.MINUTES.toMillis(1)
    }

    /**
     * Looks up the conversation, first in memory and then in local storage, before dispatching,
     * but only the fallback branch returns it. Read and routing activities return the result of
     * their own in-memory update instead. Any other activity type returns the looked-up
     * conversation, or null if it is unknown.
     */
    suspend fun processActivityEvent(activityEvent: ActivityEvent): Conversation2? {
        val conversation = getConversation(activityEvent.conversationId)

        return when (activityEvent.activity) {
            ActivityType.CONVERSATION_READ ->
                processConversationRead(activityEvent)
            ActivityType.CONVERSATION_ROUTING_QUEUED,
            ActivityType.CONVERSATION_ROUTING_ASSIGNED,
            ActivityType.CONVERSATION_ROUTING_CLEARED ->
                processRoutingEvent(activityEvent, activityEvent.conversationId)
            else -> conversation
        }
    }

    /**
     * A role is required: a null role raises IllegalArgumentException before anything changes. A
     * USER read is recorded with the reader's user id and timestamp, and a BUSINESS read with only
     * the timestamp. The whole current user is then persisted as is, without the file-only message
     * filter used elsewhere, followed by the updated conversation.
     */
    private suspend fun processConversationRead(activityEvent: ActivityEvent): Conversation2 {
        val conversation = when (
            activityEvent.role ?: throw IllegalArgumentException("Unable to process conversation read activity the activity role is null")
        ) {
            ActivityRole.USER -> {
                userActionProcessorInMemoryDataSource.markConversationReadByUser(
                    activityEvent.conversationId,
                    activityEvent.userId,
                    activityEvent.timestamp
                )
            }
            ActivityRole.BUSINESS -> {
                userActionProcessorInMemoryDataSource.markConversationReadByBusiness(
                    activityEvent.conversationId,
                    activityEvent.timestamp
                )
            }
        }
        userActionProcessorLocalDataSource.saveUser(getCurrentUser())
        userActionProcessorLocalDataSource.saveConversation(conversation)
        return conversation
    }

    /**
     * Lets the in-memory source apply the routing event and persists whatever it returns.
     * processActivityEvent passes the event's own conversation id as conversationId.
     */
    private suspend fun processRoutingEvent(activityEvent: ActivityEvent, conversationId: String): Conversation2? {
        val conversation = userActionProcessorInMemoryDataSource.applyActivityEvent(activityEvent, conversationId)
        userActionProcessorLocalDataSource.saveConversation(conversation)
        return conversation
    }

    /**
     * The connectivity wait sits inside the try. An UnknownHostException from either the wait or
     * the fetch therefore leads to the single retry. A failure in the retry, or any other
     * exception, propagates and nothing is saved.
     */
    suspend fun refreshConversation(conversationId: String): Conversation2 {
        // When the host can't be resolved, wait for connectivity again and retry once.
        val remoteConversation = try {
            connectivityObserver.awaitConnection(connectivityTimeoutMillis)
            userActionProcessorRemoteDataSource.getConversation(
                UserIdMapper.getUserId(userActionProcessorInMemoryDataSource.getUser()),
                conversationId,
                userActionProcessorInMemoryDataSource.getUser().sessionToken
            )
        } catch (e: UnknownHostException) {
            connectivityObserver.awaitConnection(connectivityTimeoutMillis)
            userActionProcessorRemoteDataSource.getConversation(
                UserIdMapper.getUserId(userActionProcessorInMemoryDataSource.getUser()),
                conversationId,
                userActionProcessorInMemoryDataSource.getUser().sessionToken
            )
        }

        return saveConversation(remoteConversation)
    }

    /**
     * Only authenticated identities are synced; for any other identity the call does nothing. No
     * result is stored locally or in memory.
     */
    suspend fun syncUserProfile() {
        val currentUser = getCurrentUser()
        val userIdentity = currentUser.identity

        if (userIdentity is UserIdentity.Authenticated) {

            userActionProcessorRemoteDataSource.syncUser(
                userId = userIdentity.userId,
                token = getCurrentUser().sessionToken,
                appId = userActionProcessorLocalDataSource.getAppId(),
                deviceId = userActionProcessorLocalDataSource.getDeviceId()
            )
        }
    }

    /**
     * Fetches the user for the current id and identity. saveUser then puts it in memory and
     * persists a copy trimmed to file messages, while the untrimmed page is returned.
     */
    suspend fun fetchUser(): MessagePage = userActionProcessorRemoteDataSource.getUser(
        UserIdMapper.getUserId(userActionProcessorInMemoryDataSource.getUser()),
        userActionProcessorInMemoryDataSource.getUser().identity
    ).also {
        saveUser(
            newUser = it
        )
    }

    /**
     * Removes the conversation from local storage only. The in-memory copy is left untouched, so
     * getConversation can still return it from memory.
     */
    suspend fun deleteConversation(conversationId: String) {
        userActionProcessorLocalDataSource.deleteConversation(conversationId)
    }

    /**
     * Returns what the in-memory source returned, not the argument. The user snapshot is persisted
     * after the memory write, and then the conversation itself is persisted trimmed to file
     * messages.
     */
    private suspend fun saveConversation(conversation: Conversation2): Conversation2 {
        val saveConversation = userActionProcessorInMemoryDataSource.saveConversation(conversation)

        saveUserConversations(getCurrentUser())
        retainFileMessages(conversation)
        return saveConversation
    }

    // Only messages with a FileType status are persisted locally.
    private suspend fun retainFileMessages(conversation: Conversation2) {
        // Example: a conversation with three messages, one of which has FileType status, is stored
        // with that one message. Memory still holds all three.
        val filesOnly = conversation.messages
            .filter { message -> message.status is MessageStatus.FileType }
        userActionProcessorLocalDataSource.saveConversation(conversation.copy(messages = filesOnly))
    }

    /**
     * Metadata is applied to the in-memory copy. The conversation persisted locally is the one
     * passed in, stored whole without the file-only filter.
     */
    private suspend fun saveConversationWithMetadata(conversation: Conversation2, metadata: Map<String, Any?>?) {
        userActionProcessorInMemoryDataSource.updateConversationMetadata(conversation, metadata)
        userActionProcessorLocalDataSource.saveConversation(conversation)
    }

    /**
     * Writes to memory first. Local storage then gets a copy of the user whose conversations are
     * each trimmed to file messages.
     */
    private suspend fun saveUser(newUser: MessagePage) {
        userActionProcessorInMemoryDataSource.saveUser(newUser)
        saveUserConversations(newUser)
    }

    private suspend fun saveUserConversations(user: MessagePage) {
        // Example: a user with two conversations holding 4 and 2 messages, of which 1 and 0 are
        // FileType, is stored with conversations of 1 and 0 messages. Every conversation is kept,
        // even when it is left with no messages.
        val fileConversations = user.conversations.map { conversation ->
            val filesOnly = conversation.messages
                .filter { message -> message.status is MessageStatus.FileType }
            conversation.copy(
                messages = filesOnly
            )
        }
        userActionProcessorLocalDataSource.saveUser(user.copy(conversations = fileConversations))
    }

    /**
     * Forwards the activity's type value for the conversation, along with the current user's id,
     * session token, app id and device id. Nothing is stored.
     */
    suspend fun processActivityData(activityData: ActivityType, conversationId: String) {
        userActionProcessorRemoteDataSource.sendActivityData(
            UserIdMapper.getUserId(getCurrentUser()),
            conversationId,
            getCurrentUser().sessionToken,
            userActionProcessorLocalDataSource.getAppId(),
            userActionProcessorLocalDataSource.getDeviceId(),
            activityData.type
        )
    }

    /**
     * The conversation must be known in memory or local storage; otherwise
     * ConversationNotFoundException is thrown before any network work.
     */
    suspend fun sendMessage(message: Message, conversationId: String): Message {
        getConversation(conversationId) ?: throw ConversationNotFoundException()

        return try {
            // On success, the server's message replaces the local one found by localId. Both the
            // conversation and the user are then persisted in trimmed form.
            connectivityObserver.awaitConnection(connectivityTimeoutMillis)
            val remoteMessage = uploadFileMessage(message, conversationId)
            val sendMessageConversation =
                userActionProcessorInMemoryDataSource.replaceMessage(conversationId, remoteMessage, message.localId)
            retainFileMessages(sendMessageConversation)
            saveUserConversations(userActionProcessorInMemoryDataSource.getUser())

            remoteMessage
        } catch (e: MessageAlreadyInConversationException) {
            throw e
        } catch (requestThrowable: Throwable) {
            val messageStatus = MessageStatus.fromThrowable(requestThrowable)
            userActionProcessorInMemoryDataSource.replaceMessage(
                conversationId, message.copy(status = messageStatus), message.localId
            )

            throw requestThrowable
        }
    }

    /**
     * FileContent goes through the upload call, with the file content passed separately from the
     * message. Any other content is sent as a regular message.
     */
    private suspend fun uploadFileMessage(
        message: Message,
        conversationId: String
    ) = when (message.content) {
        is MessageContent.FileContent -> {
            userActionProcessorRemoteDataSource.uploadFile(
                UserIdMapper.getUserId(getCurrentUser()),
                conversationId,
                getCurrentUser().sessionToken,
                message.created,
                message.localId,
                userActionProcessorLocalDataSource.getAppId(),
                userActionProcessorLocalDataSource.getDeviceId(),
                message.content as MessageContent.FileContent,
                message
            )
        }
        else -> userActionProcessorRemoteDataSource.sendMessage(
            UserIdMapper.getUserId(getCurrentUser()),
            conversationId,
            message.created,
            message.localId,
            message,
            getCurrentUser().sessionToken,
            userActionProcessorLocalDataSource.getAppId(),
            userActionProcessorLocalDataSource.getDeviceId()
        )
    }

    /**
     * Sends the chosen action id for the conversation. Neither local nor in-memory state changes
     * here.
     */
    suspend fun processConversationAction(conversationId: String, actionId: String) {
        userActionProcessorRemoteDataSource.sendConversationAction(
            UserIdMapper.getUserId(getCurrentUser()),
            conversationId,
            getCurrentUser().sessionToken,
            userActionProcessorLocalDataSource.getAppId(),
            userActionProcessorLocalDataSource.getDeviceId(),
            actionId
        )
    }

    /**
     * Passes the integration id to the local source's update call; nothing in memory changes.
     */
    suspend fun removeIntegration(integrationId: String) {
        userActionProcessorLocalDataSource.updateIntegrationId(integrationId)
    }

    suspend fun saveProactiveMessage(proactiveMessage: ProactiveMessage) {
        userActionProcessorLocalDataSource.saveProactiveMessage(proactiveMessage)
    }

    suspend fun savePushToken(pushToken: String) {
        userActionProcessorLocalDataSource.savePushToken(pushToken)
    }

    suspend fun saveVisitType(visitType: MergeMode) {
        userActionProcessorLocalDataSource.saveVisitType(visitType)
    }

    /**
     * Returns the in-memory re-authentication flag as is. login relies on this value to decide
     * whether a repeated JWT is rejected.
     */
    suspend fun isAuthenticated(): Boolean = userActionProcessorInMemoryDataSource.shouldReAuthenticateUser()

    suspend fun updateDeviceLocale(deviceLocale: String) {
        userActionProcessorRemoteDataSource.updateLocale(
            UserIdMapper.getUserId(getCurrentUser()),
            deviceLocale
        )
    }

    /**
     * Adds the message in memory, then persists the user and the updated conversation in trimmed
     * form.
     */
    suspend fun addMessageToConversation(conversationId: String, newMessage: Message): Conversation2 {
        getConversation(conversationId) ?: throw ConversationNotFoundException()

        val messageToConversation = userActionProcessorInMemoryDataSource.addMessage(conversationId, newMessage)
        saveUserConversations(getCurrentUser())
        retainFileMessages(messageToConversation)

        return messageToConversation
    }

    /**
     * Replaces both status and metadata, so a null metadata argument clears any existing metadata
     * in the copy. The updated conversation is written to memory and local storage whole, without
     * the file-only filter.
     */
    suspend fun updateConversationStatus(conversationId: String, status: ConversationStatus, metadata: Map<String, Any?>?): Conversation2 {
        val conversation = getConversation(conversationId) ?: throw ConversationNotFoundException()

        val updatedConversation = conversation.copy(status = status, metadata = metadata)
        userActionProcessorInMemoryDataSource.saveConversation(updatedConversation)
        userActionProcessorLocalDataSource.saveConversation(updatedConversation)
        return updatedConversation
    }

    /**
     * Saves the conversation the server returns, not the cached one, together with the metadata
     * that was sent.
     */
    suspend fun updateConversationMetadata(conversationId: String, metadata: Map<String, Any?>) {
        val conversation: Conversation2 = userActionProcessorRemoteDataSource.updateConversation(
            appId = userActionProcessorLocalDataSource.getAppId(),
            deviceId = userActionProcessorLocalDataSource.getDeviceId(),
            userId = UserIdMapper.getUserId(userActionProcessorInMemoryDataSource.getUser()),
            conversationId = conversationId,
            metadata = metadata,
            token = userActionProcessorInMemoryDataSource.getUser().sessionToken
        )

        saveConversationWithMetadata(conversation, metadata)
    }

    /**
     * Only the in-memory message changes; nothing is persisted here.
     */
    suspend fun sendImage(fileName: String, messageId: String, conversationId: String): Conversation2 =
        userActionProcessorInMemoryDataSource.updateFileMessage(fileName, MessageStatus.ImageType(), messageId, conversationId)

    suspend fun sendFile(fileName: String, messageId: String, conversationId: String): Conversation2 =
        userActionProcessorInMemoryDataSource.updateFileMessage(fileName, MessageStatus.FileType(), messageId, conversationId)

    suspend fun registerPushToken(pushNotificationToken: String) {
        userActionProcessorRemoteDataSource.updatePushToken(
            UserIdMapper.getUserId(getCurrentUser()),
            userActionProcessorLocalDataSource.getAppId(),
            pushNotificationToken
        )
    }

    /**
     * After the existence check, only memory is updated; local storage is not written.
     */
    suspend fun updateMessage(conversationId: String, message: Message): Conversation2 {
        getConversation(conversationId) ?: throw ConversationNotFoundException()

        return userActionProcessorInMemoryDataSource.updateMessage(conversationId, message)
    }

    suspend fun refreshAuthentication(reAuthenticateUser: Boolean) {
        userActionProcessorInMemoryDataSource.setReAuthenticateUser(reAuthenticateUser)
    }

    /**
     * The new JWT is set in memory and in the persisted user, whose conversations are trimmed to
     * file messages.
     */
    suspend fun updateJwt(newJWT: String) {
        val updateUser = getCurrentUser().copy(jwt = newJWT)

        userActionProcessorInMemoryDataSource.saveUser(updateUser)
        saveUserConversations(updateUser)
    }

    suspend fun deleteProactiveMessage(proactiveMessageId: Int) {
        userActionProcessorLocalDataSource.deleteProactiveMessage(proactiveMessageId)
    }

    suspend fun clearLocalData() {
        userActionProcessorLocalDataSource.clear()
    }

    /**
     * Config limits apply only when the user already has a conversation, so these checks never
     * block a first conversation. Multi-conversation support is checked first: if it and
     * canUserCreateMoreConversations are both false, MultiConvoDisabledException is the one
     * thrown. A proactive message id is turned into its stored signed campaign data, or null if
     * none is found.
     */
    suspend fun createConversation(proactiveMessageId: Int?, metadata: Map<String, Any?>?): Conversation2 {
        val user = getCurrentUser()

        if (user.conversations.isNotEmpty()) {
            val hasIntegrations = config.integration.canUserCreateMoreConversations
            val multiConvoEnabled = config.app.multiConvoEnabled
            when {
                !multiConvoEnabled -> throw MultiConvoDisabledException()
                !hasIntegrations -> throw CantCreateConversationException()
            }
        }

        val signedCampaignData = findProactiveMessageId(proactiveMessageId)
        val conversation = startConversation(signedCampaignData = signedCampaignData, metadata = metadata)
        return saveConversation(conversation)
    }

    /**
     * Creates a PERSONAL conversation unless told otherwise, and createConversation relies on that
     * default.
     */
    private suspend fun startConversation(
        conversationType: ConversationType = ConversationType.PERSONAL,
        signedCampaignData: String? = null,
        metadata: Map<String, Any?>? = null
    ): Conversation2 {
        return userActionProcessorRemoteDataSource.createConversation(
            userId = UserIdMapper.getUserId(userActionProcessorInMemoryDataSource.getUser()),
            appId = userActionProcessorLocalDataSource.getAppId(),
            deviceId = userActionProcessorLocalDataSource.getDeviceId(),
            conversationType = conversationType,
            signedCampaignData = signedCampaignData,
            metadata = metadata,
            token = userActionProcessorInMemoryDataSource.getUser().sessionToken
        )
    }

    suspend fun postMessage(conversationId: String, message: Message): Message {
        // Only text content is checked. Text that is empty or whitespace only raises
        // MessageContentIsBlankException before the conversation lookup.
        if (message.content is MessageContent.TextContent && (message.content as MessageContent.TextContent).text.isBlank()) {
            throw MessageContentIsBlankException()
        }

        getConversation(conversationId) ?: throw ConversationNotFoundException()

        return userActionProcessorInMemoryDataSource.postMessage(conversationId, message)
    }

    /**
     * Unlike refreshConversation, this does no connectivity wait or retry; the result is saved the
     * same way.
     */
    suspend fun fetchConversation(conversationId: String): Conversation2 {
        val remoteConversation = userActionProcessorRemoteDataSource.getConversation(
            UserIdMapper.getUserId(userActionProcessorInMemoryDataSource.getUser()),
            conversationId,
            userActionProcessorInMemoryDataSource.getUser().sessionToken
        )

        return saveConversation(remoteConversation)
    }

    suspend fun getConversations(offset: Int, fromCache: Boolean): ConversationsPagination {
        // An empty cache falls back to the first remote page.
        if (fromCache) {
            if (userActionProcessorInMemoryDataSource.getConversations().isEmpty())
                // The offset is reset to 0 here, so a cache miss ignores the requested offset.
                return getConversations(0, false)
            return ConversationsPagination(userActionProcessorInMemoryDataSource.getConversations(), false)
        }

        // Remote results are saved in memory only; local storage is not written here.
        return userActionProcessorRemoteDataSource.getConversations(
            UserIdMapper.getUserId(userActionProcessorInMemoryDataSource.getUser()),
            userActionProcessorInMemoryDataSource.getUser().sessionToken,
            offset
        ).also { userActionProcessorInMemoryDataSource.saveConversations(it.conversations) }
    }

    /**
     * A null id returns null. A conversation found only in local storage is copied into memory, so
     * the next lookup is served from memory.
     */
    suspend fun getConversation(conversationId: String?): Conversation2? {
        conversationId ?: return null

        userActionProcessorInMemoryDataSource.getConversation(conversationId)
            ?.let { return it }

        return userActionProcessorLocalDataSource.getConversation(conversationId)
            ?.also { userActionProcessorInMemoryDataSource.saveConversation(it) }
    }

    /**
     * Yields null when the id is null or when no proactive message is stored for it.
     */
    private suspend fun findProactiveMessageId(proactiveMessageId: Int?): String? {
        proactiveMessageId ?: return null
        return userActionProcessorLocalDataSource.getProactiveMessage(proactiveMessageId)?.signedCampaignData
    }

    suspend fun getProactiveMessage(proactiveMessageId: Int): ProactiveMessage =
        userActionProcessorLocalDataSource.getProactiveMessage(proactiveMessageId)
            ?: throw ProactiveMessageNotFoundException()

    /**
     * A null or unknown proactive id still sends the link request, with null signed campaign data.
     */
    suspend fun handleProactiveMessage(proactiveMessageId: Int?, conversationId: String): Conversation2 {
        return userActionProcessorRemoteDataSource.linkProactiveMessage(
            UserIdMapper.getUserId(userActionProcessorInMemoryDataSource.getUser()),
            conversationId,
            findProactiveMessageId(proactiveMessageId),
            userActionProcessorInMemoryDataSource.getUser().sessionToken,
            userActionProcessorLocalDataSource.getAppId(),
            userActionProcessorLocalDataSource.getDeviceId()
        )
            .let { remoteSavedConversation ->
                saveConversation(remoteSavedConversation)
            }
    }

    suspend fun getCurrentUser() = userActionProcessorInMemoryDataSource.getUser()

    suspend fun getVisitType() = userActionProcessorLocalDataSource.getVisitType()

    suspend fun getConversationStatus(conversationId: String): WaitTimeDataResponse =
        userActionProcessorRemoteDataSource.getWaitTime(
            UserIdMapper.getUserId(userActionProcessorInMemoryDataSource.getUser()),
            conversationId
        )

    /**
     * Throws ConversationHasNoPreviousMessagesException, without a network call, when the cached
     * conversation has hasPrevious set to false.
     */
    suspend fun loadPreviousMessages(
        conversationId: String,
        beforeTimestamp: Double
    ): MessageList {
        val conversation =
            getConversation(conversationId) ?: throw ConversationNotFoundException()

        if (!conversation.hasPrevious) throw ConversationHasNoPreviousMessagesException()

        val messagePage = userActionProcessorRemoteDataSource.getMessages(
            UserIdMapper.getUserId(getCurrentUser()),
            conversationId,
            beforeTimestamp
        )

        // A missing hasPrevious in the fetched page is passed on as false.
        val updatedConversation =
            userActionProcessorInMemoryDataSource.addPreviousMessages(
                conversationId,
                messagePage.messages,
                messagePage.hasPrevious ?: false
            )

        saveUserConversations(getCurrentUser())
        retainFileMessages(updatedConversation)

        // Returns the fetched page, not the merged conversation.
        return messagePage
    }

    /**
     * Example: if the current user's JWT equals the given one and isAuthenticated() returns false,
     * UserAlreadyLoggedInException is thrown. With a different JWT, or with the flag true, login
     * proceeds. The user id sent comes from the locally stored user, or is null if none is stored.
     * After saving, the re-authentication flag is reset to false.
     */
    suspend fun login(jwt: String): MessagePage {
        val userIsAlreadyLoggedIn = getCurrentUser().jwt == jwt
        if (userIsAlreadyLoggedIn && !isAuthenticated()) {
            throw UserAlreadyLoggedInException()
        }

        val remoteSavedUser = userActionProcessorRemoteDataSource.loginUser(
            jwt = jwt,
            appId = userActionProcessorLocalDataSource.getAppId(),
            userId = userActionProcessorLocalDataSource.getUser()?.let { UserIdMapper.getUserId(it) },
            deviceId = userActionProcessorLocalDataSource.getDeviceId(),
            externalUserId = getCurrentUser().externalId
        )
        saveUser(remoteSavedUser)
        refreshAuthentication(reAuthenticateUser = false)
        return remoteSavedUser
    }
}
