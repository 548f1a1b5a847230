/*
 * Event names, each mapped to the hyphenated value AlvotiaEvent sends.
 */
package app.tracking

internal enum class EventName(val value: String) {
    RIDE_MONITORING(value = "ride-monitoring"),
    DRIVER_ASSIGNED(value = "driver-assigned")
}
