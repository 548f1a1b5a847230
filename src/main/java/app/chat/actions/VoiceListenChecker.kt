/*
 * Reports a tap on a phone number to the event listener, together with the chat id and
 * interlocutor availability, and lets the listener answer through onListened.
 */
package app.chat.actions

import app.chat4.PhoneClickInfo
import hermes.client.ChatRoom

class VoiceListenChecker(
    private val chatRoom: ChatRoom
) {
    fun checkListened(
        phoneNumber: String,
        isFromMessage: Boolean,
        isEvdaVelAvailable: Boolean,
        onListened: (Boolean) -> Unit
    ) {
        // isInterlocutorAvailable comes from chatRoom.ready, not from a parameter; with no
        // listener, onListened is never called, so callers get no answer.
        chatRoom.clientConfiguration.chatEventListener?.onPhoneClick(
            PhoneClickInfo(
                chatId = chatRoom.chatId,
                isInterlocutorAvailable = chatRoom.ready,
                phoneNumber = phoneNumber,
                fromMessage = isFromMessage,
                isEvdaVelAvailable = isEvdaVelAvailable
            ),
            onListened
        )
    }
}
