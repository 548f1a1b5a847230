/*
 * Immutable screen state that UserStatsViewModel replaces through copy; isMicro starts true and
 * both URLs start null.
 */
package app.stats

import app.mvi.ViewEvent

data class MyCompanyUserStatsViewState(
    val isLoading: Boolean = false,
    val showError: Boolean = false,
    val isMicro: Boolean = true,
    val totals: UserStatsTotal? = null,
    val inviteUsersUrl: String? = null,
    val externalUsersUrl: String? = null
) : ViewEvent
