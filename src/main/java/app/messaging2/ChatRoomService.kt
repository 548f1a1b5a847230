/*
 * Declares callback-based chat room access: fetching a room's status for a user, subscribing a
 * listener by id or by ChatRoom, and sending messages.
 */
package app.messaging2

import app.chat5.ChatMessage
import app.chat5.ChatStatus
import app.chat5.ChatUser
import hermes.client.ChatRoom

interface ChatRoomService {

    fun fetchChatRoom(
        chatRoomId: String,
        userId: String,
        onSuccess: (chatParams: ChatStatus) -> Unit
    )

    fun subscribeById(chatRoomId: String, chatRoomListener: ChatRoomListener)

    fun subscribe(chatRoom: ChatRoom, chatRoomListener: ChatRoomListener)

    fun sendMessage(chatRoomId: String, message: ChatMessage, onMessageSent: () -> Unit)

    /**
     * Receives user list changes by chat id, and receive, delivery and read events for each
     * message together with its room.
     */
    interface ChatRoomListener {
        fun onUsersUpdated(chatId: String, users: List<ChatUser>)
        fun onMessageReceived(chatRoom: ChatRoom, message: ChatMessage)
        fun onMessageDelivered(chatRoom: ChatRoom, message: ChatMessage)
        fun onMessageRead(chatRoom: ChatRoom, message: ChatMessage)
    }

}
