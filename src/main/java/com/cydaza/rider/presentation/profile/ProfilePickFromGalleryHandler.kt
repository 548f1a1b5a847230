/*
 * Invoking it with no arguments simply calls the view model's onErrorDismissed.
 */
package com.cydaza.rider.presentation.profile

internal class ProfilePickFromGalleryHandler(
    private val viewModel: ProfileViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onErrorDismissed()
    }
}
