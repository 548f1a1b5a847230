/*
 * Invoking it with no arguments simply calls the view model's onLogoutClicked.
 */
package com.cydaza.rider.presentation.profile

internal class ProfileAvatarDialogDismissHandler(
    private val viewModel: ProfileViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onLogoutClicked()
    }
}
