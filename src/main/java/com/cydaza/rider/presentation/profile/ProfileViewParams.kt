/*
 * Screen parameters for the profile; by default loyalty stays closed and source is UNKNOWN.
 */
package com.cydaza.rider.presentation.profile

import viewstate.ViewState as ViewParams

data class ProfileViewParams(
    val openLoyalty: Boolean = false,
    val source: ProfileSource = ProfileSource.UNKNOWN
) : ViewParams {
    enum class ProfileSource {
        MENU, LOYALTY, UNKNOWN
    }
}
