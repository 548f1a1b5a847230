package com.cydaza.rider.presentation.freerides

import com.cydaza.rider.presentation.base.BasePresenter
import com.cydaza.rider.presentation.freerides.router.FreeRidesRouter

/**
 * The free rides screen: its invite button opens the invitations screen, on top of this one, and is enabled again
 * for when the rider comes back; the screen may always be left.
 */
class FreeRidesPresenter(
    private val view: NavigationHost,
    private val router: FreeRidesRouter,
) : BasePresenter<NavigationHost>() {

    fun onInviteClicked() {
        router.openInvitations()
        view.enableInviteButton()
    }

    fun handleBack(leave: () -> Unit) = leave()
}
