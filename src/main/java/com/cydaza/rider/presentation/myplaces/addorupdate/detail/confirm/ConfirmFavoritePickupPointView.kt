/*
 * Operations the confirm-pickup presenter calls on its screen: map centering and markers, address
 * text, title, error, and progress and content toggles.
 */
package com.cydaza.rider.presentation.myplaces.addorupdate.detail.confirm

import androidx.annotation.DrawableRes
import app.imageloader.TextWrapper
import app.map.overlay.MapPoint
import app.ui.base.StatefulView

interface ConfirmFavoritePickupPointView : StatefulView {
    fun showAddressText(address: TextWrapper)
    fun showError()
    fun setTitle(title: String)
    fun centerMap(mapPoint: MapPoint)
    fun showMap()
    fun showMarker(point: MapPoint, @DrawableRes marker: Int)
    fun showAddressContent()
    fun hideProgress()
}
