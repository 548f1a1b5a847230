/*
 * Main menu header data: avatar, name, email, corp badge flag and logged accounts; all defaults
 * give an empty header.
 */
package app.menu2

import app.menu.model.MenuItem2

data class MainMenuHeaderState(
    val mainAvatarUrl: String? = null,
    val mainHasCorpBadge: Boolean = false,
    val mainUserName: String? = null,
    val mainUserEmail: String? = null,
    val loggedAccounts: kotlinx.collections.immutable.ImmutableList<MenuItem2.AccountItem> = kotlinx.collections.immutable.persistentListOf(),
)
