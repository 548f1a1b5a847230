/*
 * Defines the journey rating analytics events as a closed set of AnalyticsEvent subclasses, each
 * with a fixed event name and a property map. The companion's helpers each build a one- or
 * two-entry map from a typed key to a wrapped value. Each event class joins the maps it needs with
 * Kotlin's map plus. Because plus lets a later map's key replace an earlier one, the
 * JourneyRatingPropertyKey objects stay distinct, so no helper overwrites another. Events with no
 * properties use the empty default map.
 */
package app.journey.ratings

import advertisement2.AdvertisementBanner2
import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import analytics2.bannerAnalyticProperties
import app.ui.utils.intWrapper
import app.ui.utils.listWrapper
import app.ui.utils.stringWrapper
import rating4.JourneyRating

sealed class JourneyRatingEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap()
) : AnalyticsEvent(name, properties) {

    companion object {

        /**
         * Private, so only this hierarchy attaches the journey id, and the same holds for
         * ratingProperties and sourceProperties.
         */
        private fun journeyIdProperties(journeyId: String): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
            return mapOf(JourneyRatingPropertyKey.JourneyIdKey to journeyId.stringWrapper())
        }

        /**
         * Public, unlike the id helpers, so code outside the class can build the same
         * options_selected entry. An empty list still yields one entry.
         */
        fun tagsProperties(tagList: List<String>): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
            return mapOf(JourneyRatingPropertyKey.OptionsSelectedKey to tagList.listWrapper())
        }

        private fun ratingProperties(
            rating: String,
            comment: String
        ): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
            return mapOf(
                JourneyRatingPropertyKey.RatingKey to rating.stringWrapper(),
                JourneyRatingPropertyKey.CommentKey to comment.stringWrapper()
            )
        }

        private fun sourceProperties(source: String): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
            return mapOf(JourneyRatingPropertyKey.SourceKey to source.stringWrapper())
        }

        /**
         * A null list yields no entry, so the event omits categories_selected. An empty list still
         * sends the key with an empty value.
         */
        fun categoriesProperties(categoryList: List<String>?): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
            return if (categoryList != null) {
                mapOf(JourneyRatingPropertyKey.CategoriesSelectedKey to categoryList.listWrapper())
            } else {
                emptyMap()
            }
        }

        fun serviceTypeProperties(serviceType: String): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
            return mapOf(JourneyRatingPropertyKey.ServiceTypeKey to serviceType.stringWrapper())
        }

        fun stopNumberProperties(stopNumber: Int): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
            return mapOf(JourneyRatingPropertyKey.StopNumberKey to stopNumber.intWrapper())
        }
    }

    /**
     * Singleton with type-based equality and a fixed hash code, so any two references compare
     * equal and hash alike. toString gives a readable name instead of the default.
     */
    object BlockDriverSubmit : JourneyRatingEvent(
        name = "app-journey_ratings_block_driver_submit"
    ) {
        override fun equals(other: Any?) = other is BlockDriverSubmit

        override fun hashCode(): Int = -155638395

        override fun toString(): String = "BlockDriverSubmit"
    }

    object BlockDriverView : JourneyRatingEvent(
        name = "app-journey_ratings_block_driver_view"
    ) {
        override fun equals(other: Any?) = other is BlockDriverView

        override fun hashCode(): Int = -688351406

        override fun toString(): String = "BlockDriverView"
    }

    /**
     * A class rather than an object, so each tap creates a new instance, and it carries no
     * properties.
     */
    class PriceBreakdownTapEvent : JourneyRatingEvent(
        name = "app-journey_ratings_price_breakdown_tap"
    )

    class JourneyRatingSkipEvent(
        journeyId: String,
        source: String
    ) : JourneyRatingEvent(
        name = "app-journey_ratings_skip",
        properties = journeyIdProperties(journeyId) + sourceProperties(source)
    )

    /**
     * The joined map holds journey_id, rating, comment and source, in that order.
     */
    class RateEvent(
        journeyId: String,
        rating: String,
        source: String,
        comment: String
    ) : JourneyRatingEvent(
        name = "app-journey_ratings_rate",
        properties = journeyIdProperties(journeyId) + ratingProperties(rating, comment) + sourceProperties(source)
    )

    /**
     * The banner properties come from an extension on the nullable banner, so that call still runs
     * when the default null is passed.
     */
    class ViewRatingEvent(
        journeyId: String,
        source: String,
        adBannerData: AdvertisementBanner2? = null
    ) : JourneyRatingEvent(
        name = "app-journey_ratings_view",
        properties = journeyIdProperties(journeyId) + sourceProperties(source) + adBannerData.bannerAnalyticProperties()
    )

    class OptionsViewEvent(
        journeyId: String
    ) : JourneyRatingEvent(
        name = "app-journey_ratings_options_view",
        properties = journeyIdProperties(journeyId)
    )

    /**
     * Rating, comment, journey id and reasons are read from JourneyRating. For example, with
     * ratingScore "bad", reasons [a], null categories and stop 2, the map holds seven keys:
     * rating, comment, journey_id, options_selected, service_type, stopNumber and source, with no
     * categories_selected.
     */
    class SubmitRatingEvent(
        journeyRating: JourneyRating,
        serviceType: String,
        source: String,
        stopNumber: Int,
        selectedCategories: List<String>?
    ) : JourneyRatingEvent(
        name = "app-journey_ratings_submit",
        properties = ratingProperties(journeyRating.ratingScore, journeyRating.comment) +
                journeyIdProperties(journeyRating.journeyId) +
                categoriesProperties(selectedCategories) +
                tagsProperties(journeyRating.reasons) +
                serviceTypeProperties(serviceType) +
                stopNumberProperties(stopNumber) +
                sourceProperties(source)
    )

    /**
     * Typed names for the property keys. Each is a singleton, so every event map shares the same
     * key instances.
     */
    sealed class JourneyRatingPropertyKey(propertyName: String) : AnalyticsPropertyName(propertyName) {

        object JourneyIdKey :
            JourneyRatingPropertyKey(propertyName = "journey_id")

        object SourceKey :
            JourneyRatingPropertyKey(propertyName = "source")

        object OptionsSelectedKey :
            JourneyRatingPropertyKey(propertyName = "options_selected")

        object CommentKey :
            JourneyRatingPropertyKey(propertyName = "comment")

        object CategoriesSelectedKey :
            JourneyRatingPropertyKey(propertyName = "categories_selected")

        object RatingKey :
            JourneyRatingPropertyKey(propertyName = "rating")

        object ServiceTypeKey :
            JourneyRatingPropertyKey(propertyName = "service_type")

        object StopNumberKey :
            JourneyRatingPropertyKey(propertyName = "stopNumber")
    }
}
