/*
 * Lists three driver movement styles; the enum carries no data or behavior.
 */
package com.cydaza.rider.presentation.interfaces.view

enum class DriverMovementStyle {
    NONE,
    DRAW_ONLY_ROUTE_FORWARD,
    SNAP_TO_ROAD
}
