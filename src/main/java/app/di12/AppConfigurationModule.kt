/*
 * Wires app configuration in three layers: a singleton AppConfigStore on the context serves as the
 * repository, a singleton AppConfigurationWrapper sits on top of it, and an unscoped
 * ResourceAvailabilityCondition checks that wrapper. Because the first two are singletons, every
 * condition created here looks at the same configuration instance.
 */
package app.di12

import android.content.Context
import app.bundle.Condition
import app.bundle.ResourceAvailabilityCondition
import app.configuration.AppConfiguration
import app.configuration.AppConfigurationRepository
import app.configuration.AppConfigurationWrapper
import app.config3.AppConfigStore
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppConfigurationModule {

    @Provides
    @Singleton
    fun provideAppConfigurationRepository(context: Context): AppConfigurationRepository {
        return AppConfigStore(context)
    }

    @Provides
    @Singleton
    fun provideAppConfigurationResource(
        appConfigurationRepository: AppConfigurationRepository
    ): AppConfiguration {
        return AppConfigurationWrapper(appConfigurationRepository)
    }

    @Provides
    fun provideAppConfigurationState(
        appConfigurationResource: AppConfiguration
    ): Condition {
        return ResourceAvailabilityCondition(appConfigurationResource)
    }
}
