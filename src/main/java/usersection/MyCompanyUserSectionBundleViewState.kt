/*
 * Immutable view state holding the selected user section, defaulting to ACTIVE.
 */
package usersection

import viewstate.ViewState

data class MyCompanyUserSectionBundleViewState(val section: UserSection = UserSection.ACTIVE) : ViewState
