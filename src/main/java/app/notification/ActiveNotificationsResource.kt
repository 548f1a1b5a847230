/*
 * Wraps a ConfigStore given at construction and exposes it unchanged.
 */
package app.notification

class ActiveNotificationsResource(
        appNotificationRepository: ConfigStore) {

    val notificationRepository: ConfigStore = appNotificationRepository

}
