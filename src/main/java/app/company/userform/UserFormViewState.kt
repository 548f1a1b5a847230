/*
 * Holds the state of a user form screen in one immutable data class, so each change is a new
 * instance made with copy.
 */
package app.company.userform

import app.company3.UserState
import app.form2.RiderUiForm
import app.mvi.ViewEvent

/**
 * The defaults describe an idle screen with no form, nothing loading or sending, save disabled, no
 * warnings, and an active user who is not the current user.
 */
data class UserFormViewState(
    val userId: String = "",
    val userName: String = "",
    val userPhotoUrl: String = "",
    val userState: UserState = UserState.ACTIVE,
    val userExternalUrl: String = "",
    val title: String = "",
    val helpText: String = "",
    val riderUiForm: RiderUiForm? = null,
    val isLoading: Boolean = false,
    val showError: Boolean = false,
    val saveButtonEnabled: Boolean = false,
    val formIsSending: Boolean = false,
    val showOwnUserWarning: Boolean = false,
    val showSaveWarning: Boolean = false,
    val activateUserLoading: Boolean = false,
    val deactivateUserLoading: Boolean = false,
    val userIsMe: Boolean = false,
) : ViewEvent
