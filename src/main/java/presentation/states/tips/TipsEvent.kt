/*
 * Defines the analytics events for the tips screen: a view event and a submit event. Each passes
 * its event name and a property map up to AnalyticsEvent, with every value wrapped by
 * stringWrapper. Both events carry the journey id and the source; the submit event builds its map
 * in a companion helper so that the amount can be left out.
 */
package presentation.states.tips

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.stringWrapper

sealed class TipsEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>
) : AnalyticsEvent(name, properties) {

    /**
     * Property keys whose wire names differ from the Kotlin names, for example TipAmountProperty
     * is sent as "tips_amount".
     */
    sealed class TipsEventProperty(propertyName: String) : AnalyticsPropertyName(propertyName) {
        data object JourneyIdProperty : TipsEventProperty("journey_id")
        data object TipAmountProperty : TipsEventProperty("tips_amount")
        data object TipSourceProperty : TipsEventProperty("source")
    }

    /**
     * The lowercase value string, not the enum constant name, is what gets reported.
     */
    enum class TipSource(val value: String) {
        JOURNEY("journey"),
        RATING("rating")
    }

    /**
     * Always sends exactly two properties, journey id and source, and never an amount.
     */
    class TipsViewEvent(
        journeyId: String,
        source: TipSource
    ) : TipsEvent(
        name = "app-journey_tips_view",
        properties = mapOf(
            TipsEventProperty.JourneyIdProperty to stringWrapper(journeyId),
            TipsEventProperty.TipSourceProperty to stringWrapper(source.value),
        ),
    )

    class TipsSubmitEvent(
        journeyId: String,
        amount: String?,
        source: TipSource
    ) : TipsEvent(
        name = "app-journey_tips_submit",
        properties = buildProperties(
            journeyId = journeyId,
            amount = amount,
            source = source
        ),
    ) {

        companion object {
            /**
             * Returns a mutable map so the optional amount can be added after the two fixed
             * entries. For example, a null amount gives two entries and "5" gives three. An empty
             * string is still reported, because only null is skipped.
             */
            fun buildProperties(
                journeyId: String,
                amount: String?,
                source: TipSource
            ): MutableMap<AnalyticsPropertyName, AnalyticsValue<*>> =
                mutableMapOf<AnalyticsPropertyName, AnalyticsValue<*>>(
                    TipsEventProperty.JourneyIdProperty to stringWrapper(journeyId),
                    TipsEventProperty.TipSourceProperty to stringWrapper(source.value),
                ).apply {
                    // The tip amount is only reported when one was given
                    amount?.let { this[TipsEventProperty.TipAmountProperty] = stringWrapper(amount) }
                }
        }
    }
}
