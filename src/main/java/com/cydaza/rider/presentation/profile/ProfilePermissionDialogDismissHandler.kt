/*
 * Invoking it with no arguments simply calls the view model's onMobileClicked.
 */
package com.cydaza.rider.presentation.profile

internal class ProfilePermissionDialogDismissHandler(
    private val viewModel: ProfileViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onMobileClicked()
    }
}
