/*
 * Provides the singleton AppUserRepository. DomainUser records are cached in a database cache and
 * an in-memory cache, both tagged with this module's VERSION_CODE. Both caches are passed,
 * database first, to UserRepository together with a Holder<String> for the current user
 * identifier. StringStoreModule is included, so its bindings become part of any component that
 * installs this module.
 */
package com.cydaza.rider.injector.application

import app.cache.DatabaseCache
import app.cache.SharedDatabaseHelper
import app.cache.VersionValidityPolicy
import app.cache2.InMemoryCache
import app.di12.StringStoreModule
import app.injection.Clock2
import app.user.UserRepository
import app.user3.AppUserRepository
import authorization.Holder
import com.cydaza.rider.database.repository.CacheItem
import com.cydaza.rider.database.repository.CacheItemGsonAdapter
import com.cydaza.rider.domain.user.DomainUser
import com.google.gson.reflect.TypeToken
import dagger.Module
import dagger.Provides
import java.lang.reflect.Type
import javax.inject.Singleton

@Module(
    includes = [
        StringStoreModule::class
    ]
)
open class AppUserRepositoryModule {

    @Provides
    @Singleton
    fun providesAppUserDataSerializer(): CacheItemGsonAdapter<String, DomainUser> {
        val type: Type = object : TypeToken<CacheItem<DomainUser>>() {}.type
        return CacheItemGsonAdapter(type)
    }

    /**
     * The injected VersionValidityPolicy is not created in this module. Its version comes from
     * elsewhere in the component and may differ from the VERSION_CODE passed alongside it.
     */
    @Provides
    @Singleton
    fun provideAppUserInMemoryDataSource(
        cachePolicyVersion: VersionValidityPolicy,
        timeProvider: Clock2
    ): InMemoryCache<String, DomainUser> {
        return InMemoryCache(
            VERSION_CODE,
            timeProvider,
            listOf(cachePolicyVersion)
        )
    }

    @Provides
    @Singleton
    fun provideAppUserDatabaseDataSource(
        cachePolicyVersion: VersionValidityPolicy,
        timeProvider: Clock2,
        databaseHelper: SharedDatabaseHelper,
        dataSerializer: CacheItemGsonAdapter<String, DomainUser>
    ): DatabaseCache<String, DomainUser> {
        return DatabaseCache(
            VERSION_CODE,
            timeProvider,
            listOf(cachePolicyVersion),
            databaseHelper,
            dataSerializer,
            DomainUser::class.java
        )
    }

    @Provides
    @Singleton
    open fun provideAppUserRepository(
        appCurrentUserIdentifierDataSource: Holder<String>,
        inMemoryCacheDataSource: InMemoryCache<String, DomainUser>,
        databaseCacheDataSource: DatabaseCache<String, DomainUser>
    ): AppUserRepository {
        return UserRepository(
            listOf(
                databaseCacheDataSource,
                inMemoryCacheDataSource
            ),
            appCurrentUserIdentifierDataSource
        )
    }

    companion object {
        /**
         * Separate from AppAuthorizationRepositoryModule.VERSION_CODE despite the equal value;
         * changing one does not change the other.
         */
        const val VERSION_CODE = 1
    }
}
