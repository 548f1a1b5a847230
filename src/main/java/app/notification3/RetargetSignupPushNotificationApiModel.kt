/*
 * Raw push payload model. Factory.create reads five string keys from a message data map and
 * substitutes empty strings for missing ones. toNotificationModel keeps the payload only when the
 * event text contains "retarget" and returns null otherwise.
 */
package app.notification3

data class RetargetSignupPushNotificationApiModel(
    val title: String,
    val body: String,
    val event: String,
    val topic: String,
    val deeplink: String
) {

    fun toNotificationModel() =
        if (event.contains("retarget")) {
            RetargetSignupPushNotification(
                title = title,
                body = body,
                event = event,
                topic = topic,
                deeplink = deeplink
            )
        } else {
            null
        }

    companion object Factory {
        fun create(payload: Map<String, String>) =
            RetargetSignupPushNotificationApiModel(
                title = payload["title"] ?: "",
                body = payload["body"] ?: "",
                event = payload["event"] ?: "",
                topic = payload["topic"] ?: "",
                deeplink = payload["deeplink"] ?: ""
            )
    }
}
