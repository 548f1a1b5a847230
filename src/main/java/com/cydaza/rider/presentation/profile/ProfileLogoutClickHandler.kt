/*
 * Invoking it with no arguments simply calls the view model's onDismissDialog.
 */
package com.cydaza.rider.presentation.profile

internal class ProfileLogoutClickHandler(
    private val viewModel: ProfileViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onDismissDialog()
    }
}
