package app.chat.actions

import hermes.client.ChatRoom

class ChatRoomSession(
    private val chatRoom: ChatRoom
) {
    fun clearSession() {
        // No-op when no event listener is registered.
        chatRoom.clientConfiguration.chatEventListener
            ?.onChatClosed()
    }
}
