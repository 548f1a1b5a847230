/*
 * Payload sent to the API: the request's fields plus the tenant, device and user id.
 */
package evsavia

data class EvsaViaRequestData(
    val tenant: String,
    val device: String,
    val ratingOptions: List<String>,
    val comment: String,
    val rating: String,
    val journeyId: String,
    val userId: String,
)
