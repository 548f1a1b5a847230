package app.journey.routing

import analytics2.AnalyticsPropertyName

/**
 * Property key of the journey help events (JourneyEvent.MibeNixTapEvent); the name is the key sent.
 */
sealed class Argument(name: String) : AnalyticsPropertyName(name)
