package app.notification.documents

import app.notification4.Notification2

/**
 * A push notification received after the arrival of the user's document result.
 *
 * It contains a title and a message body which is meant to be displayed on the push notification,
 * the user it refers to and the profile.
 *
 * IMPORTANT: the [DocumentValidationNotifier] uses the user id and the event of this class
 * to build the id of the push, which it uses to cancel the previous one.
 * This class can represent an error event result, if that's the case the [isError] flag parameter
 * is true
 */
data class DocumentValidationNotification(
    override val userId: String,
    val title: String,
    val body: String,
    val profile: String,
    val event: String,
    val isError: Boolean,
) : Notification2
