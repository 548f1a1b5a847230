/*
 * Turns analytics property values into display strings. A single value wins over a list, and an
 * entry with neither becomes an empty string.
 */
package admin2

import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.util.isNotNull

fun Map<AnalyticsPropertyName, AnalyticsValue<*>>.formatValues(): Map<AnalyticsPropertyName, String> =
    mapValues { it.value.formatValue() }

fun AnalyticsValue<*>.formatValue(): String = when {
    value.isNotNull() -> value.toString()
    valueList.isNotNull() -> valueList.orEmpty().toString()
    else -> ""
}
