/*
 * Serializable payload holding an error screen's title, text, image URL and the single action it
 * offers.
 */
package app.estimation2

import java.io.Serializable

data class EstimationErrorArguments(
    val title: String,
    val text: String,
    val imageUrl: String,
    val action: Action
) : Serializable {
    data class Action(
        val actionId: String,
        val deeplink: String?,
        val trackId: String?,
        val text: String
    ) : Serializable
}
