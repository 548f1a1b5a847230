/*
 * Passes each Boolean it receives, true or false, to the view model's onLoyaltyToggled.
 */
package com.cydaza.rider.presentation.profile

internal class ProfileReceivePromotionsHandler(
    private val viewModel: ProfileViewModel,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        viewModel.onLoyaltyToggled(value)
    }
}
