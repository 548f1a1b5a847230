/*
 * Closed set of analytics property names for loyalty tracking; each object passes one fixed string
 * to AnalyticsPropertyName.
 */
package app.analytics.loyalty

import analytics2.AnalyticsPropertyName

/**
 * Sealed, so the targets are limited to the objects declared here; name is only forwarded to the
 * superclass constructor.
 */
sealed class TrackingTarget(name: String) : AnalyticsPropertyName(name) {

    data object ActionTarget : TrackingTarget("action")
    data object ActionsTarget : TrackingTarget("actions")

    /**
     * Its string "future_level_view" does not follow the object's name.
     */
    data object FutureLevelTarget : TrackingTarget("future_level_view")
    data object ChallengeTarget : TrackingTarget("challenge")

    data object LevelViewTarget : TrackingTarget("level_view")

    data object ItemTarget : TrackingTarget("item")


    data object SourceTarget : TrackingTarget("source")
    data object LoopScreenTarget : TrackingTarget("loop_screen")

    data object SectionTarget : TrackingTarget("section")
    data object PartnerTarget : TrackingTarget("partner")
}
