package com.cydaza.rider.presentation.freerides

import com.cydaza.rider.presentation.base.BaseView
import com.cydaza.rider.presentation.freerides.router.FreeRidesRouter

/** The free rides screen: it holds its router, and its invite button, which a tap disables. */
interface NavigationHost : BaseView {

    val router: FreeRidesRouter

    fun enableInviteButton()
}
