package com.cydaza.rider

import android.app.NotificationManager
import android.content.Intent
import android.widget.TextView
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
 * Job 67 (old push): a signed-in rider's old app opens on the state screen of their hired ride, with its driver and
 * taxi; the GCM push of the ride's next state (arrived) puts its notification in the status bar, and tapping it
 * opens the state screen again, on the arrived state.
 */
class OldPushTest : OldAppHost() {

    @Test
    fun journeyPushNotifiesAndOpensTheStateScreen() {
        val rider = RiderOnServer()
        val ride = rider.orderRide()
        rider.moveTo(ride, "hired", hold = true)
        val driver = rider.state(ride)["driver"].asJsonObject["name"].asString
        signedIn(rider.email, "secret1")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val app = RuntimeEnvironment.getApplication()

        val hired = open(StateActivity::class.java)
        await("the hired state shown") { hired.supportActionBar!!.title == app.getString(R.string.hired_window_title) }
        assertEquals(driver, hired.requireViewById<TextView>(R.id.tv_driver_info_name).text.toString())

        rider.moveTo(ride, "arrived", hold = true)
        val push = Intent().putExtra("event", "arrived")
        Robolectric.buildIntentService(GCMIntentService::class.java, push).create().get().onHandleIntent(push)

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(0)
        assertEquals(app.getString(R.string.notification_arrived), shadowOf(notification).contentText)
        val tap = shadowOf(notification.contentIntent).savedIntent
        Robolectric.buildActivity(NotificationProxy::class.java, tap).setup()
        val arrived = open(StateActivity::class.java)
        await("the arrived state shown") { arrived.supportActionBar!!.title == app.getString(R.string.arrived_title) }
        assertEquals(driver, arrived.requireViewById<TextView>(R.id.tv_driver_info_name).text.toString())
    }
}
