/*
 * Lists the actions that can be applied to a trip.
 */
package app.trip

enum class TripAction {
    PAUSE,
    RESUME,
    RIDER_CANCEL,
    START,
    STOP,
    TERMINATE
}
