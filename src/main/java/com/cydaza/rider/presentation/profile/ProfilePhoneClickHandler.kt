/*
 * Invoking it with no arguments simply calls the view model's onCountryClicked.
 */
package com.cydaza.rider.presentation.profile

internal class ProfilePhoneClickHandler(
    private val viewModel: ProfileViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onCountryClicked()
    }
}
