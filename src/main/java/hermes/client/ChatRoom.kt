package hermes.client

import android.content.Context
import android.content.Intent
import app.chat.actions.ChatEventSender
import app.chat5.ChatActionConfiguration
import app.chat5.ChatMessage
import app.chat5.ChatRoomConfiguration
import app.chat5.ChatUiAction
import app.chat5.ChatUser
import app.messaging2.ChatRoomService.ChatRoomListener
import app.messaging2.VoiceCallArguments
import app.utils.showChatNotification
import chat.hermes.SharedChatModuleFactory
import com.cydaza.hermes.domain.extension.getMessageText
import com.cydaza.hermes.presentation.chat.ChatActivity

class ChatRoom(
    val context: Context,
    configuration: ChatRoomConfiguration,
    private val parent: ChatClient,
    val sendOnMessageReceivedEvent: ChatEventSender? =
        SharedChatModuleFactory.createChatService(
            context,
            parent.configuration,
        ),
    val onCallDone: (() -> (Unit))? = null,
) : ChatRoomListener {

    var configuration: ChatRoomConfiguration = configuration

    val chatRoomConfiguration get() = configuration

    val chatId get() = configuration.id

    private val chatProvider get() = parent.configuration.chatProvider
    private val chatConnection get() = parent.configuration.evdaVelProvider

    val clientConfiguration get() = parent.configuration

    var pendingOpen = false
    var onSessionChanged: ((sessionId: String) -> (Unit))? = null
    var currentUser: ChatUser? = null
    var sessionId: String? = null
    var onUsersChanged: (() -> (Unit))? = null
    var unreadCount = 0

    val isDriverChat
        get() = configuration.user.sourceApp?.contains("driver", true) ?: false

    val canOpenChat get() = configuration.userEvdaVelToken != null && sessionId != null && chatConnection != null

    val hasActiveSession get() = sessionId != null && chatConnection?.isSessionActive == true

    var available = false
        set(value) {
            val availabilityChanged = field != value
            field = value
            if (availabilityChanged) notifyAvailability(value)
            if (value && pendingOpen) {
                openChat()
            }
        }

    var ready = false
        set(value) {
            field = value
            synchronized(presenceListeners) {
                presenceListeners.toList().forEach {
                    it(this, value)
                }
            }
        }

    private val availabilityListeners: MutableSet<(chatRoom: ChatRoom, available: Boolean) -> Unit> =
        mutableSetOf()
    private val unreadListeners: MutableSet<(unreadCount: Int) -> Unit> = mutableSetOf()
    private val presenceListeners: MutableSet<(chatRoom: ChatRoom, available: Boolean) -> Unit> =
        mutableSetOf()
    private val userListeners: MutableSet<(chatRoom: ChatRoom, user: ChatUser) -> Unit> =
        mutableSetOf()

    init {
        chatProvider.subscribe(this, this)
        connect()
        ready = true
    }

    private fun notifyAvailability(avaiability: Boolean) {
        synchronized(availabilityListeners) {
            availabilityListeners.toList().forEach {
                it(this, avaiability)
            }
        }
    }

    @Synchronized
    fun openChat() {
        if (!available || ChatActivity.chatFlag) {
            pendingOpen = true
            return
        }
        ChatActivity.chatFlag = true
        pendingOpen = false
        startChatActivity(parent.context, chatId)
    }

    fun removeUserListener(listener: (chatRoom: ChatRoom, user: ChatUser) -> Unit) {
        userListeners.remove(listener)
    }

    fun removeAvailabilityListener(listener: (chatRoom: ChatRoom, available: Boolean) -> Unit) {
        synchronized(presenceListeners) {
            presenceListeners.remove(listener)
        }
    }

    fun clearUnreadCount() {
        updateUnreadCount(0)
    }

    private fun updateUnreadCount(unreadCount: Int) {
        this.unreadCount = unreadCount
        unreadListeners.toList().forEach {
            it(unreadCount)
        }
    }


    private fun startChatActivity(context: Context, chatRoomId: String, initialMessage: String? = null) {
        Intent(context, ChatActivity::class.java).apply {
            putExtra("CHAT_ROOM_ID_PARAM", chatRoomId)
            putExtra("CHAT_INITIAL_MESSAGE", initialMessage)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }.also(context::startActivity)
    }

    fun sendConfiguration() {
        if (canOpenChat) {
            chatConnection?.startVoiceCall(
                VoiceCallArguments(
                    interlocutorId = configuration.interlocutor.id,
                    isDriverApp = isDriverChat,
                    isOutgoingCall = true,
                )
            )
        }
    }

    override fun onUsersUpdated(chatId: String, users: List<ChatUser>) {
        val active = users.findActiveUser()
        currentUser?.takeIf { it != active }?.also {
            onUsersChanged?.invoke()
            active?.let { user ->
                userListeners.toList().forEach { listener ->
                    listener(this, user)
                }
            }
        }

        available = users.isNotEmpty()

        if (active != null) {
            currentUser = active
        }
    }


    override fun onMessageReceived(chatRoom: ChatRoom, message: ChatMessage) {
        val text = message.getMessageText()

        if (text == null) {
            return
        }

        sendOnMessageReceivedEvent?.sendEvent(
            message = message,
            chatId = chatId,
            senderUserId = configuration.user.id,
        ) {
            showNotificationIfNeeded(this, chatRoom, message)
        }
    }

    override fun onMessageDelivered(chatRoom: ChatRoom, message: ChatMessage) {
    }

    override fun onMessageRead(chatRoom: ChatRoom, message: ChatMessage) {
    }

    fun addAvailabilityListener(listener: (chatRoom: ChatRoom, available: Boolean) -> Unit) {
        listener.invoke(this, available)
        synchronized(availabilityListeners) {
            availabilityListeners.add(listener)
        }
    }

    fun addUserListener(listener: (chatRoom: ChatRoom, user: ChatUser) -> Unit) {
        currentUser?.let { user ->
            listener(this, user)
        }
        userListeners.add(listener)
    }

    fun addPresenceListener(listener: (chatRoom: ChatRoom, ready: Boolean) -> Unit) {
        listener.invoke(this, ready)
        synchronized(presenceListeners) {
            presenceListeners.add(listener)
        }
    }

    fun addUnreadListener(listener: (unreadCount: Int) -> Unit) {
        listener.invoke(unreadCount)
        unreadListeners.add(listener)
    }

    val participants: List<ChatUiAction>
        get() {
            val customActionConfiguration = configuration.customActionConfiguration
                .filterIsInstance<ChatActionConfiguration.DefaultChatActionConfiguration>()
                .firstOrNull()
            return customActionConfiguration?.actions ?: emptyList()
        }

    val roomId get() = chatId
    private fun List<ChatUser>.findActiveUser() = firstOrNull { it.isDriverApp() }

    private fun incrementUnread() {
        if (!ChatActivity.resumed && !ChatActivity.chatFlag) {
            updateUnreadCount(unreadCount + 1)
        }
    }

    fun connect() {
        chatConnection?.let { connection ->
            configuration.user.pushToken?.also { connection.registerPushToken(it) }
            configuration.userEvdaVelToken?.also {
                connection.startSession(
                    userToken = it,
                    onSessionCreated = ::updateSessionId,
                    onSessionError = ::clearSessionIdOnError,
                )
            }
        }
    }

    companion object

    private fun showNotificationIfNeeded(
        chatRoom: ChatRoom,
        otherRoom: ChatRoom,
        message: ChatMessage
    ) {
        if (chatRoom.chatId != otherRoom.chatId) {
            return
        }

        if (!ChatActivity.isChatOpenFor(chatRoom.chatId)) {
            chatRoom.incrementUnread()

            if (!ChatClient.requireInstance()
                    .isAcknowledged(message.id)
            ) {
                chatRoom.parent.context.showChatNotification(
                    chatRoomId = chatRoom.chatId,
                    message = message.getMessageText() ?: "",
                    title = chatRoom.configuration.interlocutor.name,
                    hermesConfiguration = chatRoom.parent.configuration,
                ) { onNotificationTapped(chatRoom, message) }
            }
        }

    }

    private fun onNotificationTapped(chatRoom: ChatRoom, message: ChatMessage) {
        chatRoom.onSessionChanged?.invoke(message.id ?: "")
        message.id?.let { ChatClient.requireInstance().markAcknowledged(it) }
    }

    private fun updateSessionId(
        sessionId: String,
    ) {
        this.sessionId = sessionId
    }

    private fun clearSessionIdOnError(error: Exception) {
        sessionId = null
    }
}
