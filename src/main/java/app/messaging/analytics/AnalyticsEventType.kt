package app.messaging.analytics

/**
 * A messaging analytics event: the action, category and label it is tracked under. Events opened
 * from somewhere carry that source as well.
 */
sealed class AnalyticsEventType(
    val action: String,
    val category: String,
    val label: String,
) {
    abstract class WithSource(
        action: String,
        category: String,
        label: String,
        val source: String,
    ) : AnalyticsEventType(action, category, label)
}
