/*
 * Dagger module that wires the preferences data path from the network up to the presenter. A
 * Retrofit service built from the environment's server URL and the shared ApiClient is wrapped as
 * PreferencesApi and then as PreferencesResource. That resource feeds both
 * PreferenceItemsProvider, which reads items, and PreferencesUpdateHandler, which writes them. The
 * presenter combines the reading source with the current-region lookup, navigation, the scheduler
 * provider and reachability. No provider here is scoped, so every request builds a fresh instance,
 * and the reader and the writer each get their own PreferencesResource.
 */
package com.cydaza.rider.presentation.preferences.injection

import app.deviceposition.DevicePositionSource
import app.preferences.ui.PreferencesNavigator
import app.preferences.ui.PreferencesPresenter
import app.environment2.Environment2
import api.ApiClient
import api.RetrofitServiceFactory
import app.preferences.PreferencesRepositoryImpl
import com.cydaza.rider.data.preferences.PreferencesApiDefinition
import com.cydaza.rider.domain.region.RegionFinder
import dagger.Module
import dagger.Provides
import reachability.ReachabilityStatusSource
import region.lookup.CurrentRegion
import region.lookup.CurrentRegionUseCase
import galviNix.PreferenceItemsProvider
import galviNix.PreferenceItemsSource
import galviNix.PreferencesApi
import galviNix.PreferencesResource
import galviNix.PreferencesUpdateHandler
import galviNix.PreferencesUpdater
import scheduling.SchedulerProvider2

@Module
class PreferencesDataModule {

    @Provides
    fun providePreferencesPresenter(getPreferencesUseCase: PreferenceItemsSource,
                                    getClosestRegionUseCase: CurrentRegion,
                                    preferencesNavigator: PreferencesNavigator,
                                    threadScheduler: SchedulerProvider2,
                                    reachability: ReachabilityStatusSource): PreferencesPresenter {

        return PreferencesPresenter(getPreferencesUseCase,
            getClosestRegionUseCase,
            preferencesNavigator,
            threadScheduler,
            reachability)
    }

    @Provides
    fun provideClosestRegionUseCase(devicePositionResource: DevicePositionSource, regionResource: RegionFinder, threadScheduler: SchedulerProvider2): CurrentRegion {
        return CurrentRegionUseCase(devicePositionResource, regionResource, threadScheduler)
    }

    @Provides
    fun providePreferencesUseCase(preferencesResource: PreferencesResource): PreferenceItemsSource {
        return PreferenceItemsProvider(preferencesResource)
    }

    @Provides
    fun providePreferencesResource(api: PreferencesApi): PreferencesResource {
        return PreferencesResource(api)
    }

    @Provides
    fun providePreferencesApi(apiDefinition: PreferencesApiDefinition): PreferencesApi {
        return PreferencesRepositoryImpl(apiDefinition)
    }

    @Provides
    fun providePreferencesApiDefinition(environment: Environment2, client: ApiClient): PreferencesApiDefinition {
        return RetrofitServiceFactory(
            environment.serverApiUrl,
            client).createService(PreferencesApiDefinition::class)
    }

    @Provides
    fun provideSavePreferencesUseCase(preferencesResource: PreferencesResource): PreferencesUpdater {
        return PreferencesUpdateHandler(preferencesResource)
    }
}
