/*
 * Provides the key-value stores. A persistent datasource keyed by user and a volatile one share
 * the KeyValueDatasource type and are told apart by @Named qualifiers. MigratingKeyValueStore
 * combines both with a list of Migrator objects; the migrators shown are preference classes bound
 * to the same user id.
 */
package app.di15

import android.content.Context
import app.prefs.OnboardingPreferences
import app.prefs.UserConfigPreferences
import com.cydaza.rider.domain.user.DomainUser
import dagger.Module
import dagger.Provides
import dagger.Reusable
import javax.inject.Named
import storage.PersistentDatasource
import storage.VolatileDatasource
import storage.migration.KeyValueDatasource
import storage.migration.MigratingKeyValueStore
import storage.migration.Migrator

@Module
class CacheModule {

    @Provides
    @Named("PERSISTENT")
    fun providePersistentCache(context: Context, user: DomainUser): KeyValueDatasource {
        return PersistentDatasource(context, user.id)
    }

    @Provides
    @Reusable
    fun provideCacheRepository(
        @Named("VOLATILE") volatile: KeyValueDatasource,
        @Named("PERSISTENT") persistent: KeyValueDatasource,
        migrators: Set<@JvmSuppressWildcards Migrator>
    ): MigratingKeyValueStore {
        return MigratingKeyValueStore(
            volatile,
            persistent,
            migrators.toList()
        )
    }

    @Provides
    @Reusable
    @Named("VOLATILE")
    fun provideVolatileCache(): KeyValueDatasource {
        return VolatileDatasource()
    }

    @Provides
    fun provideOnboardingMigrator(
        context: Context,
        user: DomainUser,
    ): Migrator = OnboardingPreferences(context, user.id)

    @Provides
    fun provideUserConfigMigrator(
        context: Context,
        user: DomainUser,
    ): Migrator = UserConfigPreferences(context, user.id)
}
