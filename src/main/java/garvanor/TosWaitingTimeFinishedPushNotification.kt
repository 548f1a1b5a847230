/*
 * Holds a terms-of-service waiting-time push for one user, exposing its title, body and event,
 * plus one deep link.
 */
package garvanor

import app.notification4.Notification2

data class TosWaitingTimeFinishedPushNotification(
    override val userId: String,
    private val title: String,
    private val body: String,
    private val profile: String,
    private val event: String
) : Notification2 {

    /**
     * Constant: every instance returns this same link, whatever its fields hold.
     */
    fun getDeepLink(): String = "ridely:///tos_waiting_time"

    fun getTitle(): String = title

    fun getBody(): String = body

    fun getEvent(): String = event

    companion object PushNotificationCompanion
}
