/*
 * Abstracts the notification permission check and the settings screen, which
 * AndroidNotificationSettings implements.
 */
package app.notification2

interface NotificationSettingsGateway {
    fun isPermissionRequired(): Boolean
    fun areNotificationsAllowed(): Boolean
    fun openAppNotificationSettings()
}
