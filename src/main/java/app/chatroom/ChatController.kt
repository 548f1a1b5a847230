/*
 * Contract for setting the chat event listener and for contacting the driver through a chat room
 * or the QuaneVan state.
 */
package app.chatroom

import app.chat4.ChatListener
import app.quanevan.QuaneVan
import hermes.client.ChatRoom

interface ChatController {

    fun registerChatListener(chatEventListener: ChatListener?)

    fun contactDriver(state: QuaneVan?, chatRoom: ChatRoom?)
}
