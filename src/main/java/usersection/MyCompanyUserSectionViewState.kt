package usersection

import app.mvi.ViewEvent
import app.collections.immutable.c_2
import app.collections.immutable.g

/**
 * Defaults to the ACTIVE section, not loading, with no users.
 */
data class MyCompanyUserSectionViewState(
    val section: UserSection = UserSection.ACTIVE,
    val isLoading: Boolean = false,
    val showError: Boolean = false,
    val users: c_2<MyCompanyUserUi> = emptyList<MyCompanyUserUi>().g()
) : ViewEvent
