package app.notification3

/**
 * Domain model built only from payloads whose event mentions retarget.
 */
data class RetargetSignupPushNotification(
    val title: String,
    val body: String,
    val event: String,
    val topic: String,
    val deeplink: String
)
