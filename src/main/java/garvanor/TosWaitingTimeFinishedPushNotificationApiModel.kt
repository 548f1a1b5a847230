/*
 * Turns a push payload of string keys into this model, then into a notification. Only payloads
 * whose event names the cooldown-finished marker become a notification.
 */
package garvanor

data class TosWaitingTimeFinishedPushNotificationApiModel(
    val title: String,
    val body: String,
    val userId: String,
    val event: String,
    val profile: String
){

    fun toNotification(): TosWaitingTimeFinishedPushNotification? {
        // This is a substring match, so an event such as "x_tos_cooldown_finished" also passes. An
        // empty or missing event fails and gives null.
        if (event.contains("tos_cooldown_finished")) {
            return TosWaitingTimeFinishedPushNotification(
                userId = userId,
                title = title,
                body = body,
                profile = profile,
                event = event
            )
        }

        return null
    }

    companion object ApiModelCompanion {
        /**
         * A missing key becomes an empty string rather than failing. The user id is read from the
         * "rider_id" key.
         */
        fun fromPayload(payload: Map<String, String>): TosWaitingTimeFinishedPushNotificationApiModel {
            return TosWaitingTimeFinishedPushNotificationApiModel(
                title = payload["title"].orEmpty(),
                body = payload["body"].orEmpty(),
                userId = payload["rider_id"].orEmpty(),
                event = payload["event"].orEmpty(),
                profile = payload["profile"].orEmpty()
            )
        }
    }
}
