/*
 * Turns profile values into analytics property pairs for ProfileEvent.
 */
package com.cydaza.rider.presentation.profile

import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue

internal fun ProfileViewParams.ProfileSource.asEventParams(): Pair<AnalyticsPropertyName, AnalyticsValue<*>> =
    AnalyticsPropertyName("source") to AnalyticsValue(
        when (this) {
            ProfileViewParams.ProfileSource.MENU -> "menu"
            ProfileViewParams.ProfileSource.LOYALTY -> "cabifyclub"
            ProfileViewParams.ProfileSource.UNKNOWN -> "unknown"
        }
    )

internal fun Boolean.asEventParams(): Pair<AnalyticsPropertyName, AnalyticsValue<*>> {
    // true gives result=success and false gives result=error.
    return AnalyticsPropertyName("result") to AnalyticsValue(if (this) "success" else "error")
}
