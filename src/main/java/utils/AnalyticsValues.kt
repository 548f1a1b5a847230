package utils

import analytics2.AnalyticsValue

/**
 * Wraps a plain value as an analytics property value.
 */
fun <T> T.toAnalyticsValue(): AnalyticsValue<T> = AnalyticsValue(this)
