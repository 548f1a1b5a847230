/*
 * Passes each name string, as given, to the view model's onNameChanged.
 */
package com.cydaza.rider.presentation.profile

internal class ProfileNameChangeHandler(
    private val viewModel: ProfileViewModel,
) : (String) -> Unit {
    override fun invoke(name: String) {
        viewModel.onNameChanged(name)
    }
}
