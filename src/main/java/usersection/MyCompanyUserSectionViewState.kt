/*
 * Immutable screen state holding the shown section, the loading and error flags, and the user
 * rows. By default it is ACTIVE, idle, error-free and empty.
 */
package usersection

import app.mvi.ViewEvent
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.ImmutableList

data class MyCompanyUserSectionViewState(
    val section: UserSection = UserSection.ACTIVE,
    val isLoading: Boolean = false,
    val showError: Boolean = false,
    val users: ImmutableList<MyCompanyUserUi> = emptyList<MyCompanyUserUi>().toImmutableList()
) : ViewEvent
