/*
 * Analytics user property named inapp_call_permissions_granted, carrying the enabled flag as its
 * value.
 */
package evdavel

import analytics2.AnalyticsProperty
import analytics2.AnalyticsValue

data class EvdaVelPermissionsEnabledAnalyticsUserProperty(val isEnabled: Boolean) :
    AnalyticsProperty(
        "inapp_call_permissions_granted",
        AnalyticsValue(isEnabled)
    )
