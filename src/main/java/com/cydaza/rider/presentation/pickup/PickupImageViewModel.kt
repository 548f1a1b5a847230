/*
 * Holds the state for the pickup photo screen. loadImage copies the image URL, the name and the
 * request headers into PickupUiState. closeScreen and showStopImage first record analytics.
 */
package com.cydaza.rider.presentation.pickup

import analytics2.AnalyticsTracker
import app.collections.immutable.toPersistentMap
import app.mvi.BaseViewModel2
import pickup.PickupUiState
import app.journey.routing.HeadersSource

class PickupImageViewModel(
    private val imageAuthenticatorProvider: HeadersSource,
    private val analyticsService: AnalyticsTracker,
) : BaseViewModel2<PickupUiState, PickupImageEvent>(PickupUiState()) {

    fun closeScreen() {
        analyticsService.track(ShowMyOriginEvent.PhotoTapEvent)
        emitEvent(PickupImageEvent.CloseScreen)
    }

    fun loadImage(imageUrl: String, name: String) {
        // Headers are read once, before the state update; headers without a value are dropped
        val headers = imageAuthenticatorProvider.headers.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
        // This is a positional copy, so the arguments fill PickupUiState's first three constructor
        // parameters in order. Swapping name and imageUrl would still compile and store them
        // wrongly.
        updateState { state -> state.copy(name, imageUrl, headers.toPersistentMap()) }
    }

    /**
     * Tracks a photo view and then loads the image; loadImage alone records nothing.
     */
    fun showStopImage(imageUrl: String, stopName: String) {
        analyticsService.track(ShowMyOriginEvent.PhotoViewEvent)
        loadImage(imageUrl, stopName)
    }
}
