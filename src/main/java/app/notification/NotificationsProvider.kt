package app.notification

/**
 * The notifications source NotificationsModule provides (ActiveNotificationsProvider); nothing
 * calls a member of it.
 */
interface NotificationsProvider
