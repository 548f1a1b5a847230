/*
 * Defines the analytics events sent around rating a journey with an asset, each made of a fixed
 * event name and a property map. Each event subclass builds its map inside the constructor call by
 * joining small maps from the Factory companion. The properties are therefore fixed at
 * construction, and the events hold no other state. Keys come from RatingPropertyKey, except for
 * the service type key, which comes from JourneyRatingEvent, and the journey and revenue keys
 * built by EventProperties.
 */
package app.mibenix.journey

import advertisement2.AdvertisementBannerUIData as AdvertisementBanner
import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import analytics2.bannerAnalyticProperties
import analytics8.EventProperties2 as EventProperties
import app.journey.ratings.JourneyRatingEvent
import app.ui.utils.listWrapper
import app.ui.utils.stringWrapper
import rating4.JourneyRating

sealed class AssetRatingJourneyEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>) :
    AnalyticsEvent(name, properties) {

    /**
     * String names under which each property is recorded; changing a string here changes what
     * every event below reports.
     */
    sealed class RatingPropertyKey(name: String) : AnalyticsPropertyName(name) {
        object RatingKey : RatingPropertyKey("rating")
        object OptionsSelectedKey : RatingPropertyKey("options_selected")
        object JourneyIdKey : RatingPropertyKey("journey_id")
        object SourceKey : RatingPropertyKey("source")
        object AssetTypeKey : RatingPropertyKey("asset_type")
        object ProviderKey : RatingPropertyKey("provider")
        object AssetIdKey : RatingPropertyKey("asset_id")
    }

    /**
     * Map builders shared by the events below; each returns a one-entry map except
     * assetProperties, which returns three. Events join them with +, where a repeated key would
     * keep the value from the later map.
     */
    companion object Factory {
        private fun ratingProperties(rating: String): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(
            RatingPropertyKey.RatingKey to stringWrapper(
                rating
            )
        )

        fun optionsSelectedProperties(tagList: List<String>): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(
            RatingPropertyKey.OptionsSelectedKey to listWrapper(tagList)
        )

        private fun journeyIdProperties(journeyId: String): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(
            RatingPropertyKey.JourneyIdKey to stringWrapper(
                journeyId
            )
        )

        /**
         * Records the origin's value string rather than the MibeNixOrigin object itself.
         */
        private fun sourceProperties(source: MibeNixOrigin): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(
            RatingPropertyKey.SourceKey to stringWrapper(
                source.value
            )
        )

        /**
         * Keys the value with JourneyRatingEvent's ServiceTypeKey, not a RatingPropertyKey.
         */
        fun serviceTypeProperties(serviceType: String): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(
            JourneyRatingEvent.JourneyRatingPropertyKey.ServiceTypeKey to stringWrapper(
                serviceType
            )
        )

        fun assetProperties(
            assetId: String,
            assetType: String,
            provider: String
        ): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(
            RatingPropertyKey.AssetTypeKey to stringWrapper(assetType),
            RatingPropertyKey.ProviderKey to stringWrapper(provider),
            RatingPropertyKey.AssetIdKey to stringWrapper(assetId)
        )
    }

    /**
     * Takes the score, journey id and selected reasons from the JourneyRating; the reasons go in
     * as a list value under options_selected.
     */
    class JourneyRatingSubmitEvent(
        journeyRating: JourneyRating,
        serviceType: String,
        assetId: String,
        assetType: String,
        provider: String,
        source: MibeNixOrigin
    ) : AssetRatingJourneyEvent(
        "app-journey_ratings_submit",
        Factory.ratingProperties(journeyRating.ratingScore) +
                Factory.journeyIdProperties(journeyRating.journeyId) +
                Factory.serviceTypeProperties(serviceType) +
                Factory.optionsSelectedProperties(journeyRating.reasons)
                + Factory.assetProperties(assetId, assetType, provider)
                + Factory.sourceProperties(source)
    )

    /**
     * Same properties as the submit event minus options_selected, with the rating and journey id
     * passed in directly.
     */
    class JourneyRatingRateEvent(
        journeyId: String,
        serviceType: String,
        rating: String,
        assetId: String,
        assetType: String,
        provider: String,
        source: MibeNixOrigin
    ) : AssetRatingJourneyEvent(
        "app-journey_ratings_rate",
        Factory.journeyIdProperties(journeyId) +
                Factory.ratingProperties(rating) +
                Factory.assetProperties(assetId, assetType, provider) +
                Factory.serviceTypeProperties(serviceType) +
                Factory.sourceProperties(source)
    )

    /**
     * Mixes asset properties with journey and revenue properties from EventProperties, and records
     * no source or service type. Duration and revenue are nullable and converted with toString, so
     * a null arrives as the text "null".
     */
    class AssetRatingJourneyUpdateEvent(
        assetId: String,
        assetType: String,
        provider: String,
        journeyId: String,
        duration: String?,
        revenue: String?,
        shouldWaitForThePrice: Boolean,
        finishAt: String
    ) : AssetRatingJourneyEvent(
        "app-as_rating_journey_update",
        Factory.assetProperties(assetId, assetType, provider) +
                EventProperties.buildJourneyProperties(journeyId, duration = duration.toString()) +
                EventProperties.buildRevenueProperties(revenue.toString(), finishAt, shouldWaitForThePrice)
    )

    /**
     * Banner properties come from an extension on the nullable banner data, so this event can be
     * built even when no banner is present.
     */
    class MelvoVelRatingsViewEvent(
        journeyId: String,
        serviceType: String,
        assetId: String,
        assetType: String,
        provider: String,
        source: MibeNixOrigin,
        adBannerData: AdvertisementBanner?
    ) : AssetRatingJourneyEvent(
        "app-as_journey_ratings_view",
        Factory.journeyIdProperties(journeyId) +
                Factory.assetProperties(assetId, assetType, provider) +
                Factory.serviceTypeProperties(serviceType) +
                Factory.sourceProperties(source) +
                adBannerData.bannerAnalyticProperties()
    )

    /**
     * Unlike the other rating events, carries no asset id, type or provider.
     */
    class JourneyRatingOptionsViewEvent(
        journeyId: String,
        serviceType: String,
        source: MibeNixOrigin
    ) : AssetRatingJourneyEvent(
        "app-journey_ratings_options_view",
        Factory.journeyIdProperties(journeyId) +
                Factory.serviceTypeProperties(serviceType) +
                Factory.sourceProperties(source)
    )

    /**
     * Matches the rate event's properties without a rating.
     */
    class JourneyRatingSkipEvent(
        journeyId: String,
        serviceType: String,
        assetId: String,
        assetType: String,
        provider: String,
        source: MibeNixOrigin
    ) : AssetRatingJourneyEvent(
        "app-journey_ratings_skip",
        Factory.journeyIdProperties(journeyId) +
                Factory.assetProperties(assetId, assetType, provider) +
                Factory.serviceTypeProperties(serviceType) +
                Factory.sourceProperties(source)
    )
}
