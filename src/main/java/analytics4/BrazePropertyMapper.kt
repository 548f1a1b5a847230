/*
 * Converts property maps into BrazeProperties by turning each value into a string; values with
 * neither a scalar nor a non-empty list are left out.
 */
package analytics4

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import com.braze.models.outgoing.BrazeProperties
import com.google.gson.Gson

fun Map<AnalyticsPropertyName, AnalyticsValue<*>>.toBrazeProperties(): BrazeProperties =
    BrazeProperties().apply {
        forEach { (propertyName, value) ->
            value.valueToString()?.let { addProperty(propertyName.propertyName, it) }
        }
    }

fun AnalyticsEvent.isWhitelisted(): Boolean = EventFilter.isTrackable(this)

/**
 * A non-null scalar wins over a list. For example, a null value with valueList [a, b] gives
 * ["a","b"].
 */
fun AnalyticsValue<*>.valueToString(): String? = when {
    value != null -> value.toString()
    valueList.isNullOrEmpty().not() -> Gson().toJson(valueList!!)
    else -> null
}
