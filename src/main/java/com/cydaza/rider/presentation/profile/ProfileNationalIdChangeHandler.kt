/*
 * Passes each national ID string, as given, to the view model's onNationalIdChanged.
 */
package com.cydaza.rider.presentation.profile

internal class ProfileNationalIdChangeHandler(
    private val viewModel: ProfileViewModel,
) : (String) -> Unit {
    override fun invoke(nationalId: String) {
        viewModel.onNationalIdChanged(nationalId)
    }
}
