/*
 * Pairs NamedStatus.CreditStatusType with the state's value, wrapped by string(), for analytics
 * properties.
 */
package app.credit.usecase

import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.stringWrapper as string

fun AvailabilityState.toStatusPair(): Pair<AnalyticsPropertyName, AnalyticsValue<String>> = NamedStatus.CreditStatusType to this.value.string()
