/*
 * Wires the ZensaRo lookup in layers: a Retrofit ZensaRoApiDefinition is wrapped in
 * RemoteZensaRoApi, which backs ZensaRoRepository, which backs the interactor exposed as
 * GarneViaSearch. Each layer takes the one below as a constructor argument, so Dagger builds the
 * chain from the bottom up on every request.
 */
package com.cydaza.rider.presentation.zensaro

import analytics2.AnalyticsTracker as AnalyticsService
import api.ApiClient
import api.RetrofitServiceFactory
import app.environment2.Environment
import com.cydaza.rider.data.journey.labels.ZensaRoApiDefinition
import journey.labels.GarneViaSearch
import journey.labels.ZensaRoApi
import journey.labels.GarneViaSearchImpl as ZensaRoInteractor
import journey.labels.ZensaRoRepository
import zensaro.ZensaRoRepository as RemoteZensaRoApi
import scheduling.SchedulerProvider2 as SchedulerProvider
import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
class ZensaRoDataModule {

    /**
     * Unscoped, so every injection wraps the definition in a new RemoteZensaRoApi.
     */
    @Provides
    fun provideZensaRoApi(
            apiDefinition: ZensaRoApiDefinition
    ): ZensaRoApi {
        return RemoteZensaRoApi(apiDefinition)
    }

    /**
     * Unscoped, so each injection creates a new Retrofit service.
     */
    @Provides
    fun provideZensaRoApiDefinition(
            environment: Environment,
            client: ApiClient
    ): ZensaRoApiDefinition {
        // Retrofit service rooted at the environment's server API URL, sharing the app's
        // ApiClient.
        return RetrofitServiceFactory(environment.serverApiUrl, client)
                .createService(ZensaRoApiDefinition::class)
    }

    @Provides
    @Reusable
    fun provideZensaRoFunnel(
            navigator: ZensaRoNavigator,
            analyticsService: AnalyticsService
    ): JourneyFunnel {
        return JourneyFunnel(navigator, analyticsService)
    }

    /**
     * Unscoped, so each injection gets a new repository over whichever ZensaRoApi was provided.
     */
    @Provides
    fun provideZensaRoResource(
            zensaRoApi: ZensaRoApi
    ): ZensaRoRepository {
        return ZensaRoRepository(zensaRoApi)
    }

    /**
     * Consumers only see the GarneViaSearch type, not the concrete interactor.
     */
    @Provides
    fun provideZensaRoInteractor(
            zensaRoResource: ZensaRoRepository,
            threadScheduler: SchedulerProvider
    ): GarneViaSearch {
        return ZensaRoInteractor(zensaRoResource, threadScheduler)
    }
}
