/*
 * Provides hosts as a ReactiveCache backed only by a database cache on the SharedDatabaseHelper,
 * stored at version 6 and serialized with a Gson CacheItem adapter. HostsManager joins that cache
 * with a PredefinedHostRepository, which here is a DebugHostsProvider.
 */
package com.cydaza.rider.injector.application

import app.cache.DatabaseCache
import app.cache.ReactiveCache
import app.cache.SharedDatabaseHelper
import app.cache.VersionValidityPolicy
import clock.Clock
import com.cydaza.rider.database.repository.CacheItem
import com.cydaza.rider.database.repository.CacheItemGsonAdapter
import com.cydaza.rider.domain.admin.hostspanel.Host
import com.google.gson.reflect.TypeToken
import dagger.Module
import dagger.Provides
import app.debughosts.DebugHostsProvider
import admin2.HostsManager
import admin2.PredefinedHostRepository

@Module
internal open class HostResourceModule {

    @Provides
    fun providesDataSerializer(): CacheItemGsonAdapter<String, Host> {
        val type = (object : TypeToken<CacheItem<out Host>>() {}).type
        return CacheItemGsonAdapter(type)
    }


    /**
     * This method is open, as is the class, so a subclass of this module can override how
     * HostsManager is built.
     */
    @Provides
    open fun provideHostRepository(hostRepository: ReactiveCache<String, Host>, predefinedHostRepository: PredefinedHostRepository): HostsManager =
            HostsManager(hostRepository, predefinedHostRepository)

    @Provides
    fun provideHostCache(inDiskCacheDataSource: DatabaseCache<String, Host>): ReactiveCache<String, Host> {
        return ReactiveCache(
                listOf(inDiskCacheDataSource)
        )
    }

    /**
     * There is no TTL policy, so entries are checked only against the version, and both the cache
     * and its policy use 6.
     */
    @Provides
    fun provideHostDiskCache(timeProvider: Clock, databaseHelper: SharedDatabaseHelper, dataSerializer: CacheItemGsonAdapter<String, Host>): DatabaseCache<String, Host> {
        return DatabaseCache(6, timeProvider, listOf(VersionValidityPolicy(6)), databaseHelper, dataSerializer, Host::class.java)
    }

    @Provides
    fun providePredefinedHostRepository() : PredefinedHostRepository = DebugHostsProvider()

    companion object
}
