/*
 * Names of the events keyed in the Adjust token map; two reuse journey event names.
 */
package analytics4

enum class AdjustEventType(val eventName: String) {
    MOVO_SIGNUP("signup-success"),
    FIRST_ESTIMATION(AnalyticsEventName.JOURNEY_FIRST_ESTIMATION.value),
    ESTIMATION(AnalyticsEventName.JOURNEY_ESTIMATION.value)
}
