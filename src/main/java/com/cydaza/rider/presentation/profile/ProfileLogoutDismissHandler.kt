/*
 * Invoking it with no arguments simply calls the view model's onSaveClicked.
 */
package com.cydaza.rider.presentation.profile

internal class ProfileLogoutDismissHandler(
    private val viewModel: ProfileViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onSaveClicked()
    }
}
