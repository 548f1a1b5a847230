/*
 * Named map camera zoom levels, from 0 up to 21.
 */
package app.map.overlay

enum class ZoomLevel(val level: Float) {
    USER_ACTION_MIN(0f),
    MIN(5f),
    LITTLE(10f),
    LITTLE_MEDIUM(13f),
    /**
     * MapZoomUtils uses this level as the point where the zoom factor reaches 1.
     */
    DEFAULT(15f),
    NEIGHBOURHOOD(16f),
    MEDIUM(17f),
    MAX(18f),
    FINE_TUNE_LOCATION(19f),
    USER_ACTION_MAX(21f)
}
