/*
 * Opens the splash activity for a notification deep link after switching to the given user.
 * openDeepLink subscribes to the user switch, and each emitted result builds the intent in
 * launchSplash. The URI is attached as a VIEW action unless the result is NOT_FOUND, in which case
 * the splash opens without data.
 */
package splash

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.disposal.ignore
import com.cydaza.rider.presentation.splash.SplashActivity
import app.notification2.JourneyNotificationUserSwitcher

class SplashLauncher(private val context: Context, private val userSwitcher: JourneyNotificationUserSwitcher) {

    interface DeepLink {
        fun getUri(): Uri
    }

    private fun launchSplash(deepLink: DeepLink, state: JourneyNotificationUserSwitcher.SwitchResult) {
        val intent = Intent(context, SplashActivity::class.java)
        if (state != JourneyNotificationUserSwitcher.SwitchResult.NOT_FOUND) {
            intent.setAction("android.intent.action.VIEW")
            intent.setData(deepLink.getUri())
        }
        // Starting an activity from a context that is not an activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun openDeepLink(deepLink: DeepLink, userId: String) {
        (userSwitcher.switchUser(userId).subscribe { state ->
            launchSplash(deepLink, state)
        }).ignore()
    }
}
