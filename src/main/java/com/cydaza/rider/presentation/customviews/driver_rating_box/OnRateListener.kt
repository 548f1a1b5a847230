package com.cydaza.rider.presentation.customviews.driver_rating_box

/**
 * Told the rating the rider has just set on a DriverRatingBox.
 */
interface OnRateListener {
    fun onRatingChanged(rating: Double)
}
