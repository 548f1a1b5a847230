/*
 * Receives push messages and token refreshes from Firebase Cloud Messaging. Dependencies arrive by
 * field injection in onCreate, and each incoming message is offered to the injected handlers in
 * priority order. When the token changes, the current token is read, announced on the auth event
 * stream and saved through the installation provider, and then device information is synced for
 * all users, with failures only logged.
 */
package com.cydaza.rider.push

import disposal.ignore
import app.bundle.OptionalStringSource
import app.notification.SyncDevicesUseCase
import app.push.PushHandler
import auth.events.AuthEvent
import auth.events.AuthEventStream
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.domain.analytics.Installation
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import device2.PushTokenInstallationProvider
import java.util.Optional
import javax.inject.Inject
import logging.loggerOf
import notifications2.ProcessorNameBuffer
import io.reactivex.rxkotlin.subscribeBy as h
import io.reactivex.rxkotlin.subscribeBy as l

class CydazaFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var getPushToken: OptionalStringSource

    @Inject
    lateinit var savePushToken: PushTokenInstallationProvider

    @Inject
    lateinit var sendDeviceInformationForAllUsers: SyncDevicesUseCase

    @Inject
    lateinit var messageProcessors: Set<@JvmSuppressWildcards PushHandler>

    @Inject
    lateinit var notificationCenter: AuthEventStream

    @Inject
    lateinit var notificationMetricManager: ProcessorNameBuffer

    /**
     * Injection runs first so that every lateinit field is set before a callback reads it; an
     * unset one throws on access.
     */
    override fun onCreate() {
        RiderApplication.injectService(this)
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Only the first processor, by priority, that handles the message is recorded
        for (handler in messageProcessors.sortedBy { it.priority }) {
            // Handlers are sorted ascending by priority on every message, so the lowest value is
            // tried first; if none returns true, nothing is recorded.
            if (handler.handle(remoteMessage)) {
                notificationMetricManager.enqueueProcessorName(handler.tag)
                break
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        getPushToken
            .execute()
            .h(::logPushTokenError, ::handleTokenOption)
            .ignore()
    }

    /**
     * The installation returned from saving the token only triggers the sync and is otherwise
     * unused; success is logged when the chain completes.
     */
    fun registerPushToken(token: String) {
        savePushToken.provide(token)
            .flatMap(::sendDeviceInformation)
            .l(::logPushTokenRefreshError, ::logPushTokenRefreshed)
            .ignore()
    }

    private fun logPushTokenError(error: Throwable) {
        loggerOf(this).error(error, "Error getting push token")
    }

    /**
     * An empty Optional skips handling, so no event is posted and nothing is registered.
     */
    private fun handleTokenOption(pushTokenOption: Optional<String>) {
        pushTokenOption.map(::handlePushToken)
    }

    private fun handlePushToken(token: String) {
        loggerOf(this).debug("Push token $token")

        notificationCenter.post(AuthEvent.NewPushToken(token))

        registerPushToken(token)
    }

    private fun sendDeviceInformation(installation: Installation) =
        sendDeviceInformationForAllUsers.execute()

    private fun logPushTokenRefreshError(error: Throwable) {
        loggerOf(this).error(error, "Error refreshing push token")
    }

    private fun logPushTokenRefreshed() {
        loggerOf(this).debug("Push token refreshed for all users")
    }
}
