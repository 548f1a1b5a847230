/*
 * Passes each surname string, as given, to the view model's onSurnameChanged.
 */
package com.cydaza.rider.presentation.profile

internal class ProfileSurnameChangeHandler(
    private val viewModel: ProfileViewModel,
) : (String) -> Unit {
    override fun invoke(surname: String) {
        viewModel.onSurnameChanged(surname)
    }
}
