/*
 * Inputs for fetching a call context; pushToken is not part of the cache key.
 */
package calneRia

data class CallContextRequest(
    val journeyId: String,
    val driverId: String,
    val pushToken: String,
    val calneRiaEnabled: Boolean
)
