/*
 * Returns true only for a journey estimation event that has an is_first_estimation property whose
 * value is Boolean true; any other name, or a missing or non-true flag, gives false.
 */
package analytics4

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue

fun AnalyticsEvent.isFirstEstimationEvent(): Boolean {
    if (name == AnalyticsEventName.JOURNEY_ESTIMATION.value) {
        properties.isNotEmpty().also {
            properties.forEach { (name: AnalyticsPropertyName, value: AnalyticsValue<*>) ->
                if (name.propertyName == EstimationProperty.FIRST_ESTIMATION.value && value.value == true) {
                    return true
                }
            }
        }
    }
    return false
}
