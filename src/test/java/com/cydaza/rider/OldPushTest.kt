package com.cydaza.rider

import android.app.NotificationManager
import android.content.Intent
import com.cydaza.rider.ui.activities.NotificationProxy
import com.cydaza.rider.ui.activities.SplashActivity
import com.cydaza.rider.ui.activities.journey.states.StateActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.OldAppHost
import testsupport.RiderOnServer

/**
 * Job 67 (old push): a signed-in rider's old app starts on the state of their hired ride; the GCM push of the
 * ride's next state puts its notification in the status bar, and tapping it opens the state screen again.
 */
class OldPushTest : OldAppHost() {

    @Test
    fun journeyPushNotifiesAndOpensTheStateScreen() {
        val rider = RiderOnServer()
        rider.moveTo(rider.orderRide(), "hired")
        signedIn(rider.email, "secret1")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        next(StateActivity::class.java)

        val push = Intent().putExtra("event", "arrived")
        Robolectric.buildIntentService(GCMIntentService::class.java, push).create().get().onHandleIntent(push)

        val app = RuntimeEnvironment.getApplication()
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(0)
        assertEquals(app.getString(R.string.notification_arrived), shadowOf(notification).contentText)
        val tap = shadowOf(notification.contentIntent).savedIntent
        Robolectric.buildActivity(NotificationProxy::class.java, tap).setup()
        next(StateActivity::class.java)
    }
}
