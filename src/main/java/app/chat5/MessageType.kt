/*
 * Kinds of chat message; ChatMessage defaults to FREE_TEXT.
 */
package app.chat5

enum class MessageType {
    FREE_TEXT, SUGGESTION, INFO, REPORT
}
