/*
 * Models whether a chat is active, with an unread-message count attached only to the active state.
 */
package chatstate

sealed class ChatState {
    /**
     * The counter starts at 0 when no value is given.
     */
    data class Active(val unreadMessageCounter: Int = 0) : ChatState()
    /**
     * A singleton, because the inactive state carries no data.
     */
    object Inactive : ChatState()
}
