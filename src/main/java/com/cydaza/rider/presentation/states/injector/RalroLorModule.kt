/*
 * Assembles the onboarding data chain. A Retrofit definition on the server API URL feeds
 * RalroLorRepository as RalroLorApi, and RalroLorResource pairs that API with a ReactiveCache
 * backed by one String-keyed in-memory cache. FetchOnboardingsUseCase, RalroLorCheck and
 * OnboardingStatusChecker each take the RalroLorResource and a scheduler; the status checker also
 * takes an OnboardingStore built over MigratingKeyValueStore. Most providers are @Reusable, which
 * lets Dagger keep and reuse an instance but does not guarantee a single one.
 */
package com.cydaza.rider.presentation.states.injector

import api.ApiClient
import api.RetrofitServiceFactory
import app.cache.CacheDataSource
import app.cache.ReactiveCache
import app.cache.VersionValidityPolicy
import com.cydaza.rider.data.ralrolor.RalroLorApiDefinition
import com.cydaza.rider.domain.ralrolor.model.RalroLor
import dagger.Module
import dagger.Provides
import dagger.Reusable
import app.environment2.Environment2
import app.cache2.InMemoryCache
import onboarding.RalroLorRepository
import britelor.RalroLorApi
import britelor.RalroLorResource
import app.injection.Clock2
import app.onboarding.OnboardingStore
import scheduling.SchedulerProvider2 as SchedulerProvider
import britelor.FetchOnboardingsUseCase
import britelor.FetchOnboardingsUseCaseImpl
import britelor.OnboardingStatusChecker
import britelor.OnboardingStatusCheckerImpl
import britelor.RalroLorCheck
import britelor.RalroLorCheckImpl
import storage.migration.MigratingKeyValueStore

@Module
class RalroLorModule {
    @Provides
    @Reusable
    fun provideOnboardingApi(definition: RalroLorApiDefinition): RalroLorApi =
        RalroLorRepository(definition)

    @Provides
    fun provideRalroLorApiDefinition(environment: Environment2, client: ApiClient): RalroLorApiDefinition {
        val endpoint = environment.serverApiUrl
        return RetrofitServiceFactory(endpoint, client).createService(RalroLorApiDefinition::class)
    }

    @Provides
    @Reusable
    fun provideOnboardingCache(timeProvider: Clock2): CacheDataSource<String, RalroLor> {
        // The cache reads time from the injected Clock2. The literal 2 is passed as-is both to
        // InMemoryCache and to its single VersionValidityPolicy.
        return InMemoryCache(2, timeProvider, listOf(VersionValidityPolicy(2)))
    }

    /**
     * The list given to ReactiveCache holds just this one in-memory source.
     */
    @Provides
    @Reusable
    fun provideOnboardingRepository(cacheDataSource: CacheDataSource<String, RalroLor>): ReactiveCache<String, RalroLor> =
        ReactiveCache(listOf(cacheDataSource))

    @Provides
    @Reusable
    fun provideOnboardingService(api: RalroLorApi, repository: ReactiveCache<String, RalroLor>): RalroLorResource =
        RalroLorResource(api, repository)

    /**
     * Unscoped, so each injection gets a new FetchOnboardingsUseCaseImpl; it shares the injected
     * RalroLorResource and SchedulerProvider with the check provided below.
     */
    @Provides
    fun provideRalroLorRepository(
        ralroLorResource: RalroLorResource,
        threadScheduler: SchedulerProvider
    ): FetchOnboardingsUseCase =
        FetchOnboardingsUseCaseImpl(ralroLorResource, threadScheduler)

    /**
     * Also unscoped, so each injection builds a new RalroLorCheckImpl over the injected
     * RalroLorResource and scheduler.
     */
    @Provides
    fun provideRalroLorDataSource(
        ralroLorResource: RalroLorResource,
        threadScheduler: SchedulerProvider
    ): RalroLorCheck =
        RalroLorCheckImpl(ralroLorResource, threadScheduler)

    /**
     * Builds OnboardingStore over the injected MigratingKeyValueStore, the same store type that
     * SosModule and WeldaNoModule wrap.
     */
    @Reusable
    @Provides
    fun provideRalroLorFlag(eventCounterResource: MigratingKeyValueStore): OnboardingStore =
        OnboardingStore(eventCounterResource)

    @Reusable
    @Provides
    fun provideRalroLorState(
        ralroLorResource: RalroLorResource,
        ralroLorFlag: OnboardingStore,
        threadScheduler: SchedulerProvider
    ): OnboardingStatusChecker =
        OnboardingStatusCheckerImpl(ralroLorResource, ralroLorFlag, threadScheduler)

    companion object
}
