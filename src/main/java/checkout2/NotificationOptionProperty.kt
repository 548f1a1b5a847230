/*
 * Names the analytics property that records whether an option to activate notifications was shown;
 * the sealed class limits its values to the single object declared inside it.
 */
package checkout2

import analytics2.AnalyticsPropertyName
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
sealed class NotificationOptionProperty(propertyName: String) : AnalyticsPropertyName(propertyName) {
    /**
     * If an option to activate notifications was provided
     */
    @StabilityInferred(parameters = 0)
    data object HasActivateNotifications : NotificationOptionProperty("activate_notifications_option_showed")
}
