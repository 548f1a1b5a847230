/*
 * Sealed menu item hierarchy; AccountItem overrides the base id and defaults isLoading to false.
 */
package app.menu.model

sealed class MenuItem2 {
    open val id: String = ""

    data class AccountItem(
        override val id: String,
        val userAvatarUrl: String?,
        val showCorpBubble: Boolean,
        val isLoading: Boolean = false
    ) : MenuItem2()
}
