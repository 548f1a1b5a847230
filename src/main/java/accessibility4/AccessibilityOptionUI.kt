/*
 * UI model of one option; key is what identifies it when it is replaced in state or posted.
 */
package accessibility4

data class AccessibilityOptionUI(
    val title: String,
    val subtitle: String,
    val key: String,
    val enabled: Boolean,
    val isWIP: Boolean
)
