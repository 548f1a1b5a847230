/*
 * Contract for speaking text aloud to accessibility users, with an availability check.
 */
package accessibility2

interface AccessibilityAnnouncer {
    fun announce(text: String)
    fun isEnabled(): Boolean
}
