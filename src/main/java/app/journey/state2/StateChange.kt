/*
 * Kinds of difference reported when two state snapshots are compared.
 */
package app.journey.state2

enum class StateChange {
    SAME,
    NEW_LOCATION,
    ROUTE_CHANGED,
    INAPP_CALL_STATE_CHANGED,
    STOPS_CHANGED,
    NEW_STATE,
    DIFFERENT_JOURNEYS;
}
