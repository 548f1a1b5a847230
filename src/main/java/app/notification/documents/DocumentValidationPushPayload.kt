package app.notification.documents

/**
 * Represents the document validation push payload coming from the push
 * It has all the information needed to display a notification to the user.
 * ex: the riderId, the title, the body of the notification, the event and the profile.
 *
 *
 * IMPORTANT: See the factory function [fromPayload] to build this object from the push data.
 * */
data class DocumentValidationPushPayload(
    val title: String,
    val body: String,
    val userId: String,
    val event: String,
    val profile: String,
) {
    /**
     * Only events containing "document_validation" become notifications. Any of those that also
     * contain "error" are flagged isError. Every other event gives null.
     */
    fun toNotification() =
        if (event.contains("document_validation"))
            DocumentValidationNotification(
                userId = userId,
                title = title,
                body = body,
                profile = profile,
                event = event,
                isError = event.contains("error")
            ) else null

    companion object {
        /**
         * Missing keys become empty strings, so parsing never throws. The user id is read from
         * "rider_id".
         */
        fun fromPayload(payload: Map<String, String>) =
            DocumentValidationPushPayload(
                title = payload["title"] ?: "",
                body = payload["body"] ?: "",
                userId = payload["rider_id"] ?: "",
                event = payload["event"] ?: "",
                profile = payload["profile"] ?: ""
            )
    }
}
