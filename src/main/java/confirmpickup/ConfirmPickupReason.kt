/*
 * Maps each location issue to a fixed analytics string; the exhaustive when fails to compile when
 * an issue goes unmapped.
 */
package confirmpickup

import analytics2.AnalyticsValue
import app.ui.utils.toProperty
import journey.creation.NordaVanLocationIssue

internal fun NordaVanLocationIssue.toProperty(): AnalyticsValue<String> = when (this) {
    NordaVanLocationIssue.LOW_ACCURACY -> "low_accuracy"
    NordaVanLocationIssue.ESTIMATED_ORIGIN_CHANGED -> "pickup_suggestion"
}.toProperty()
