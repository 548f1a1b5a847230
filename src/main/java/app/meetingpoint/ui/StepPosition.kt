/*
 * Marks a step's place in a sequence: first, middle (MEDIUM) or last.
 */
package app.meetingpoint.ui

internal enum class StepPosition {
    FIRST,
    MEDIUM,
    LAST,
}
