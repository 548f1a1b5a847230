/*
 * Subscribes once at startup to the auth events filtered to deprecation notifications, and
 * launches the deprecation screen for each one. The subscription is passed to ignore() rather than
 * stored, so nothing here ends it.
 */
package app.bootstrap

import android.app.Application
import android.content.Intent
import app.disposal.ignore
import app.startup.ApplicationBootstrap
import auth.events.AuthEventStream
import auth.events.AuthEventType
import com.cydaza.rider.presentation.deprecation.DeprecationActivity

/**
 * Bootstrap component that opens [DeprecationActivity] whenever a deprecation notification is received.
 *
 * @property notificationCenter The notification center for receiving deprecation notifications
 */
class DeprecationBootstrap(
    private val notificationCenter: AuthEventStream,
) : ApplicationBootstrap {

    override fun initialize(application: Application) {
        notificationCenter.eventsOf(AuthEventType.DEPRECATION_NOTIFICATION)
            .subscribe {
                val intent = Intent(application, DeprecationActivity::class.java).apply {
                    // NEW_TASK is required because startActivity is called on the Application
                    // context rather than an Activity. Together with CLEAR_TASK, it replaces the
                    // existing task, so the deprecation screen is left as its only activity.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
                application.startActivity(intent)
            }
            .ignore()
    }
}
