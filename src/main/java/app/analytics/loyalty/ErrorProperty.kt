package app.analytics.loyalty

import analytics2.AnalyticsPropertyName

/**
 * Property keys of a loyalty error event.
 */
sealed class ErrorProperty(name: String) : AnalyticsPropertyName(name) {
    data object ErrorCodeProperty : ErrorProperty("error_code")
    data object MessageProperty : ErrorProperty("message")
}
