/*
 * Carries a single value, a list of values, or both, and each defaults to null.
 */
package analytics2

data class AnalyticsValue<T>(val value: T? = null, val valueList: List<T>? = null)
