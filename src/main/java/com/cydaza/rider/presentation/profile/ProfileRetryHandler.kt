package com.cydaza.rider.presentation.profile

/**
 * Holds only viewModel; each call goes straight to onRetryClicked.
 */
internal class ProfileRetryHandler(
    private val viewModel: ProfileViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onRetryClicked()
    }
}
