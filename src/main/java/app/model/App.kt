package app.model

/**
 * The app a conversation kit Config belongs to, as ConversationKitConfigFactory builds it from the
 * settings response.
 */
data class App(
    val id: String,
    val name: String,
    val version: String,
    val enabled: Boolean,
)
