package myaccount

import app.mvi.ViewEvent
import com.cydaza.rider.presentation.my_account.AccountSectionRow
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * Empty until the first sections load: the greeting, the description, the user's avatar and one
 * row per account section.
 */
data class MyAccountUiState(
    val title: String = "",
    val subtitle: String = "",
    val avatarUrl: String? = null,
    val rows: PersistentList<AccountSectionRow> = persistentListOf(),
) : ViewEvent {

    fun withSections(
        title: String,
        subtitle: String,
        userAvatarUrl: String?,
        sections: PersistentList<AccountSectionRow>,
    ): MyAccountUiState = copy(title = title, subtitle = subtitle, avatarUrl = userAvatarUrl, rows = sections)
}
