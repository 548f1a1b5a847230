package com.cydaza.rider.presentation.profile

/**
 * Holds only viewModel; each call goes straight to the view model's reload (its onPhoneClicked).
 */
internal class ProfileRetryHandler(
    private val viewModel: ProfileViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onPhoneClicked()
    }
}
