/*
 * Marks which side, user or business, sent a message.
 */
package app.conversation

enum class Role2 { USER, BUSINESS }
