package com.cydaza.rider.presentation.profile

/**
 * Calls the view model's save (its onTakePictureClicked) on every invocation; repeated taps are not filtered here.
 */
internal class ProfileSaveHandler(
    private val viewModel: ProfileViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onTakePictureClicked()
    }
}
