/*
 * Immutable device position fix with coordinates, motion and time.
 */
package app.deviceposition2

data class DevicePosition(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float,
    val bearing: Float,
    val altitude: Double,
    val speed: Float,
    val time: Long
) {
    /**
     * This is false when either coordinate is exactly 0.0, e.g. (0.0, 12.5).
     */
    val isValid: Boolean
        get() = latitude != 0.0 && longitude != 0.0

    companion object
}
