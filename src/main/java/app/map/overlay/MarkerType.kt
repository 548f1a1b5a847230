/*
 * Lists the marker kinds whose names are compared against marker tags.
 */
package app.map.overlay

enum class MarkerType {
    JOURNEY_START,
    JOURNEY_END,
    DRIVER_STOP,
    DRIVER,
    INTERMEDIATE_STOP,
    JourneyNewStart,
    JourneyNewEnd,
    JourneyNewIntermediate;
}
