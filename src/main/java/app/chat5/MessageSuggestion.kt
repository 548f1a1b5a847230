/*
 * A suggested message text, with an id that is optional.
 */
package app.chat5

data class MessageSuggestion(
    val id: String? = null,
    val text: String
)
