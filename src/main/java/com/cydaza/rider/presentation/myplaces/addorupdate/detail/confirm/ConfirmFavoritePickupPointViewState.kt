/*
 * Location and drawable marker that the navigator and presenter pass through view-state storage.
 */
package com.cydaza.rider.presentation.myplaces.addorupdate.detail.confirm

import androidx.annotation.DrawableRes
import app.domain.geo.Location2
import viewstate.ViewState

data class ConfirmFavoritePickupPointViewState(
        val location: Location2,
        @DrawableRes val marker: Int) : ViewState
