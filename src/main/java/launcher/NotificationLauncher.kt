package launcher

import android.content.Context
import android.content.Intent
import com.cydaza.rider.presentation.splash.SplashActivity

/**
 * Opens the app from a tapped journey notification: the start screen, on top of a new task,
 * carrying the journey identifier.
 */
object NotificationLauncher {
    const val EXTRA_JOURNEY_IDENTIFIER = "journey_identifier"

    fun launch(context: Context, journeyIdentifier: String) {
        val intent = Intent(context, SplashActivity::class.java)
            .putExtra(EXTRA_JOURNEY_IDENTIFIER, journeyIdentifier)
        // NEW_TASK is needed because the context may not be an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        context.startActivity(intent)
    }
}
