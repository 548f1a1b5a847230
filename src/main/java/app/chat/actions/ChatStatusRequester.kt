/*
 * Fetches the room's status for the room's own user and reports a received message to the event
 * listener with that status.
 */
package app.chat.actions

import app.chat5.ChatMessage
import hermes.client.ChatRoom

class ChatStatusRequester(
    private val chatRoom: ChatRoom
) {

    fun requestChatStatus(message: ChatMessage) {
        // roomId is used for both the fetch and the report; with no listener set, the fetched
        // status is dropped.
        chatRoom.clientConfiguration.chatProvider
            .fetchChatRoom(chatRoom.roomId, chatRoom.configuration.user.id) { status ->
                chatRoom.clientConfiguration.chatEventListener?.onMessageReceived(
                    chatRoom.roomId,
                    message,
                    status
                )
            }
    }
}
