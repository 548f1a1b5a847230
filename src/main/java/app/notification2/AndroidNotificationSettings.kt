/*
 * Reports whether the app may post notifications and opens the system notification settings for
 * this app, implementing NotificationSettingsGateway on top of NotificationManagerCompat.
 */
package app.notification2

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

class AndroidNotificationSettings(val context: Context) : NotificationSettingsGateway {

    private val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)

    /**
     * A runtime notification permission exists only from Android 13 (TIRAMISU) on, so older
     * versions return false.
     */
    override fun isPermissionRequired(): Boolean
        = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    override fun areNotificationsAllowed(): Boolean
        = notificationManager.areNotificationsEnabled() && if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26. A single channel with importance NONE makes the
            // whole result false, even while the app-level switch is on.
            notificationManager.notificationChannels.firstOrNull { it.importance == NotificationManagerCompat.IMPORTANCE_NONE } == null
        } else {
            true
        }

    override fun openAppNotificationSettings() {
        val intent: Intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        context.startActivity(intent)
    }
}
