/*
 * Enumerates the two screen orientations, landscape and portrait, with no extra data.
 */
package app.display

enum class ScreenOrientation {
    LANDSCAPE,
    PORTRAIT,
}
