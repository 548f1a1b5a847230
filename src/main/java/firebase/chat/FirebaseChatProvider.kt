package firebase.chat

import android.content.Context
import app.chat5.ChatMessage
import app.chat5.ChatStatus
import app.chat5.ChatUser
import app.firebase.FirebaseProvider
import app.firebase.FirebaseServices
import app.messaging2.ChatRoomService
import com.cydaza.hermes.domain.extension.getMessageText
import com.cydaza.hermes.domain.extension.isNotSentBy
import com.cydaza.hermes.domain.extension.isSentBy
import com.google.firebase.firestore.ListenerRegistration
import hermes.client.ChatRoom

class FirebaseChatProvider(
    context: Context,
    firebaseApiKey: String,
    firebaseAppName: String,
    firebaseApplicationId: String,
    firebaseProjectId: String,
    firebaseStorageBucket: String,
    injector: FirebaseProvider = FirebaseServices(
        context, firebaseApiKey, firebaseAppName, firebaseApplicationId,
        firebaseProjectId, firebaseStorageBucket
    )
) : ChatRoomService {

    private val messageSender = injector.getCollectionService()
    private val chatStream = injector.getQueryService()
    private val roomRepository = injector.getTransactionService()
    private val userStore = injector.getBatchService()
    private val messageQuery = injector.getDocumentService()
    private val roomStore = injector.getAuthService()

    private val roomStates: MutableSet<ChatRoomState> = mutableSetOf()

    companion object {
        private const val ANONYMOUS_USER_ATTRIBUTE = "safe_chats"
    }

    override fun fetchChatRoom(chatRoomId: String, userId: String, statusListener: (ChatStatus) -> Unit) {
        roomStates.executeOnRoom(chatRoomId) { state ->
            state.countUnreadMessages(userId, statusListener)
        }
    }

    override fun subscribe(chatRoom: ChatRoom, chatRoomListener: ChatRoomService.ChatRoomListener) {
        chatRoomListener.onUsersUpdated(chatRoom.chatId, emptyList())
        roomStore.ensureSignedIn { user ->
            val existingRoom = roomStates.executeOnRoom(chatRoom.chatId) { state ->
                state.addListener(chatRoomListener)
            }
            if (existingRoom == null) {
                ChatRoomState(chatRoom).apply { subscribe(chatRoomListener) }
                    .let(roomStates::add)
            }
        }
    }

    override fun subscribeById(chatRoomId: String, chatRoomListener: ChatRoomService.ChatRoomListener) {
        roomStates.executeOnRoom(chatRoomId) { state ->
            state.removeListener(chatRoomListener)
        }
    }

    override fun sendMessage(chatRoomId: String, message: ChatMessage, onMessageSent: () -> Unit) {
        roomStates.executeOnRoom(chatRoomId) { state ->
            state.sendMessage(message, onMessageSent)
        }
    }

    private fun Collection<ChatRoomState>.executeOnRoom(
        chatRoomId: String,
        execute: (ChatRoomState) -> Unit
    ): Collection<ChatRoomState>? = firstOrNull { it.chatRoom.chatId == chatRoomId }?.let { room ->
        execute.invoke(room)
        this
    }

    private inner class ChatRoomState(val chatRoom: ChatRoom) {
        private var messagesRegistration: ListenerRegistration? = null
        private var participantsRegistration: ListenerRegistration? = null
        private var roomRegistration: ListenerRegistration? = null

        // Text of the last received message that was not skipped as foreign; an identical message is not sent again
        private var lastMessage: String? = null

        private val listeners: MutableSet<ChatRoomService.ChatRoomListener> = mutableSetOf()
        private var participants: MutableSet<ChatUser> = mutableSetOf()
        private var guests: MutableSet<ChatUser> = mutableSetOf()

        fun subscribe(chatRoomListener: ChatRoomService.ChatRoomListener) {
            userStore.saveUser(chatRoom.chatId, chatRoom.configuration.user, ANONYMOUS_USER_ATTRIBUTE)
            listeners.add(chatRoomListener)
            setRoomRegistration(roomRepository.listenUsers(chatRoom, ANONYMOUS_USER_ATTRIBUTE) { publishedParticipants ->
                participants = publishedParticipants.toMutableSet()
                publishLargestParticipantSet()
            })
            messagesRegistration = chatRoom.listenToMessages(ANONYMOUS_USER_ATTRIBUTE)
        }

        private fun ChatRoom.listenToMessages(chatCollection: String): ListenerRegistration =
            chatStream.listenMessages(
                chatRoom = this,
                chatCollection = chatCollection,
                onMessageAdded = { message ->
                    lastMessage = if (message.isNotSentBy(chatRoom.configuration.user.id)) null
                    else message.getMessageText()
                    listeners.onMessageReceived(chatRoom, message)
                    if (!hasAllParticipants() && roomRegistration != null) {
                        setRoomRegistration(null)
                        this@ChatRoomState.participants.clear()
                    }
                    resetParticipants()
                },
                onMessageRemoved = { listeners.onMessageRead(chatRoom, it) },
                onMessageUpdated = { listeners.onMessageDelivered(chatRoom, it) }
            )

        fun sendMessage(message: ChatMessage, onMessageSent: () -> Unit) {
            if (message.getMessageText() != lastMessage) {
                messageSender.saveMessage(chatRoom.chatId, ANONYMOUS_USER_ATTRIBUTE, message)
                onMessageSent.invoke()
            }
        }

        private fun resetParticipants() {
            if (!hasAllParticipants() && roomRegistration != null) {
                setRoomRegistration(null)
                participants.clear()
            }
        }

        fun removeListener(listener: ChatRoomService.ChatRoomListener) {
            listeners.remove(listener)
        }

        private fun publishLargestParticipantSet() {
            listOf(participants, guests)
                .maxBy(MutableSet<*>::size)
                .let { largestParticipantSet ->
                    if (hasAllParticipants()) {
                        setParticipantsRegistration(null)
                        guests.clear()
                    }
                    listeners.onUsersUpdated(chatRoom.chatId, largestParticipantSet.toList())
                }
        }

        fun countUnreadMessages(currentUserId: String, statusListener: (ChatStatus) -> Unit) {
            messageQuery.fetchMessages(chatRoom, ANONYMOUS_USER_ATTRIBUTE, chatRoom.isDriverChat) { messages ->
                statusListener(
                    ChatStatus(
                        messages.count { it.isNotSentBy(currentUserId) },
                        messages.count { it.isSentBy(currentUserId) }
                    )
                )
            }
        }

        private fun Collection<ChatRoomService.ChatRoomListener>.onUsersUpdated(
            chatRoomId: String,
            users: List<ChatUser>
        ) = forEachListener { onUsersUpdated(chatRoomId, users) }

        private fun Collection<ChatRoomService.ChatRoomListener>.onMessageReceived(
            chatRoom: ChatRoom,
            message: ChatMessage
        ) = forEachListener { onMessageReceived(chatRoom, message) }

        private fun Collection<ChatRoomService.ChatRoomListener>.onMessageRead(
            chatRoom: ChatRoom,
            message: ChatMessage
        ) = forEachListener { onMessageRead(chatRoom, message) }

        private fun Collection<ChatRoomService.ChatRoomListener>.onMessageDelivered(
            chatRoom: ChatRoom,
            message: ChatMessage
        ) = forEachListener { onMessageDelivered(chatRoom, message) }

        private fun Collection<ChatRoomService.ChatRoomListener>.forEachListener(
            callback: ChatRoomService.ChatRoomListener.() -> Unit
        ) {
            this.toList().forEach { callback.invoke(it) }
        }

        fun addListener(listener: ChatRoomService.ChatRoomListener) {
            messagesRegistration?.let {
                messageQuery.fetchMessages(
                    chatRoom,
                    ANONYMOUS_USER_ATTRIBUTE,
                    chatRoom.isDriverChat
                ) { chatMessages ->
                    chatMessages.forEach { message ->
                        listener.onMessageReceived(chatRoom, message)
                    }
                }
            }
            listener.onUsersUpdated(chatRoom.chatId, participants.toList())
            listeners.add(listener)
        }

        private fun setParticipantsRegistration(participantsRegistration: ListenerRegistration?) {
            this.participantsRegistration?.remove()
            this.participantsRegistration = participantsRegistration
        }

        private fun setRoomRegistration(roomRegistration: ListenerRegistration?) {
            this.roomRegistration?.remove()
            this.roomRegistration = roomRegistration
        }

        private fun hasAllParticipants(): Boolean =
            participants.isNotEmpty() && participants.size >= guests.size

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as ChatRoomState
            if (chatRoom.chatId != other.chatRoom.chatId) return false
            return true
        }

        override fun hashCode(): Int {
            return chatRoom.chatId.hashCode()
        }
    }
}
