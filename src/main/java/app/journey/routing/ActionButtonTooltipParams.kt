/*
 * Bundles one tooltip's text, close button, duration, dismissal rules and its dismiss and click
 * callbacks.
 */
package app.journey.routing

data class ActionButtonTooltipParams(
    val header: String?,
    val body: String?,
    val showCloseButton: Boolean,
    val duration: Long,
    val dismissWhenClicked: Boolean,
    val dismissWhenTouchedOutside: Boolean,
    val onDismissAction: () -> Unit,
    val onTooltipClickAction: () -> Unit,
)
