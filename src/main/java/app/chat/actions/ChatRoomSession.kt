package app.chat.actions

import hermes.client.ChatRoom

class ChatRoomSession(
    private val chatRoom: ChatRoom
) {
    fun clearSession() {
        // No-op when no event listener is registered. The chat screen calls it as it shows the room
        // (its chat-opened event): the listener is told the chat was viewed, with the room's id.
        chatRoom.clientConfiguration.chatEventListener
            ?.onChatViewed(chatRoom.chatId)
    }
}
