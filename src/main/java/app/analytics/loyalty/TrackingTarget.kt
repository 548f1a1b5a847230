package app.analytics.loyalty

import analytics2.AnalyticsPropertyName

/**
 * Each object's string becomes its AnalyticsPropertyName, so renaming one changes the property key
 * that is recorded.
 */
sealed class TrackingTarget(name: String) : AnalyticsPropertyName(name) {

    data object Action : TrackingTarget("action")
    data object Actions : TrackingTarget("actions")

    data object FutureLevel : TrackingTarget("future_level_view")
    data object Challenge : TrackingTarget("challenge")

    data object Level : TrackingTarget("level_view")

    data object Item : TrackingTarget("item")


    data object Source : TrackingTarget("source")
    data object LoopScreen : TrackingTarget("loop_screen")

    data object Section : TrackingTarget("section")
    data object Partner : TrackingTarget("partner")
}
