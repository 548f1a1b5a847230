/*
 * Assembles call-context loading. Retrofit services for the call-context and platform-update
 * definitions, both on the environment's server API URL, are wrapped in remote sources. A
 * database-backed cache of CallContext keyed by String is wrapped in ReactiveCache.
 * CallContextService combines the call-context API, that cache and the platform-update API.
 * CallContextRepository pairs the service with a device UseCase and is handed out as
 * CallContextLoader. Only the cache data source and its serializer are @Reusable; every other
 * binding is built anew on each injection.
 */
package com.cydaza.rider.presentation.contact.injector

import api.ApiClient
import api.RetrofitServiceFactory
import app.cache.CacheDataSource
import app.cache.DatabaseCache
import app.cache.ReactiveCache
import app.cache.SharedDatabaseHelper
import app.cache.TtlValidityPolicy
import app.cache.VersionValidityPolicy
import app.environment2.Environment2
import app.calneria.data.CallContextRemoteSource
import app.calneria.data.CalneRiaPlatformRemoteSource
import app.injection.Clock2
import com.cydaza.rider.data.calneria.CallContextApiDefinition
import com.cydaza.rider.data.calneria.UpdateCalneRiaPlatformApiDefinition
import com.cydaza.rider.database.repository.CacheItemGsonAdapter
import com.cydaza.rider.domain.calneria.CallContext
import com.cydaza.rider.domain.calneria.CallContextRepository
import dagger.Module
import dagger.Provides
import dagger.Reusable
import device2.UseCase
import calneRia.CallContextApi
import calneRia.CallContextLoader
import calneRia.CallContextService
import calneRia.CalneRiaPlatformApi

@Module
class CallContextModule {

    @Provides
    fun provideCallContextApi(apiDefinition: CallContextApiDefinition): CallContextApi {
        return CallContextRemoteSource(
            apiDefinition = apiDefinition
        )
    }

    @Provides
    @Reusable
    fun provideCallContextCache(
        timeProvider: Clock2,
        databaseHelper: SharedDatabaseHelper,
        serializer: CacheItemGsonAdapter<String, CallContext>
    ): CacheDataSource<String, CallContext> {
        // The same number is written as the cache version and given to VersionValidityPolicy, so
        // changing it here keeps both in step.
        val callContextVersion = 2
        // Entries are checked by a version policy and a TTL policy, which uses the same Clock2 the
        // cache receives.
        return DatabaseCache(
            cacheVersion = callContextVersion,
            timeProvider = timeProvider,
            policies = listOf(
                VersionValidityPolicy(callContextVersion),
                TtlValidityPolicy.create(timeProvider)
            ),
            database = databaseHelper,
            serializer = serializer,
            clazz = CallContext::class.java
        )
    }

    @Provides
    @Reusable
    fun providesCallContextDataSerializer(): CacheItemGsonAdapter<String, CallContext> {
        // Passes the Type captured by the TypeToken subclass, which keeps CacheItem<CallContext>
        // despite generic erasure.
        return CacheItemGsonAdapter(CallContextSerializedType().type)
    }

    @Provides
    fun provideCallContextApiDefinition(
        environment: Environment2,
        client: ApiClient
    ): CallContextApiDefinition {
        return RetrofitServiceFactory(environment.serverApiUrl, client).createService(CallContextApiDefinition::class)
    }

    @Provides
    fun provideCallContextRepository(cacheDataSource: CacheDataSource<String, CallContext>): ReactiveCache<String, CallContext> {
        return ReactiveCache(listOf(cacheDataSource))
    }

    @Provides
    fun provideCallContextResource(
        callContextApi: CallContextApi,
        repository: ReactiveCache<String, CallContext>,
        updateCalneRiaPlatformApi: CalneRiaPlatformApi
    ): CallContextService {
        return CallContextService(
            callContextApi = callContextApi,
            repository = repository,
            updateCalneRiaPlatformApi = updateCalneRiaPlatformApi
        )
    }

    @Provides
    fun provideCallContextUseCase(
        callContextResource: CallContextService,
        getDeviceUseCase: UseCase
    ): CallContextLoader {
        // A provider named as a use case returns the repository typed as CallContextLoader, so
        // consumers see only the loader interface.
        return CallContextRepository(
            callContextResource = callContextResource,
            getDeviceUseCase = getDeviceUseCase
        )
    }

    @Provides
    fun provideUpdateCalneRiaPlatformApi(apiDefinition: UpdateCalneRiaPlatformApiDefinition): CalneRiaPlatformApi {
        return CalneRiaPlatformRemoteSource(apiDefinition = apiDefinition)
    }

    @Provides
    fun provideUpdateCalneRiaPlatformApiDefinition(environment: Environment2, client: ApiClient): UpdateCalneRiaPlatformApiDefinition {
        return RetrofitServiceFactory(environment.serverApiUrl, client).createService(UpdateCalneRiaPlatformApiDefinition::class)
    }

    companion object
}
