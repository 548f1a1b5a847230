/*
 * Holds a notifications resource and an app user manager, both given at construction, as read-only
 * properties, and adds no behaviour of its own.
 */
package app.notification

import app.user3.AppUserManager

class ActiveNotificationsProvider(activeNotificationsResource: ActiveNotificationsResource,
                                  appUserResource: AppUserManager): NotificationsProvider {

    val activeNotifications: ActiveNotificationsResource = activeNotificationsResource
    val appUsers: AppUserManager = appUserResource

}
