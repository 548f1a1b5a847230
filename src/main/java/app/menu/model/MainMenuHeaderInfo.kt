/*
 * Data for the main menu header; the avatar URL may be null.
 */
package app.menu.model

data class MainMenuHeaderInfo(
    val userAvatarUrl: String?,
    val title: String,
    val subtitle: String,
    val showCorpBubble: Boolean
)
