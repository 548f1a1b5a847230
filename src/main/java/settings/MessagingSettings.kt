package settings

/**
 * The messaging settings of the app: whether the rider may hold several conversations at once and
 * whether the messaging analytics are sent.
 */
data class MessagingSettings(
    val multiConversationEnabled: Boolean,
    val analyticsTrackingEnabled: Boolean,
) {
    fun isMultiConversation(): Boolean = multiConversationEnabled

    fun isAnalyticsTrackingEnabled(): Boolean = analyticsTrackingEnabled
}
