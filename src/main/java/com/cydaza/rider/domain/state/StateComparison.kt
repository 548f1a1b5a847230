/*
 * Five plain enum values with no data or behaviour attached.
 */
package com.cydaza.rider.domain.state

enum class StateComparison {
    SAME,
    NEW_LOCATION,
    DRIVER_CHANGED,
    NEW_STATE,
    DIFFERENT_JOURNEYS
}
