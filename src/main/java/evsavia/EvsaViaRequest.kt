/*
 * Rating input from the caller, before the tenant, device and user id are attached.
 */
package evsavia

data class EvsaViaRequest(
    val ratingOptions: List<String>,
    val comment: String,
    val rating: String,
    val journeyId: String,
)
