/*
 * Invoking it with no arguments simply calls the view model's onRetryClicked.
 */
package com.cydaza.rider.presentation.profile

internal class ProfileTakePictureHandler(
    private val viewModel: ProfileViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onRetryClicked()
    }
}
