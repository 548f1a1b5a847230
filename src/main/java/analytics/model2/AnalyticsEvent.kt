package analytics.model2

/**
 * One messaging analytics event: who and where it comes from (buid, uuid, SDK version, channel),
 * when (timestamp), the user's language, and what they did.
 */
data class AnalyticsEvent(
    val buid: String,
    val uuid: String,
    val version: String,
    val channel: String,
    val timestamp: String,
    val acceptLanguage: String,
    val userAction: UserAction,
)
