/*
 * Builds the notification stack from the bottom up. A singleton
 * SharedPreferencesNotificationsStore holds an Int-to-String map, and NotificationsDataRepository
 * exposes it as a ConfigStore. A singleton ActiveNotificationsResource wraps that store, and
 * ActiveNotificationsProvider joins it with the app-user manager. The class and
 * provideNotificationsResource are open, so a subclass can swap the provider.
 */
package app.di12

import android.content.Context
import app.notification.ActiveNotificationsProvider
import app.notification.ActiveNotificationsResource
import app.notification.ConfigStore
import app.notification.NotificationsProvider
import app.user3.AppUserManager
import authorization.Holder
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import notifications.NotificationsDataRepository
import notifications.SharedPreferencesNotificationsStore

@Module
open class NotificationsModule {
    /**
     * As a singleton it keeps the ConfigStore built at its first injection, even though the
     * ConfigStore binding itself is unscoped.
     */
    @Provides
    @Singleton
    fun provideActiveNotificationsResource(
        appNotificationRepository: ConfigStore,
    ): ActiveNotificationsResource =
        ActiveNotificationsResource(appNotificationRepository)

    @Provides
    fun provideNotificationDataSource(
        dataSource: Holder<Map<Int, String>>,
    ): ConfigStore =
        NotificationsDataRepository(dataSource)

    @Provides
    open fun provideNotificationsResource(
        appUserResource: AppUserManager,
        activeNotificationsResource: ActiveNotificationsResource,
    ): NotificationsProvider =
        ActiveNotificationsProvider(activeNotificationsResource, appUserResource)

    @Provides
    @Singleton
    fun provideNotificationStrings(context: Context): Holder<Map<Int, String>> =
        SharedPreferencesNotificationsStore(context)
}
