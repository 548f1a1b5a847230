/*
 * Wires the driver-profile feature into a Dagger graph. A Retrofit service built from the
 * environment's server URL and ApiClient becomes the remote API, and an in-memory cache wrapped in
 * a ReactiveCache becomes the local store. Both feed DriverProfileRepository, which the fetcher
 * wraps and the view model consumes. Dagger orders the calls from parameter types, so each
 * provider's inputs come from another provider here or from bindings elsewhere in the graph.
 */
package app.driverprofile3

import analytics2.AnalyticsTracker
import api.ApiClient
import api.RetrofitServiceFactory
import androidx.lifecycle.ViewModel
import app.cache.ReactiveCache
import app.cache.TtlValidityPolicy
import app.cache.VersionValidityPolicy
import app.cache2.InMemoryCache
import app.driverprofile.DriverProfileFetch
import app.driverprofile.DriverProfileFetcher
import app.driverprofile.DriverProfileRepository
import app.driverprofile.PublicDriverProfileApi
import app.driverprofile2.DriverProfileViewModel
import app.environment2.Environment2
import app.injection.Clock2
import com.cydaza.rider.data.driverprofile.PublicDriverProfileApiDefinition
import com.cydaza.rider.domain.driverprofile.PublicDriverProfile
import dagger.Module
import dagger.Provides
import driverprofile2.PublicDriverProfileRepositoryImpl
import scheduling.SchedulerProvider2

@Module
class DriverProfileModule() {

    @Provides
    fun provideProfileSource(resource: DriverProfileRepository): DriverProfileFetch = DriverProfileFetcher(
        resource = resource
    )

    @Provides
    fun provideProfileRemoteSource(definition: PublicDriverProfileApiDefinition): PublicDriverProfileApi =
        PublicDriverProfileRepositoryImpl(definition)

    /**
     * The service's base URL is read from Environment2 each time this provider runs.
     */
    @Provides
    fun provideProfileApiDefinition(environment: Environment2, client: ApiClient): PublicDriverProfileApiDefinition =
        RetrofitServiceFactory(environment.serverApiUrl, client).createService(PublicDriverProfileApiDefinition::class)

    @Provides
    fun provideProfileMemoryCache(timeProvider: Clock2): InMemoryCache<String, PublicDriverProfile> {
        // The TTL policy gets the same Clock2 as the cache, so expiry checks and the cache share
        // one time source.
        val memoryCachePolicies = listOf(
            VersionValidityPolicy(1),
            TtlValidityPolicy.factory.create(timeProvider)
        )

        return InMemoryCache(1, timeProvider, memoryCachePolicies)
    }

    @Provides
    fun provideProfileCacheRepository(
        memoryCacheDataSource: InMemoryCache<String, PublicDriverProfile>
    ) = ReactiveCache(listOf(memoryCacheDataSource))

    /**
     * Pairs the remote API with the reactive cache; provideProfileSource wraps the result in
     * DriverProfileFetcher.
     */
    @Provides
    fun provideGetPublicDriverProfileUseCase(
        api: PublicDriverProfileApi,
        repository: ReactiveCache<String, PublicDriverProfile>
    ) = DriverProfileRepository(api, repository)

    /**
     * Bound as the plain ViewModel type, so injection sites receive the base class, not
     * DriverProfileViewModel.
     */
    @Provides
    fun provideDriverProfileViewModel(
        getPublicDriverProfileUseCase: DriverProfileFetch,
        analyticsService: AnalyticsTracker,
        threadScheduler: SchedulerProvider2
    ): ViewModel =
        DriverProfileViewModel(
            getPublicDriverProfileUseCase,
            analyticsService,
            threadScheduler
        )

    companion object
}
