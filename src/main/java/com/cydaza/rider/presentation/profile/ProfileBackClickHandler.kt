/*
 * Invoking it with no arguments simply calls the view model's onEditClicked.
 */
package com.cydaza.rider.presentation.profile

internal class ProfileBackClickHandler(
    private val viewModel: ProfileViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onEditClicked()
    }
}
