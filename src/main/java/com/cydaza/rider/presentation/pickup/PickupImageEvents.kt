package com.cydaza.rider.presentation.pickup

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import app.ui.utils.booleanWrapper

/**
 * The picture of the pickup point: its thumbnail on the map and the full-screen view.
 */
sealed class PickupImageEvents(
    name: String,
    properties: Map<AnalyticsPropertyName, analytics2.AnalyticsValue<*>> = emptyMap(),
) : AnalyticsEvent(name, properties) {
    /**
     * The thumbnail was drawn on the map; success is false when the map fell back to drawing
     * without it.
     */
    class ThumbnailLoaded(success: Boolean) : PickupImageEvents(
        "app-pickup_image_thumbnail_loaded",
        mapOf(Success to success.booleanWrapper())
    )

    data object FullScreenOpened : PickupImageEvents("app-pickup_image_full_screen_open")

    data object Success : AnalyticsPropertyName("success")
}
