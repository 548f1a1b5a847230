/*
 * Builds the chain for in-app call permissions. A Retrofit service for
 * CalneRiaPermissionChangeApiDefinition becomes a PermissionUpdater, and a database-backed cache
 * of CalneRiaPermissionsData keyed by String is wrapped in ReactiveCache. PermissionsRepository
 * joins the cache and the updater as PermissionChangeRepository. PermissionChangeResource wraps
 * that repository, and CalneRiaPermissionRequester wraps the resource as PermissionRequester. The
 * cache data source, its ReactiveCache and the Gson serializer are @Reusable; the rest are created
 * per injection.
 */
package com.cydaza.rider.presentation.contact.injector

import api.ApiClient
import api.RetrofitServiceFactory
import app.cache.CacheDataSource
import app.cache.DatabaseCache
import app.cache.ReactiveCache
import app.cache.SharedDatabaseHelper
import app.cache.VersionValidityPolicy
import app.environment2.Environment2
import app.calneria.data.PermissionChangeRemoteSource
import app.calneria.data.PermissionsRepository
import app.injection.Clock2
import com.cydaza.rider.data.calneria.CalneRiaPermissionChangeApiDefinition
import com.cydaza.rider.data.calneria.CalneRiaPermissionsData
import com.cydaza.rider.database.repository.CacheItemGsonAdapter
import dagger.Module
import dagger.Provides
import dagger.Reusable
import calneRia.CalneRiaPermissionRequester
import calneRia.PermissionChangeRepository
import calneRia.PermissionChangeResource
import calneRia.PermissionRequester
import calneRia.PermissionUpdater

@Module
class CalneRiaPermissionChangeModule {

    @Provides
    @Reusable
    fun provideCalneRiaPermissionCache(cacheDataSource: CacheDataSource<String, CalneRiaPermissionsData>): ReactiveCache<String, CalneRiaPermissionsData> {
        return ReactiveCache(listOf(cacheDataSource))
    }

    @Provides
    fun provideCalneRiaPermissionChangeApi(apiDefinition: CalneRiaPermissionChangeApiDefinition): PermissionUpdater {
        return PermissionChangeRemoteSource(apiDefinition = apiDefinition)
    }

    @Provides
    fun provideCalneRiaPermissionChangeApiDefinition(
        environment: Environment2,
        client: ApiClient
    ): CalneRiaPermissionChangeApiDefinition {
        // Uses the same server API URL and ApiClient as the other service definitions in these
        // modules.
        return RetrofitServiceFactory(environment.serverApiUrl, client).createService(CalneRiaPermissionChangeApiDefinition::class)
    }

    @Provides
    fun provideCalneRiaPermissionChangeRepository(
        cacheRepository: ReactiveCache<String, CalneRiaPermissionsData>,
        iAppCallPermissionChangeApi: PermissionUpdater
    ): PermissionChangeRepository {
        return PermissionsRepository(
            cacheRepository = cacheRepository,
            permissionChangeApi = iAppCallPermissionChangeApi
        )
    }

    @Provides
    fun provideCalneRiaPermissionResource(calneRiaPermissionChangeRepository: PermissionChangeRepository): PermissionChangeResource {
        return PermissionChangeResource(calneRiaPermissionChangeRepository = calneRiaPermissionChangeRepository)
    }

    @Provides
    fun provideCalneRiaPermissionUseCase(calneRiaPermissionResource: PermissionChangeResource): PermissionRequester {
        // The last three providers each wrap the previous layer, so requesting a
        // PermissionRequester builds the repository, the resource and the requester together.
        return CalneRiaPermissionRequester(calneRiaPermissionResource = calneRiaPermissionResource)
    }

    @Provides
    @Reusable
    fun provideCalneRiaPermissionCacheDataSource(
        timeProvider: Clock2,
        databaseHelper: SharedDatabaseHelper,
        serializer: CacheItemGsonAdapter<String, CalneRiaPermissionsData>
    ): CacheDataSource<String, CalneRiaPermissionsData> {
        // Unlike the call-context cache, only a version policy is listed here and no TTL policy.
        return DatabaseCache(
            cacheVersion = IN_APP_CALL_PERMISSION_VERSION,
            timeProvider = timeProvider,
            policies = listOf(VersionValidityPolicy(minVersion = IN_APP_CALL_PERMISSION_VERSION)),
            database = databaseHelper,
            serializer = serializer,
            clazz = CalneRiaPermissionsData::class.java
        )
    }

    @Provides
    @Reusable
    fun providesCalneRiaPermissionsDataSerializer(): CacheItemGsonAdapter<String, CalneRiaPermissionsData> {
        // The TypeToken subclass keeps the CacheItem<CalneRiaPermissionsData> generic type for
        // Gson.
        return CacheItemGsonAdapter(CalneRiaPermissionsDataSerializedType().type)
    }

    companion object {
        /**
         * Serves both as the stored cache version and as the minVersion the validity policy
         * accepts, so one change updates both.
         */
        const val IN_APP_CALL_PERMISSION_VERSION = 1
    }
}
