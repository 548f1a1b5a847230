/*
 * Holds one accessibility option as the screen shows it, with a flag for options marked as work in
 * progress.
 */
package app.accessibility2

data class AccessibilityOptionUi(
    val title: String,
    val subtitle: String,
    val key: String,
    val enabled: Boolean,
    val isWIP: Boolean
) {
    override fun toString(): String =
        "NewUserOnboardingAccessibilityOptionUI(title=$title, subtitle=$subtitle, key=$key, enabled=$enabled, isWIP=$isWIP)"
}
