/*
 * Groups chat UI actions under one sealed type with a single default variant.
 */
package app.chat5

sealed class ChatActionConfiguration(val actions: List<ChatUiAction>) {
    class DefaultChatActionConfiguration(actions: List<ChatUiAction>) : ChatActionConfiguration(actions)
}
