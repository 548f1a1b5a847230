package com.cydaza.rider.presentation.profile

/**
 * Calls onSaveClicked on every invocation; repeated taps are not filtered here.
 */
internal class ProfileSaveHandler(
    private val viewModel: ProfileViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onSaveClicked()
    }
}
