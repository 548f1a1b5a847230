/*
 * Records an analytics event's name, its properties passed through formatValues into strings, and
 * a creation time supplied by the caller rather than read from the event.
 */
package admin2

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import java.util.Date

data class AdminAnalyticsEvent(
    val name: String,
    val properties: Map<AnalyticsPropertyName, String>,
    val createdAt: Date
) {
    constructor(event: AnalyticsEvent, createdAt: Date) : this(
        name = event.name,
        properties = event.properties.formatValues(),
        createdAt = createdAt
    )
}
