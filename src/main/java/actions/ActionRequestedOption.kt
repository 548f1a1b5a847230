/*
 * One prompt button: its action id, visible text and ButtonStyle, with an optional deeplink and
 * tracking id.
 */
package actions

data class ActionRequestedOption(
    val actionId: String,
    val deeplink: String? = null,
    val trackId: String? = null,
    val text: String,
    val style: ButtonStyle)
