/*
 * Invoking it with no arguments simply calls the view model's onProfileRefreshed.
 */
package com.cydaza.rider.presentation.profile

internal class ProfileUnsavedChangesDismissHandler(
    private val viewModel: ProfileViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onProfileRefreshed()
    }
}
