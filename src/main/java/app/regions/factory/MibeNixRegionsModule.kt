/*
 * Dagger module that wires geofence region data. A Retrofit service built from the environment's
 * server API URL backs MibeNixRegionsRepository, which serves as the GeofenceApi. That API,
 * together with a ReactiveCache wrapping a single InMemoryCache, backs GeofenceRegionsRepository.
 * The repository is then handed both to a lookup delegate and to a stream that also takes a thread
 * scheduler. The cache, the reactive cache and the repository are @Reusable, so Dagger may share
 * their instances. The other providers may build a new object for each injection.
 */
package app.regions.factory

import api.ApiClient
import api.RetrofitServiceFactory
import app.cache.ReactiveCache
import app.cache.VersionValidityPolicy
import app.cache2.InMemoryCache
import app.environment2.Environment2
import app.geofence.GeofenceApi
import app.geofence.GeofenceRegionsDelegate
import app.geofence.GeofenceRegionsLookup
import app.geofence.GeofenceRegionsRepository
import app.geofence.GeofenceRegionsStream
import app.geofence.GeofenceRegionsStreamSource
import app.injection.Clock2
import app.regions.MibeNixRegionsRepository
import com.cydaza.movo.data.regions.MibeNixRegionsApiDefinition
import com.cydaza.movo.domain.regions.AssetGeofence
import dagger.Module
import dagger.Provides
import dagger.Reusable
import scheduling.SchedulerProvider2 as ThreadScheduler

@Module
open class MibeNixRegionsModule {

    @Provides
    fun createGeofenceResource(resource: GeofenceRegionsRepository): GeofenceRegionsLookup =
        GeofenceRegionsDelegate(resource)

    @Provides
    fun createScheduledGeofenceResource(
        resource: GeofenceRegionsRepository,
        threadScheduler: ThreadScheduler
    ): GeofenceRegionsStreamSource =
        GeofenceRegionsStream(resource, threadScheduler)

    /**
     * Entries are keyed by String and hold AssetGeofence values, and the injected clock is handed
     * to the cache.
     */
    @Reusable
    @Provides
    fun createGeofenceCache(timeProvider: Clock2): InMemoryCache<String, AssetGeofence> =
        InMemoryCache(2, timeProvider, listOf(VersionValidityPolicy(2)))

    @Provides
    fun createMibeNixRegionsApi(definition: MibeNixRegionsApiDefinition): GeofenceApi =
        MibeNixRegionsRepository(definition)

    /**
     * The base URL is read from the environment each time this provider runs.
     */
    @Provides
    fun createMibeNixRegionsApiDefinition(
        environment: Environment2,
        client: ApiClient
    ): MibeNixRegionsApiDefinition =
        RetrofitServiceFactory(
            environment.getServerApiUrl(),
            client
        ).createService(MibeNixRegionsApiDefinition::class)

    /**
     * The cache argument comes from createCacheRepository, so the InMemoryCache is the only layer
     * it wraps.
     */
    @Reusable
    @Provides
    fun createGeofenceRepository(
        repository: ReactiveCache<String, AssetGeofence>,
        api: GeofenceApi
    ): GeofenceRegionsRepository = GeofenceRegionsRepository(
        api,
        repository
    )

    @Reusable
    @Provides
    fun createCacheRepository(
        cacheDataSource: InMemoryCache<String, AssetGeofence>
    ): ReactiveCache<String, AssetGeofence> =
        ReactiveCache(
            listOf(
                cacheDataSource
            )
        )

    companion object
}
