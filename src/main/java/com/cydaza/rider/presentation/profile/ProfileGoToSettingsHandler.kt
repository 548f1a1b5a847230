/*
 * Invoking it with no arguments simply calls the view model's onAvatarRemoved.
 */
package com.cydaza.rider.presentation.profile

internal class ProfileGoToSettingsHandler(
    private val viewModel: ProfileViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onAvatarRemoved()
    }
}
