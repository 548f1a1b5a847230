/*
 * Local accessibility state that can be asked whether it is enabled, and can be cleared.
 */
package app.accessibility

interface AccessibilityDataSource {
    fun clear()
    fun isEnabled(): Boolean
}
