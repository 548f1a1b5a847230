/*
 * Location permission outcomes: disabled, not allowed, FINE and COERCE.
 */
package app.deviceposition

enum class LocationPermission {
    DISABLED,
    NOT_ALLOWED,
    FINE,
    COERCE,
}
