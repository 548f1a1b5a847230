/*
 * Receives a flag saying whether the wrapped button should now be visible.
 */
package app.journey.routing

interface WrappedButtonListener {
    fun onWrappedButtonVisibilityChanged(shouldShowWrappedButton: Boolean)
}
