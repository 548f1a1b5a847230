/*
 * Defines the analytics events sent from the take-photo step at the end of a journey. Each
 * subclass fixes only its event name; all four build identical properties through journeyParams,
 * so they differ in name alone. The sealed parent hands the name and property map straight to
 * AnalyticsEvent, and callers pick the subclass matching the user action they are recording.
 */
package app.analytics.journey3

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.stringWrapper

/**
 * Sealed, so the four nested events are its only direct subclasses and a `when` over them can be
 * exhaustive.
 */
sealed class JourneyFinishedEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>): AnalyticsEvent(
    name = name,
    properties = properties
) {
    /**
     * The four events take the same four strings in the same order; swapping arguments would
     * silently mislabel properties, since all are String.
     */
    class TakePhotoTapEvent(
        journeyId: String,
        assetId: String,
        assetType: String,
        provider: String
    ) : JourneyFinishedEvent(
        name = "app-as_journey_finished_take_photo_tap",
        properties = journeyParams(journeyId, assetId, assetType, provider)
    )

    class TakePhotoViewEvent(
        journeyId: String,
        assetId: String,
        assetType: String,
        provider: String
    ) : JourneyFinishedEvent(
        name = "app-as_journey_finished_take_photo_view",
        properties = journeyParams(journeyId, assetId, assetType, provider)
    )

    class TakePhotoSentEvent(
        journeyId: String,
        assetId: String,
        assetType: String,
        provider: String
    ) : JourneyFinishedEvent(
        name = "app-as_journey_finished_take_photo_sent",
        properties = journeyParams(journeyId, assetId, assetType, provider)
    )

    class TakePhotoSkipEvent(
        journeyId: String,
        assetId: String,
        assetType: String,
        provider: String
    ) : JourneyFinishedEvent(
        name = "app-as_journey_finished_take_photo_skip",
        properties = journeyParams(journeyId, assetId, assetType, provider)
    )

    companion object Factory {
        /**
         * Builds the shared property map, renaming assetId to vehicle_id and assetType to
         * vehicle_type in the sent keys.
         */
        fun journeyParams(
            journeyId: String,
            assetId: String,
            assetType: String,
            provider: String
        ): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
            // The keys are fixed, so each map always holds exactly four entries.
            return mapOf(
                AnalyticsPropertyName("journey_id") to journeyId.stringWrapper,
                AnalyticsPropertyName("vehicle_id") to assetId.stringWrapper,
                AnalyticsPropertyName("vehicle_type") to assetType.stringWrapper,
                AnalyticsPropertyName("asset_provider") to provider.stringWrapper
            )
        }
    }
}
