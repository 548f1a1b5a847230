/*
 * Checks that a data push about a journey becomes a notification that opens that journey. The test
 * signs a rider into the hosted app and orders a ride on the server to get a real journey id. It
 * then creates the messaging service through Robolectric and hands it a message with only a data
 * map. The notification is read back from the shadow NotificationManager, and the intent behind
 * its tap is checked for its target activity and its parcelable extra.
 */
package com.cydaza.rider.push

import android.app.NotificationManager
import api.RetrofitServiceFactory
import app.user.toDomainUser
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.data.user.PublicUserRetrievalApiDefinition
import com.cydaza.rider.domain.authorization.model.OAuthAuthorization
import com.cydaza.rider.presentation.notification.JourneyNotificationHandlerActivity
import com.cydaza.rider.service.model.JourneyNotification
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnServer
import testsupport.SignedUpRider

/** Job 58 (push notifications): a journey-state push for the signed-in rider shows a notification that opens the journey. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class JourneyPushTest {

    @Test
    fun journeyPushShowsANotificationThatOpensTheJourney() {
        val app = RuntimeEnvironment.getApplication() as RiderApplication
        val rider = RiderOnServer()
        // The id of a ride ordered on the server, sent as the push's journey_id.
        val journeyId = rider.orderRide()
        val user = RetrofitServiceFactory(SignedUpRider.environment.serverApiUrl, rider.client)
            .createService(PublicUserRetrievalApiDefinition::class).getUser("Bearer ${rider.token}").blockingGet().model.toDomainUser()
        // The session the authenticator leaves: the rider and their authorization stored.
        app.appComponent.authorizationRepository.save(user.id, OAuthAuthorization("Bearer", rider.token, null))
        app.appComponent.appUserManager.setCurrentUser(user)

        // create() runs the service's onCreate before the message is delivered.
        val service = Robolectric.buildService(CydazaFirebaseMessagingService::class.java).create().get()
        // The message has no notification part: the title, body, ids and event are all in the data
        // map.
        service.onMessageReceived(RemoteMessage.Builder("rider@fcm.googleapis.com").setData(mapOf(
            "title" to "Your driver is here", "body" to "Meet them at Puerta del Sol",
            "journey_id" to journeyId, "rider_id" to user.id, "event" to "arrived")).build())

        // single() fails if no notification or more than one was posted.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Your driver is here", shadowOf(shown).contentTitle)
        assertEquals("Meet them at Puerta del Sol", shadowOf(shown).contentText)
        // The intent the notification's PendingIntent was built from.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(JourneyNotificationHandlerActivity::class.java.name, tap.component!!.className)
        // The extra must equal a JourneyNotification built from the pushed journey id and the
        // rider's user id.
        assertEquals(JourneyNotification(journeyId, user.id), tap.getParcelableExtra<JourneyNotification>("journeyNotification"))
    }
}
