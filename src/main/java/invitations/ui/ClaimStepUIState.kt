/*
 * Holds one claim step's title plus optional highlighted text (null when absent).
 */
package invitations.ui

data class ClaimStepUIState(
    val title: String,
    val highlightedText: String? = null,
)
