/*
 * Render state for the error screen. Every field defaults to empty or null, so
 * EstimationErrorState() describes a blank screen.
 */
package app.estimation2

data class EstimationErrorState(
    val title: String = "",
    val text: String = "",
    val imageUrl: String = "",
    val action: Action = Action(),
) {
    data class Action(
        val actionId: String = "",
        val deeplink: String? = null,
        val trackId: String? = null,
        val text: String = ""
    )
}
