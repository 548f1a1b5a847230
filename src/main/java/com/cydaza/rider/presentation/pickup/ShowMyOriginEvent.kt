/*
 * Analytics events for the show-my-origin marker and photo. Each passes a fixed event name to
 * AnalyticsEvent, with empty properties unless some are given.
 */
package com.cydaza.rider.presentation.pickup

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import utils.toAnalyticsValue

sealed class ShowMyOriginEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap(),
) : AnalyticsEvent(name, properties) {

    object MarkerTapEvent : ShowMyOriginEvent(name = "app-journey_show_my_origin_marker_tap")

    /**
     * This is a class, not an object, because each instance carries its own with_image flag,
     * converted by toAnalyticsValue.
     */
    class MarkerViewEvent(
        withImage: Boolean
    ) : ShowMyOriginEvent(
        name = "app-journey_show_my_origin_marker_view",
        properties = mapOf(AnalyticsPropertyName("with_image") to withImage.toAnalyticsValue())
    )

    object PhotoViewEvent : ShowMyOriginEvent(name = "app-journey_show_my_origin_photo_view")

    object PhotoTapEvent : ShowMyOriginEvent(name = "app-journey_show_my_origin_photo_tap")
}
