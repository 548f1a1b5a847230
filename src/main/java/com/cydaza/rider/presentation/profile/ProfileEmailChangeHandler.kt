/*
 * Passes each email string, as given, to the view model's onEmailChanged.
 */
package com.cydaza.rider.presentation.profile

internal class ProfileEmailChangeHandler(
    private val viewModel: ProfileViewModel,
) : (String) -> Unit {
    override fun invoke(email: String) {
        viewModel.onEmailChanged(email)
    }
}
