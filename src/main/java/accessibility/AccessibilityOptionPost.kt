/*
 * Holds one accessibility option as a key paired with whether it is enabled.
 */
package accessibility

data class AccessibilityOptionPost(
    val key: String,
    val enabled: Boolean
)
