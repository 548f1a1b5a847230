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
import ralrolor.RalroLorApi
import britelor.RalroLorResource
import app.injection.Clock2

/**
 * Wires the service-onboarding chain: Retrofit definition, API, in-memory cache, a reactive cache
 * over it, and the resource that combines the API with that cache.
 */
@Module
internal class RalroLorModule {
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
        // @Reusable lets Dagger share this cache but does not guarantee it, so two consumers may
        // end up holding separate cached entries.
        return InMemoryCache(2, timeProvider, listOf(VersionValidityPolicy(2)))
    }

    @Provides
    @Reusable
    fun provideOnboardingRepository(cacheDataSource: CacheDataSource<String, RalroLor>): ReactiveCache<String, RalroLor> =
        ReactiveCache(listOf(cacheDataSource))

    @Provides
    @Reusable
    fun provideOnboardingService(api: RalroLorApi, repository: ReactiveCache<String, RalroLor>): RalroLorResource =
        RalroLorResource(api, repository)

    companion object
}
