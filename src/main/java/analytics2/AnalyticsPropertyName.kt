/*
 * Wraps a property's name string, used as the key of event property maps.
 */
package analytics2

open class AnalyticsPropertyName(val propertyName: String)
