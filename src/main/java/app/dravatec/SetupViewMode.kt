/*
 * Names the two modes a setup view can be in: SUGGESTION or MAP.
 */
package app.dravatec

enum class SetupViewMode {
    SUGGESTION,
    MAP
}
