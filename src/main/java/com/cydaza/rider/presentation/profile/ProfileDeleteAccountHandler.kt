/*
 * Invoking it with no arguments simply calls the view model's onImageClicked.
 */
package com.cydaza.rider.presentation.profile

internal class ProfileDeleteAccountHandler(
    private val viewModel: ProfileViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onImageClicked()
    }
}
