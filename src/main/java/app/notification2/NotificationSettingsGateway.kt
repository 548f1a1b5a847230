package app.notification2

/**
 * Notification permission state, plus a way to open this app's notification settings screen.
 */
interface NotificationSettingsGateway {
    val isPermissionRequired: Boolean
    val areNotificationsAllowed: Boolean
    fun openAppNotificationSettings()
}
