/*
 * Describes an action prompt: message, tracking id and button options, plus optional image, title,
 * highlight text and one extra option.
 */
package actions

data class ActionRequested(
    val imageUrl: String? = null,
    val title: String?,
    val message: String,
    val highlightMessage: String? = null,
    val trackId: String,
    val actions: List<ActionRequestedOption>,
    val extraAction: ActionRequestedOption? = null)
