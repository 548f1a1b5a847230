/*
 * Provides per-user settings storage. SharedPreferences are opened from a file named after the
 * current user. LastPmExpiredAlertStore serves that file as UserConfigurationDataSource, and
 * UserConfigurationRepositoryImpl wraps it. Tooltip counts go through MigratingKeyValueStore
 * instead, separate from the per-user file.
 */
package app.di15

import android.content.Context
import android.content.SharedPreferences
import com.cydaza.rider.domain.user.DomainUser
import dagger.Module
import dagger.Provides
import preferences.LastPmExpiredAlertStore
import app.user3.UserConfigurationDataSource
import app.user3.UserConfigurationRepository
import app.user3.UserConfigurationRepositoryImpl
import app.user3.ToolTipRepository
import app.user3.ToolTipRepositoryImpl
import storage.migration.MigratingKeyValueStore

@Module
class UserConfigurationModule {

    fun preferencesFileName(user: DomainUser): String {
        return USER_CONFIGURATION_DATA_FILE + user.id
    }

    @Provides
    fun provideSharedPreferences(
        context: Context,
        currentUser: DomainUser
    ): SharedPreferences {
        // MODE_PRIVATE limits the file to this app. This SharedPreferences binding is unqualified,
        // so any SharedPreferences injected from this graph is the current user's file.
        return context.getSharedPreferences(
            preferencesFileName(currentUser),
            Context.MODE_PRIVATE
        )
    }

    @Provides
    fun provideUserConfigurationRepository(preferences: SharedPreferences): UserConfigurationDataSource {
        return LastPmExpiredAlertStore(preferences)
    }

    @Provides
    fun provideUserConfiguration(userConfigurationRepository: UserConfigurationDataSource): UserConfigurationRepository {
        return UserConfigurationRepositoryImpl(userConfigurationRepository)
    }

    @Provides
    fun provideEventCounterRepository(
        eventCounterResource: MigratingKeyValueStore
    ): ToolTipRepository = ToolTipRepositoryImpl(eventCounterResource)

    companion object {
        const val USER_CONFIGURATION_DATA_FILE = "user_configuration_"
    }
}
