/*
 * Builds the safety settings chain from the network upward. A Retrofit service definition for the
 * environment's server API URL sits under a remote API wrapper. An in-memory cache sits inside a
 * ReactiveCache, a repository joins the API and the cache, and the use case on top also reads the
 * user repository. The API and cache pieces are @Reusable, so Dagger may hand the same instance to
 * several requests but does not promise to. The repository and the use case are rebuilt on every
 * request.
 */
package com.cydaza.rider.presentation.renveno.screen.injector

import api.ApiClient
import api.RetrofitServiceFactory
import app.cache.ReactiveCache
import app.cache.TtlValidityPolicy
import app.cache2.InMemoryCache
import app.di15.UserUseCaseModule
import app.environment2.Environment2
import app.injection.Clock2
import app.safety.settings.RemoteSafetySettingsRepository
import app.user3.UserRepository
import com.cydaza.rider.data.safety.settings.SafetySettingsStatusApiDefinition
import com.cydaza.rider.domain.safety.settings.RemoteSafetySettingsStatus
import com.cydaza.rider.domain.safety.settings.SafetySettingsUseCase
import dagger.Module
import dagger.Provides
import dagger.Reusable
import java.util.concurrent.TimeUnit
import safetysettings.SafetySettingsApi
import safetysettings.SafetySettingsProvider
import safetysettings.SafetySettingsRepository
import safetysettings.SafetySettingsSource

@Module(includes = [UserUseCaseModule::class])
class SafetySettingsModule {

    @Provides
    fun provideGetSafetySettingsUseCase(
        resource: SafetySettingsSource,
        userResource: UserRepository
    ): SafetySettingsProvider {
        return SafetySettingsUseCase(resource, userResource)
    }

    /**
     * The same Clock2 goes to the cache and to its TtlValidityPolicy, so validity is measured
     * against a ten-minute lifetime on that clock.
     */
    @Reusable
    @Provides
    fun provideInMemoryStatusCache(timeProvider: Clock2): InMemoryCache<String, RemoteSafetySettingsStatus> {
        return InMemoryCache(
            1, timeProvider, listOf(TtlValidityPolicy(10, TimeUnit.MINUTES, timeProvider))
        )
    }

    @Reusable
    @Provides
    fun provideSafetySettingsCacheRepository(
        inMemoryCacheDataSource: InMemoryCache<String, RemoteSafetySettingsStatus>
    ): ReactiveCache<String, RemoteSafetySettingsStatus> {
        // Only the in-memory layer is listed, so the reactive cache has exactly one source behind
        // it.
        return ReactiveCache(listOf(inMemoryCacheDataSource))
    }

    @Reusable
    @Provides
    fun provideSafetySettingsStatusApi(apiClientDefinition: SafetySettingsStatusApiDefinition): SafetySettingsApi {
        return RemoteSafetySettingsRepository(apiClientDefinition)
    }

    @Reusable
    @Provides
    fun provideSafetySettingsApiDefinition(
        cydazaApiClient: ApiClient,
        environment: Environment2
    ): SafetySettingsStatusApiDefinition {
        val serverApiUrl: String = environment.serverApiUrl
        // The cast is unchecked at compile time; if createService returned a different type, this
        // line would throw ClassCastException.
        return RetrofitServiceFactory(
            serverApiUrl,
            cydazaApiClient
        ).createService(SafetySettingsStatusApiDefinition::class) as SafetySettingsStatusApiDefinition
    }

    @Provides
    fun provideSafetySettingsResource(
        api: SafetySettingsApi,
        repository: ReactiveCache<String, RemoteSafetySettingsStatus>
    ): SafetySettingsSource {
        // This is the SafetySettingsSource handed to provideGetSafetySettingsUseCase, so the use
        // case reaches the API only through this cached repository.
        return SafetySettingsRepository(api, repository)
    }

    companion object

}
