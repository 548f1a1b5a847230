/*
 * Invoking it with no arguments simply calls the view model's onLoadProfile.
 */
package com.cydaza.rider.presentation.profile

internal class ProfileChangePasswordHandler(
    private val viewModel: ProfileViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onLoadProfile()
    }
}
