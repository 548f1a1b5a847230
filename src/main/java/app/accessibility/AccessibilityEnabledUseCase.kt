/*
 * Contract for asking, synchronously, whether accessibility is currently enabled.
 */
package app.accessibility

interface AccessibilityEnabledUseCase {
    fun execute(): Boolean
}
