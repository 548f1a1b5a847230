/*
 * A string key-value pair that, as a data class, compares by both fields.
 */
package analytics2

data class AnalyticsRemoteSetting(val key: String, val value: String)
