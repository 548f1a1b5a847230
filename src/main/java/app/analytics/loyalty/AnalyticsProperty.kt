/*
 * Defines two fixed analytics property names, error_code and message, as singleton subclasses of
 * AnalyticsPropertyName.
 */
package app.analytics.loyalty

import analytics2.AnalyticsPropertyName

sealed class AnalyticsProperty(property: String) : AnalyticsPropertyName(property) {
    object ErrorCodeProperty : AnalyticsProperty("error_code")

    object MessageProperty : AnalyticsProperty("message")
}
