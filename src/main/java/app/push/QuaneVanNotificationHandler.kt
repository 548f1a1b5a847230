/*
 * Turns journey state-update pushes into system notifications. handle parses the payload and drops
 * it unless it has a non-blank journey id. It continues only if restoreSession succeeds for that
 * user, and in that case it also creates the notification channel. The notification is posted at
 * once when the app status is valid or the user is current; otherwise it is posted only if the
 * observed current journey differs from the pushed one. Notifications are keyed by the journey
 * id's hash, so a later update for the same journey reuses the same id.
 */
package app.push

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import app.alvalin.UiStateName
import app.validation.Validatable
import com.google.firebase.messaging.RemoteMessage
import logging3.loggerOf
import notifications2.StateUpdatePushNotification
import notifications2.StateUpdatePushNotificationApiModel
import notifications2.UserJourneyManager
import notifications2.configureStateNotification
import notifications2.createChannel
import notifications2.toDomain

/**
 * Implementation of [PushHandler] that will show the notification depending on the app and journey status
 * @param [appContext] to access to system services
 * @param [priority] to define the order of the handler
 * @param [appStatus] to the status of the application
 * @param [notificationUserRequirements] to get the requirements to show the notification
 */
class QuaneVanNotificationHandler(
    private val appContext: Context,
    override val priority: Int,
    private val notificationUserRequirements: UserJourneyManager,
    private val appStatus: Validatable
) : PushHandler {
    companion object {}

    override val tag = "Travelo"

    val notificationManager: NotificationManager by lazy {
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun handle(
        remoteMessage: RemoteMessage
    ): Boolean {
        val params = remoteMessage.data
        val factory = StateUpdatePushNotificationApiModel
        // A null domain model or a blank journey id ends handling here with false.
        val optionalStateUpdate = factory.fromPayload(params).toDomain()?.takeIf {
            it.journeyIdentifier.isNotBlank()
        } ?: return false
        // Both values are read before createChannelIfAllowed calls restoreSession, and
        // recordDisplay uses these earlier values.
        val isGraphCreated = notificationUserRequirements.hasJourney(optionalStateUpdate.userIdentifier)
        val isCurrentUser = isCurrentUser(optionalStateUpdate.userIdentifier)

        return if (createChannelIfAllowed(optionalStateUpdate.userIdentifier)) {
            showIfAllowed(optionalStateUpdate.userIdentifier, optionalStateUpdate.journeyIdentifier) {
                postNotification(optionalStateUpdate)
            }
            // Runs whether or not the notification is posted, including when posting waits on the
            // journey observer.
            recordDisplay(optionalStateUpdate, isGraphCreated, isCurrentUser)
            true
        } else {
            loggerOf(this).log("Notification won't be show something went wrong")
            false
        }
    }

    fun isInForeground(): Boolean = appStatus.isValid()

    fun isCurrentUser(userId: String): Boolean = notificationUserRequirements.isCurrentUser(userId)

    fun showIfAllowed(userId: String, journeyId: String, showNotificationBlock: () -> Unit) {
        if (isInForeground()) {
            showNotificationBlock()
        } else if (isCurrentUser(userId)) {
            showNotificationBlock()
        } else {
            checkRequirements(userId, journeyId, showNotificationBlock)
        }
    }

    fun checkRequirements(userId: String, journeyId: String, showNotificationBlock: () -> Unit) {
        // showIfChanged posts only when the reported journey id differs from the pushed one; when
        // the callback fires depends on observeCurrentJourney.
        notificationUserRequirements.observeCurrentJourney(userId) { showIfChanged(journeyId, showNotificationBlock, it) }
    }

    fun recordDisplay(
        notification: StateUpdatePushNotification,
        isGraphCreated: Boolean,
        isCurrentUser: Boolean,
    ) {
        // Fetches only for an existing journey of the current user, and never for the Home state.
        if (isGraphCreated && isCurrentUser && notification.stateName != UiStateName.Home) {
            notificationUserRequirements.fetchQuaneVan(notification.userIdentifier, notification.journeyIdentifier)
        }
    }

    fun postNotification(stateUpdate: StateUpdatePushNotification) {
        // Before API 26 the old notification for this journey is cancelled first; notify below
        // uses the same hash as its id.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            cancelNotification(stateUpdate.journeyIdentifier)
        }
        val channelId = "cydaza_rider"
        val builder = NotificationCompat.Builder(appContext, channelId)
        builder.configureStateNotification(
            stateUpdate.title,
            stateUpdate.message,
            stateUpdate.journeyIdentifier,
            stateUpdate.userIdentifier,
            stateUpdate.stateName,
            stateUpdate.isHotHire
        )
        notificationManager.notify(stateUpdate.journeyIdentifier.hash(), builder.build())
    }

    fun cancelNotification(journeyIdentifier: String) {
        notificationManager.cancel(journeyIdentifier.hash())
    }

    fun createChannelIfAllowed(userId: String): Boolean {
        return if (hasPermission(userId)) {
            val channelId = "cydaza_rider"
            val name = "Travelo Passenger"
            notificationManager.createChannel(appContext, channelId, name)
            true
        } else {
            false
        }
    }

    /**
     * A false result stops handle before any channel or notification is created.
     */
    fun hasPermission(userId: String): Boolean = notificationUserRequirements.restoreSession(userId)
}

/**
 * Example: if the pushed journey is A and the current one is B, the notification is posted; if the
 * current one is A, nothing is posted.
 */
private fun showIfChanged(journeyId: String, showNotificationBlock: () -> Unit, currentJourneyId: String) {
    if (currentJourneyId != journeyId) showNotificationBlock()
}
