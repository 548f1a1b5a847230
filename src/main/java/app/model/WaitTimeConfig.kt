package app.model

/**
 * Wait-time display settings of an Integration; ConversationKitConfigFactory fills them from the
 * settings response (all flags false, no maximum and 60 default minutes when it has none).
 */
data class WaitTimeConfig(
    val enabled: Boolean,
    val showEstimate: Boolean,
    val showPosition: Boolean,
    val maxWaitMinutes: Int?,
    val defaultWaitMinutes: Int,
)
