/*
 * Two-value GPS state that DevicePositionRepository derives from isEnabled.
 */
package app.deviceposition

enum class GpsEnabledState {
    DISABLED,
    ENABLED,
}
