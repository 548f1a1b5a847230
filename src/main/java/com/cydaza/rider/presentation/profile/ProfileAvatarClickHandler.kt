/*
 * Invoking it with no arguments simply calls the view model's onDeleteAccountClicked.
 */
package com.cydaza.rider.presentation.profile

internal class ProfileAvatarClickHandler(
    private val viewModel: ProfileViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onDeleteAccountClicked()
    }
}
