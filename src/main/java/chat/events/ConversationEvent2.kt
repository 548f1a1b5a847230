/*
 * Names two conversation events, one for opening a conversation and one for replying.
 */
package chat.events

internal enum class ConversationEvent2 {
  CONVERSATION_OPENED,
  REPLIED_TO
}
