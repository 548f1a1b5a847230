/*
 * Reports the feature as enabled exactly when the gateway says notifications are allowed, checked
 * again on every read.
 */
package analytics2

import app.notification2.NotificationSettingsGateway
import app.tracking.FeatureToggle

class NotificationsProvider(private val notificationManager: NotificationSettingsGateway) : FeatureToggle {
    override val isEnabled: Boolean
        get() = notificationManager.areNotificationsAllowed()
}
