package unnamed

/**
 * One tracked analytics event as the admin panel lists it: its category and its attributes.
 */
data class AnalyticsEventItem(
    val category: String,
    val attributes: Map<String, Any?>
)
