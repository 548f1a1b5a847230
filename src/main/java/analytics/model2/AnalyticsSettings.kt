/*
 * Holds the analytics endpoint settings; client ID and threshold fall back to the companion
 * defaults when omitted.
 */
package analytics.model2

data class AnalyticsSettings(
    val baseUrl: String,
    val integrationId: String?,
    val clientId: String = DEFAULT_CLIENT_ID,
    val threshold: Int = DEFAULT_THRESHOLD
) {
    companion object {
        const val DEFAULT_CLIENT_ID = "YOUR_CLIENT_ID"
        const val DEFAULT_THRESHOLD = 10
    }
}
