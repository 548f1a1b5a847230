/*
 * A contract that turns chat configuration state into a stream of chat rooms, each paired with a
 * Boolean.
 */
package app.chatroom

import app.chat.QuaneVanForChatConfiguration
import hermes.client.ChatRoom
import io.reactivex.Observable as r_2

fun interface ChatRoomHermesUseCase {
    fun create2(stateForChatConfiguration: QuaneVanForChatConfiguration): r_2<Pair<ChatRoom, Boolean>>
}
