/*
 * Tells the event listener whether to show this chat's monitoring message.
 */
package app.chat.actions

import hermes.client.ChatRoom

class MonitoringMessageToggler(
    private val chatRoom: ChatRoom
) {
    fun setMonitoringMessageVisible(showMonitoringMessage: Boolean) {
        // Does nothing when no listener is set.
        chatRoom.clientConfiguration.chatEventListener
            ?.setMonitoringMessageShown(chatRoom.chatId, showMonitoringMessage)
    }
}
