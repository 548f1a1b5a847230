/*
 * Defines two analytics property names for the ride summary, each a singleton object that passes
 * its snake_case key to AnalyticsPropertyName.
 */
package checkout2

import analytics2.AnalyticsPropertyName
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
sealed class RideSummaryFactory(propertyName: String) : AnalyticsPropertyName(propertyName) {
    @StabilityInferred(parameters = 0)
    data object NotificationsAvailable : RideSummaryFactory("notifications_available")

    @StabilityInferred(parameters = 0)
    data object SmartPriceDrop : RideSummaryFactory("smart_price_drop")
}
