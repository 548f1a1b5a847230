package app.chatroom

import app.chat.QuaneVanForChatConfiguration
import app.chat5.ChatRoomConfiguration
import io.reactivex.Observable as r_2

/**
 * Produces the chat room configuration for one journey's current state.
 */
fun interface CreateChatRoomConfigurationUseCase {
    fun create(stateForChatConfiguration: QuaneVanForChatConfiguration): r_2<ChatRoomConfiguration>
}
