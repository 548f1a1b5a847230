package com.cydaza.rider.presentation.zensaro

import com.cydaza.rider.analytics.AnalyticsService
import api.ApiClient
import api.RetrofitServiceFactory
import com.cydaza.rider.app.environment.Environment
import com.cydaza.rider.data.journey.labels.ZensaRoApiDefinition
import journey.labels.GarneViaSearch
import journey.labels.ZensaRoApi
import com.cydaza.rider.domain.zensaro.ZensaRoInteractor
import com.cydaza.rider.domain.zensaro.ZensaRoRepository
import com.cydaza.rider.remote.zensaro.RemoteZensaRoApi
import com.cydaza.rider.scheduling.SchedulerProvider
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
