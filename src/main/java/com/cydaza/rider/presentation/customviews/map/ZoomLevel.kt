/*
 * Maps named zoom presets to float levels, ascending from 0 to 21.
 */
package com.cydaza.rider.presentation.customviews.map

enum class ZoomLevel(val level: Float) {

    USER_ACTION_MIN(0f),
    MIN(5f),
    DEFAULT(16f),
    MAX(18f),
    FINE_TUNE_LOCATION(19f),
    USER_ACTION_MAX(21f);
}
