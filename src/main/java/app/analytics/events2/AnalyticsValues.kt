/*
 * Helpers that turn nullable strings into lowercased analytics values, with null becoming an empty
 * string.
 */
package app.analytics.events2

import analytics2.AnalyticsValue

fun String?.toEventValue() = this?.replace("_", "").toNormalizedValue()

fun String?.toNormalizedValue() = AnalyticsValue(this?.lowercase() ?: "")
