/*
 * Sealed sender: either the Anonymous singleton or User carrying avatar URL.
 */
package chat.message

sealed class MessageSender {
    object Anonymous : MessageSender()
    data class User(val avatarUrl: String) : MessageSender()
}
