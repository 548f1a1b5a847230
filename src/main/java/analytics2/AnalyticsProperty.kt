/*
 * Pairs a property name with its value, and the class is open for subclasses.
 */
package analytics2

open class AnalyticsProperty(val name: String, val value: AnalyticsValue<*>)
