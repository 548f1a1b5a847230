package com.cydaza.rider.presentation.states.confirmprice

import app.map.overlay.MapPoint
import app.ui.base.StatefulView
import com.cydaza.rider.domain.nordaVan.NordaVanUI

/**
 * The confirm price state screen: the estimated price of the journey being booked expired or
 * changed, and the rider confirms the new one before the journey is requested.
 */
interface ConfirmPriceView : StatefulView {

    fun showLoading()

    fun hideLoading()

    fun setNewPrice(price: String)

    fun showEstimationPriceLoading(loading: Boolean)

    fun showExpiredMessage()

    fun showExpiredAndSurgeMessage()

    fun showOriginChangedMessage()

    fun showGenericVehicleTypeError()

    fun renderOriginMarker(nordaVanUI: NordaVanUI)

    fun showPaymentMethodExpiredError(onPositive: () -> Unit)

    fun centerMapToPosition(point: MapPoint)

    /**
     * Hides the keyboard, then calls onHide.
     */
    fun hideKeyboard(onHide: () -> Unit)
}
