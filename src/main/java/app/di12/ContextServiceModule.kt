/*
 * Binds NotificationSettingsGateway to AndroidNotificationSettings on the injected context,
 * creating a new one per injection.
 */
package app.di12

import android.content.Context
import app.notification2.AndroidNotificationSettings
import app.notification2.NotificationSettingsGateway
import dagger.Module
import dagger.Provides

@Module
class ContextServiceModule {

    @Provides
    fun provideContextService(context: Context): NotificationSettingsGateway {
        return AndroidNotificationSettings(context)
    }
}
