/*
 * Lists journey operations, each paired with a fixed name string.
 */
package app.journey3

enum class JourneyOperation(val operationName: String) {
    CANCEL("rider_cancel"),
    CANCEL_RESERVATION("cancel_reservation"),
    TERMINATE("terminate"),
    KEEP_SEARCHING("keep_searching")
}
