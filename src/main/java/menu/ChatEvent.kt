/*
 * Sealed badge event whose toString labels are "NewChatMessage" and "NewTicketMessage"; a third
 * subtype, SubtitleEvent, is declared in its own file.
 */
package menu

sealed class ChatEvent : BadgeEvent {
    data object NewChatMessageEvent: ChatEvent() {
        override fun toString() = "NewChatMessage"
    }
    data object NewTicketMessageEvent: ChatEvent() {
        override fun toString() = "NewTicketMessage"
    }
}
