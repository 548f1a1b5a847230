/*
 * Invoking it with no arguments simply calls the view model's onPickFromGalleryClicked.
 */
package com.cydaza.rider.presentation.profile

internal class ProfileLogoutConfirmHandler(
    private val viewModel: ProfileViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onPickFromGalleryClicked()
    }
}
